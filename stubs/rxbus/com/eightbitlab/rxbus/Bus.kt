// Stand-in for com.eightbitlab:rxbus (an event bus on RxJava 1), which the registry does not serve:
// a small working replacement of the members the app calls.
package com.eightbitlab.rxbus

import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject
import rx.subjects.Subject
import rx.subscriptions.CompositeSubscription
import java.util.WeakHashMap

object Bus {
    val bus: Subject<Any, Any> = SerializedSubject(PublishSubject.create<Any>())
    private val subscriptions = WeakHashMap<Any, CompositeSubscription>()

    fun send(event: Any) = bus.onNext(event)

    inline fun <reified T : Any> observe(): Observable<T> = bus.ofType(T::class.java)

    fun unregister(subscriber: Any) {
        synchronized(subscriptions) { subscriptions.remove(subscriber) }?.unsubscribe()
    }

    internal fun register(subscriber: Any, subscription: Subscription) {
        synchronized(subscriptions) {
            subscriptions.getOrPut(subscriber) { CompositeSubscription() }
        }.add(subscription)
    }
}

fun Subscription.registerInBus(subscriber: Any) = Bus.register(subscriber, this)
