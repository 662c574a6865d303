/*
 * Submits a complaint for a ComplaintContact view through the UserModel created in onCreate. On
 * success the server message is reported, and on failure the error text is reported.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.base.NoDataModel;
import com.selletec.alvalix.module.contact.ComplaintContact;
import com.selletec.alvalix.module.model.UserModel;

public class ComplaintPresenter extends BasePresenter<ComplaintContact.View> implements ComplaintContact.Presenter {

    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void complaint(String orderId, String type, String content, String phone, String images) {
        // The order id, type, content, phone and images strings go to the model unchanged. Success
        // passes only NoDataModel's message to the view, and the failure code is ignored.
        userModel.complaint(orderId, type, content, phone, images, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel result) {
                if (isAttach())
                    mView.success(result.getMsg());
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
