/*
 * Drives a login screen's three network actions through a UserModel created in onCreate, so
 * onCreate must come first. Each action passes a DataCallback that reports to the view only when
 * isAttach() is true and forwards just the error message on failure. None of the three shows a
 * dialog. Because login alone calls loginsuccess, the view can tell a finished login apart from a
 * code or registration result.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.module.contact.LoginContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.logic.model.SmsCode;
import com.selletec.alvalix.logic.model.UserBean;

/**
 * Covers the verification code, registration and login; registration and login both return a
 * UserBean but reach the view by different methods.
 */
public class LoginPresenter extends BasePresenter<LoginContact.View> implements LoginContact.Presenter {
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void getCode(String phone) {

        // No dialog is shown while the code is requested; the view gets a SmsCode on success.
        userModel.getCode(phone, new DataCallback<SmsCode>() {
            @Override
            public void onSuccess(SmsCode codeBean) {
                if (isAttach())
                    mView.success(codeBean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (isAttach())
                    mView.fail(errorMsg);
            }
        });

    }

    /**
     * All four strings, fromuser included, are passed to the model unchanged and in this order.
     */
    @Override
    public void register(String phone, String password, String code, String fromuser) {
        userModel.register(phone, password, code, fromuser, new DataCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean regiestBean) {
                if (isAttach())
                    mView.success(regiestBean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (isAttach())
                    mView.fail(errorMsg);
            }
        });
    }

    /**
     * Only phone and password are sent. A failure uses the same fail call as getCode and register,
     * so fail alone does not say which request failed.
     */
    @Override
    public void login(String phone, String password) {
        userModel.login(phone, password, new DataCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                if (isAttach())
                    mView.loginsuccess(userBean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (isAttach())
                    mView.fail(errorMsg);
            }
        });
    }
}
