/*
 * Ties the presenter's life to the activity. The presenter gets this activity as its view after
 * the views are bound, saves state alongside the activity, and is detached in onDestroy before the
 * views are unbound. The dialog helpers route to the inherited showLoading and hideLoading, and
 * errors show as short toasts.
 */
package com.selletec.alvalix.base;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP screens: lays out getLayoutId(), binds the views, makes and attaches the
 * presenter, then runs initData() and initListener().
 */
public abstract class BaseActivity<P extends BasePresenter> extends com.selletec.alvalix.BaseActivity implements BaseView {
    protected P mPresenter;
    private Unbinder unbinder;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because bind looks up views in the
        // layout just set.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        mPresenter = initPresenter();
        // A subclass may return null from initPresenter; it then gets no presenter calls at all.
        if (mPresenter != null) {
            mPresenter.attachView(this);
            mPresenter.onCreate();
        }
        initData();
        initListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPresenter != null) {
            mPresenter.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching first makes isAttach false, so presenter work that finishes later sees no
        // view.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        unbinder.unbind();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    protected abstract void initData();

    protected abstract void initListener();

    public void showError(String msg) {
        toast(msg);
    }

    public void displayDialog() {
        showLoading();
    }

    public void dissmissDialog() {
        hideLoading();
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public View getEmptyView(int layoutRes) {
        return getLayoutInflater().inflate(layoutRes, null);
    }
}
