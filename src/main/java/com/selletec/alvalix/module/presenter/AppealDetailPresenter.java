/*
 * Fetches one appeal's details for an AppealDetailContact view. onCreate creates the UserModel,
 * and getAppealDetail passes the appeal id to it and forwards the AppealDetailBean or the error
 * text to the view.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.module.contact.AppealDetailContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.AppealDetailBean;

public class AppealDetailPresenter extends BasePresenter<AppealDetailContact.View> implements AppealDetailContact.Presenter {
    UserModel userModel ;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getAppealDetail(String appealId) {
        // Fails with a NullPointerException if called before onCreate. Results reach the view only
        // while isAttach() is true, and the error code is discarded.
        userModel.getAppealDetail(appealId, new DataCallback<AppealDetailBean>() {
            @Override
            public void onSuccess(AppealDetailBean appealDetailBean) {
                if (isAttach())
                    mView.success(appealDetailBean);
            }

            @Override
            public void onFailure(String err, int code) {
                if (isAttach())
                    mView.fail(err);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
