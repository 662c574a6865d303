/*
 * Fetches the user's credit score for a CreditScoreContact view. The UserModel created in onCreate
 * performs the request, and the ScoreBean or the error text is forwarded to the view.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.module.contact.CreditScoreContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.ScoreBean;

public class CreditScorePresenter extends BasePresenter<CreditScoreContact.View> implements CreditScoreContact.Presenter {
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getCreditInfo() {
        // The request takes no arguments, and onCreate must have run first. Results reach the view
        // only while isAttach() returns true, and the error code is dropped.
        userModel.getCreditInfo(new DataCallback<ScoreBean>() {
            @Override
            public void onSuccess(ScoreBean scoreBean) {
                if (isAttach())
                    mView.success(scoreBean);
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
