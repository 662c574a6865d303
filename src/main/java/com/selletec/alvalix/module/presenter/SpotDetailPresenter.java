/*
 * Fetches one spot's details through UserModel and passes either the SpotBean or the error message
 * to the view.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.logic.model.SpotBean;
import com.selletec.alvalix.module.contact.SpotDetailContact;
import com.selletec.alvalix.module.model.UserModel;

public class SpotDetailPresenter extends BasePresenter<SpotDetailContact.View> implements SpotDetailContact.Presenter {
    UserModel userModel;

    /**
     * onCreate must run before getSpotInfo, because userModel stays null until then.
     */
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getSpotInfo(String spotId) {
        userModel.getSpotsInfo(spotId, new DataCallback<SpotBean>() {
            @Override
            public void onSuccess(SpotBean bean) {
                // A response that arrives while isAttach() is false is dropped, so no view call
                // follows; the failure code is never passed on.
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
