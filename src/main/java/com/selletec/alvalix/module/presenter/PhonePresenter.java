/*
 * Changes the account phone number in two calls: getCode asks UserModel for an SmsCode for a
 * number, then updatePhone submits the number with the code, openid and token. The presenter does
 * not link the two calls; the caller passes the code in. Replies reach the view only while
 * isAttach() is true, and onCreate must run first.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.base.NoDataModel;
import com.selletec.alvalix.module.contact.PhoneContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.logic.model.SmsCode;

public class PhonePresenter extends BasePresenter<PhoneContact.View> implements PhoneContact.Presenter{

    /**
     * Created in onCreate and shared by both requests.
     */
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel=new UserModel();
    }

    @Override
    public void getCode(String phone) {
        userModel.getCode(phone, new DataCallback<SmsCode>() {
            @Override
            public void onSuccess(SmsCode data) {
                if(isAttach()){
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String result, int status) {
                if(isAttach()){
                    mView.fail(result);
                }
            }
        });
    }

    @Override
    public void updatePhone(String phone, String code, String openid, String token) {
        userModel.updatePhone(phone, code, openid, token, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if(isAttach()){
                    // The reply has no data, so only its getMsg() text is passed to the view.
                    mView.success(data.getMsg());
                }
            }

            @Override
            public void onFailure(String result, int status) {
                if(isAttach()){
                    mView.fail(result);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }
}
