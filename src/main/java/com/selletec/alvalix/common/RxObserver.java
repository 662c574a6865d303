/*
 * Sorts errors into two kinds: server errors, passed on with their own message and code, and
 * everything else, reported as one fixed message with code -1.
 */
package com.selletec.alvalix.common;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        doNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof RxHelper.ApiException) {
            doError(e.getMessage(), ((RxHelper.ApiException) e).code);
        } else {
            doError("网络异常，请稍后重试", -1);
        }
    }

    /**
     * Completion has no callback, so a stream ended by a status-99 reply reaches neither doNext
     * nor doError.
     */
    @Override
    public void onComplete() {
    }

    protected abstract void doNext(T t);

    protected abstract void doError(String message, int code);
}
