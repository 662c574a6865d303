/*
 * Turns deposit, payment-order, card-list and card-purchase requests from a deposit screen into
 * UserModel calls and hands each asynchronous result back to the view. Every request method passes
 * an anonymous DataCallback: its onSuccess forwards the returned bean to mView.success, and its
 * onFailure forwards only the error message to mView.fail, dropping the numeric error code. Both
 * paths first check isAttach(), so a result that arrives when that check fails is discarded. The
 * userModel field is only assigned in onCreate, so onCreate has to run before any request method.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;
import android.util.Log;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.module.contact.DepositContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.DepositBean;
import com.selletec.alvalix.module.model.bean.DepositCardBean;
import com.selletec.alvalix.module.model.bean.PayBean;
import com.selletec.alvalix.logic.model.WxPayResponse.WxPayBean;
import com.selletec.alvalix.module.model.bean.ZfbPayBean;

import java.util.List;

public class DepositPresenter extends BasePresenter<DepositContact.View> implements DepositContact.Presenter {
    /**
     * Shared by all six request methods; it stays null until onCreate assigns it.
     */
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    /**
     * No presenter state is written to outState, so nothing about pending requests is kept across
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * The amount string is handed to the model unchanged; no parsing or range check happens here.
     */
    @Override
    public void deposit(String amount) {
        userModel.deposit(amount, new DataCallback<DepositBean>() {
            @Override
            public void onSuccess(DepositBean depositBean) {
                if (isAttach())
                    mView.success(depositBean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (isAttach())
                    mView.fail(errorMsg);
            }
        });

    }

    /**
     * Follows the same shape as deposit, except that the view receives a WxPayBean on success.
     */
    @Override
    public void wxPay(String amount) {
        userModel.wxPay(amount, new DataCallback<WxPayBean>() {
            @Override
            public void onSuccess(WxPayBean wxPayBean) {
                Log.d("testtt", "aaaaa");
                if (isAttach())
                    mView.success(wxPayBean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                Log.d("testtt", "bbbbbbb");
                if (isAttach())
                    mView.fail(errorMsg);
            }
        });
    }

    /**
     * On success the view receives a ZfbPayBean, the same bean type that zhima delivers.
     */
    @Override
    public void zfbPay(String amount) {
        userModel.zfbPay(amount, new DataCallback<ZfbPayBean>() {
            @Override
            public void onSuccess(ZfbPayBean zfbPayBean) {
                if (isAttach())
                    mView.success(zfbPayBean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (isAttach())
                    mView.fail(errorMsg);
            }
        });
    }

    /**
     * Takes no arguments; on success the view receives the List<DepositCardBean> exactly as the
     * model returned it.
     */
    @Override
    public void getCardList() {
        userModel.getDepositCardGoods(new DataCallback<List<DepositCardBean>>() {
            @Override
            public void onSuccess(List<DepositCardBean> depositCardBeans) {
                if (isAttach())
                    mView.success(depositCardBeans);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (isAttach())
                    mView.fail(errorMsg);
            }
        });
    }

    @Override
    public void depositCardBuy(String id) {
        // The dialog is shown before the request starts, and both callbacks hide it before
        // reporting, so while the view is attached the dialog closes whichever way the request
        // ends.
        mView.showDialog();
        userModel.depositCardBuy(id, new DataCallback<PayBean>() {
            @Override
            public void onSuccess(PayBean payBean) {
                Log.d("testtt", "666666666");
                // hideDialog runs before success, so the view handles the PayBean with the dialog
                // already closed.
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(payBean);
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                Log.d("testtt", "7777777");
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(errorMsg);
                }
            }
        });
    }

    /**
     * Sends no input; the result arrives as a ZfbPayBean, like zfbPay's result.
     */
    @Override
    public void zhima() {
        userModel.zhima(new DataCallback<ZfbPayBean>() {
            @Override
            public void onSuccess(ZfbPayBean zfbPayBean) {
                if (isAttach())
                    mView.success(zfbPayBean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (isAttach())
                    mView.fail(errorMsg);
            }
        });
    }
}
