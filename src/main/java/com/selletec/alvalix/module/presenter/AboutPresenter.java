/*
 * Loads the about-page data for an AboutContact view: onCreate creates a UserModel, and getAbout
 * asks that model for an AboutBean and passes either the bean or the error text to the view.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.module.contact.AboutContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.AboutBean;

public class AboutPresenter  extends BasePresenter<AboutContact.View> implements AboutContact.Presenter {
    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getAbout() {
        // Needs onCreate to have run first, because userModel is null until then. The view is only
        // called while isAttach() returns true, and the numeric error code is dropped.
        userModel.getAbout(new DataCallback<AboutBean>() {
            @Override
            public void onSuccess(AboutBean aboutBean) {
                if (isAttach())
                    mView.success(aboutBean);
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
