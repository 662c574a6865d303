/*
 * Loads the details of one message. onCreate creates the UserModel, then getMessageDetail asks it
 * for the MessageDetailBean with the given id and passes the result to success, or the failure
 * message to fail, each only while isAttach() reports true. onCreate must run first, because
 * userModel is null until then.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.module.contact.MessageDetailContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.MessageDetailBean;

public class MessageDetailPresenter extends BasePresenter<MessageDetailContact.View> implements MessageDetailContact.Presenter{


    UserModel userModel;

    @Override
    public void onCreate() {
        userModel=new UserModel();
    }

    @Override
    public void getMessageDetail(String id) {
        userModel.getMessageDetail(id, new DataCallback<MessageDetailBean>() {
            @Override
            public void onSuccess(MessageDetailBean data) {
                if (isAttach()) {
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String message,int code) {
                if (isAttach()) {
                    mView.fail(message);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
