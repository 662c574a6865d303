/*
 * Uploads an image and submits identity details through UserModel and reports each outcome to the
 * view: a successful upload yields an ImageBean, a successful verification yields the server
 * message, and any failure yields its message.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.base.NoDataModel;
import com.selletec.alvalix.module.contact.SubmitContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.ImageBean;

public class SubmitInfoPresenter extends BasePresenter<SubmitContact.View> implements SubmitContact.Presenter {
    UserModel userModel;

    /**
     * userModel is created here, so upload and identityVerify may only be called after onCreate.
     */
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void upload(String url, String type) {
        userModel.upload(url, type, new DataCallback<ImageBean>() {
            @Override
            public void onSuccess(ImageBean bean) {
                // Results reach the view only while isAttach() is true; failure codes are never
                // passed on.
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
    public void identityVerify(String realname, String ident, String idcardImg1, String idcardImg2) {
        // idcardImg1 and idcardImg2 are forwarded unchanged and in that order; on success the view
        // receives only the msg from NoDataModel.
        userModel.identityVerify(realname, ident, idcardImg1, idcardImg2, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel model) {
                if (isAttach())
                    mView.success(model.getMsg());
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
