/*
 * Fetches one page of the message list through a UserModel that onCreate creates, so onCreate must
 * run before getMessageList. The page, or the error message, reaches the view only while
 * isAttach() reports true.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.module.contact.MessageContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.MessageBean;

public class MessagePresenter extends BasePresenter<MessageContact.View> implements MessageContact.Presenter{


    UserModel userModel;

    @Override
    public void onCreate() {
        userModel=new UserModel();
    }

    @Override
    public void getMessageList(int pageNum) {
        // The page number is sent as a string, so 3 becomes "3"; there is no range check, so zero
        // or negative pages are sent as they are.
        userModel.getMessageList(pageNum+"", new DataCallback<MessageBean>() {
            @Override
            public void onSuccess(MessageBean data) {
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
