/*
 * Drives the in-use timer. The subscription is kept in mDisposable2, and each tick increments
 * currentMillers on the activity and then calls showCalculateTimer.
 */
package com.selletec.alvalix.ui.useCar

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 使用中信息的Observer
 */
internal class UseCarUsingInfoObserver(private val activity: UseCarActivity) : Observer<Long> {
    override fun onSubscribe(disposable: Disposable) {
        activity.mDisposable2 = disposable
    }

    override fun onNext(t: Long) {
        activity.currentMillers++
        activity.showCalculateTimer()
    }

    /**
     * An error ends the stream, so counting stops without notice.
     */
    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }
}
