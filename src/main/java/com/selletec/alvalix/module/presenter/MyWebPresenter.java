/*
 * Loads an article for MyWebContact.View. getArticle passes the user id, token and article id to
 * the UserModel that onCreate creates, then delivers the ArticleBean to success or the failure
 * message to fail, only while isAttach() reports true. It makes the same UserModel call as
 * MainPresenter.getArticle.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.module.contact.MyWebContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.logic.model.ArticleBean;

public class MyWebPresenter extends BasePresenter<MyWebContact.View> implements MyWebContact.Presenter{

    /**
     * Null until onCreate runs; calling getArticle first would throw a NullPointerException.
     */
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel=new UserModel();
    }

    @Override
    public void getArticle(String userid, String token, String id) {
        userModel.getArticle(userid, token,id, new DataCallback<ArticleBean>() {
            @Override
            public void onSuccess(ArticleBean data) {
                if (isAttach()) {
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String message, int code) {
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
