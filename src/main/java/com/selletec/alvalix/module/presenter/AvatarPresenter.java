/*
 * Backs an avatar screen with two independent UserModel requests: one loads the user's profile by
 * session and user id, the other uploads a new avatar given as a base64 string. Both report
 * through the overloaded success and fail callbacks, and onCreate must run first to create the
 * model.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.module.contact.AvatarContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.AvatarBean;
import com.selletec.alvalix.logic.model.UserBean;

public class AvatarPresenter extends BasePresenter<AvatarContact.View> implements AvatarContact.Presenter {
    UserModel userModel ;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getUserInfo(String session, String userId) {
        // The session and user id pass straight through, and the UserBean goes to the same success
        // callback that updateAvatar uses for an AvatarBean.
        userModel.getUserInfo(session, userId, new DataCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean userBean) {
                if (isAttach())
                    mView.success(userBean);
            }

            @Override
            public void onFailure(String err, int code) {
                if (isAttach())
                    mView.fail(err);
            }
        });
    }

    @Override
    public void updateAvatar(String base64) {
        // A dialog is shown before the upload starts. Both callbacks hide it before reporting, so
        // the view is never left with the dialog open after a result arrives while attached.
        mView.showDialog();
        userModel.updateAvatar(base64, new DataCallback<AvatarBean>() {
            @Override
            public void onSuccess(AvatarBean avatarBean) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(avatarBean);
                }
            }

            @Override
            public void onFailure(String err, int code) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(err);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
