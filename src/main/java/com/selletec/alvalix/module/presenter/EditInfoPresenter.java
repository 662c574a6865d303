/*
 * Sends a new name through UserModel and reports the outcome as text: the message from NoDataModel
 * on success, or the error message on failure. Results are dropped once isAttach() is false, and
 * onCreate must create the model first.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.base.NoDataModel;
import com.selletec.alvalix.module.contact.EditInfoContact;
import com.selletec.alvalix.module.model.UserModel;

public class EditInfoPresenter extends BasePresenter<EditInfoContact.View> implements EditInfoContact.Presenter{
    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void editName(String name) {
        userModel.editName(name, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel noDataModel) {
                // The view gets only the getMsg() text, not the NoDataModel itself.
                if(isAttach())
                    mView.success(noDataModel.getMsg());
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if(isAttach())
                    mView.fail(errorMsg);
            }
        });
    }

}
