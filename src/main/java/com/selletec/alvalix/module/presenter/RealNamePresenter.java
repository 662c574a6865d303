/*
 * Submits a name and code for identity checking through UserModel and hands the outcome to the
 * view while isAttach() is true; onCreate must run first to create userModel.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.base.NoDataModel;
import com.selletec.alvalix.module.contact.RealNameContact;
import com.selletec.alvalix.module.model.UserModel;

public class RealNamePresenter extends BasePresenter<RealNameContact.View> implements RealNameContact.Presenter{

    UserModel userModel;

    @Override
    public void onCreate() {
        userModel=new UserModel();
    }
    @Override
    public void identity(String name, String code) {
        userModel.identity(name, code, new DataCallback<NoDataModel>(){
            @Override
            public void onSuccess(NoDataModel data) {
                if(isAttach()){
                    // Only the reply's message text is passed on.
                    mView.success(data.getMsg());
                }
            }

            @Override
            public void onFailure(String result, int status) {
                if(isAttach()){
                    // Failure also passes the status, so the view can tell kinds of failure apart
                    // by number.
                    mView.fail(result,status);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }
}
