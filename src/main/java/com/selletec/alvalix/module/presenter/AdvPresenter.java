/*
 * Submits a complaint through UserModel for an AdvContact view. On success the view gets the
 * server message, and on failure it gets the error text. onCreate has to run first so that the
 * model exists.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.base.NoDataModel;
import com.selletec.alvalix.module.contact.AdvContact;
import com.selletec.alvalix.module.model.UserModel;

public class AdvPresenter extends BasePresenter<AdvContact.View> implements AdvContact.Presenter {
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void complaint(String orderId, String type, String content, String phone, String images) {
        // All five strings go to the model unchanged. On success the view receives only the
        // message from NoDataModel, not the object, and a failure keeps the text but drops the
        // numeric code.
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
