/*
 * mView is null outside the span from attachView to detachView, so code that uses it must check
 * isAttach first.
 */
package com.selletec.alvalix.base;

import android.os.Bundle;

public abstract class BasePresenter<V extends BaseView> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public boolean isAttach() {
        return mView != null;
    }

    public abstract void onCreate();

    public abstract void onSaveInstanceState(Bundle outState);
}
