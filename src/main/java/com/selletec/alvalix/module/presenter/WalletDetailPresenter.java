/*
 * Loads one page of wallet records through UserModel and passes the WalletDetailBean or the error
 * message to the view.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.module.contact.WalletDetailContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.WalletDetailBean;

public class WalletDetailPresenter extends BasePresenter<WalletDetailContact.View> implements WalletDetailContact.Presenter {
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getWalletDetail(int page) {
        // The page number is sent as a decimal string, so page 2 becomes "2"; the caller decides
        // where numbering starts.
        userModel.getWalletDetail(String.valueOf(page), new DataCallback<WalletDetailBean>() {
            @Override
            public void onSuccess(WalletDetailBean bean) {
                // Responses are dropped when isAttach() is false, and failure codes never reach
                // the view; onCreate must have run first so that userModel exists.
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
    public void onSaveInstanceState(Bundle outState) {

    }
}
