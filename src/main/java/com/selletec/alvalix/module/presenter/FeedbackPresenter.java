/*
 * Uploads an image file and submits feedback text with a mobile number through UserModel. Each
 * call sits behind a dialog that is shown before the call and hidden in whichever callback runs,
 * as long as isAttach() holds. upload hands the view an ImageBean, while addFeedback hands it only
 * the NoDataModel message text. The two requests are independent; nothing here links an uploaded
 * image to feedback sent afterwards.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.base.NoDataModel;
import com.selletec.alvalix.module.contact.FeedbackContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.ImageBean;

public class FeedbackPresenter extends BasePresenter<FeedbackContact.View> implements FeedbackContact.Presenter {
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * filePath is passed on without any check in this method.
     */
    @Override
    public void upload(String filePath) {
        mView.showDialog();
        userModel.upload(filePath, new DataCallback<ImageBean>() {
            @Override
            public void onSuccess(ImageBean imageBean) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.success(imageBean);
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if (isAttach()) {
                    mView.hideDialog();
                    mView.fail(errorMsg);
                }
            }
        });
    }

    /**
     * Content and mobile are forwarded without validation; on success the view receives the
     * message string rather than the bean.
     */
    @Override
    public void addFeedback(String content, String mobile) {
        mView.showDialog();
        userModel.addFeedback(content, mobile, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel noDataModel) {
                if(isAttach()){
                    mView.hideDialog();
                    mView.success(noDataModel.getMsg());
                }
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if(isAttach()){
                    mView.hideDialog();
                    mView.fail(errorMsg);
                }
            }
        });
    }
}
