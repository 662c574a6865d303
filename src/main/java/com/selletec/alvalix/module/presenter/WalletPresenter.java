/*
 * Drives the wallet view through UserModel. getWalletInfo and returnDeposit pass typed beans back,
 * while submitDepositApply and returnDepositFree, which calls authThaw, report only the server
 * message. Every result is dropped when isAttach() is false, and onCreate must run before any call
 * so that userModel exists.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.base.NoDataModel;
import com.selletec.alvalix.module.contact.WalletContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.CashApplyBean;
import com.selletec.alvalix.module.model.bean.WalletBean;

public class WalletPresenter extends BasePresenter<WalletContact.View> implements WalletContact.Presenter {
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getWalletInfo() {
        userModel.getWalletInfo(new DataCallback<WalletBean>() {
            @Override
            public void onSuccess(WalletBean bean) {
                if (isAttach())
                    mView.success(bean);
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach())
                    mView.fail(msg);
            }
        });
    }

    @Override
    public void returnDeposit() {
        userModel.returnDeposit(new DataCallback<CashApplyBean>() {
            @Override
            public void onSuccess(CashApplyBean bean) {
                if (isAttach())
                    mView.success(bean);
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach())
                    mView.fail(msg);
            }
        });
    }

    /**
     * code, phone and amount go to the model as given; this method checks none of them.
     */
    @Override
    public void submitDepositApply(String code, String phone, String amount) {
        userModel.submitDepositApply(code, phone, amount, new NoDataCallback());
    }

    @Override
    public void returnDepositFree() {
        userModel.authThaw(new NoDataCallback());
    }

    /**
     * As an inner class it reads isAttach() and mView from the enclosing presenter; each call
     * builds a fresh instance, and it holds no state of its own.
     */
    private class NoDataCallback implements DataCallback<NoDataModel> {
        @Override
        public void onSuccess(NoDataModel model) {
            // Only the message text of NoDataModel reaches the view.
            if (isAttach())
                mView.success(model.getMsg());
        }

        @Override
        public void onFailure(String msg, int code) {
            if (isAttach())
                mView.fail(msg);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
