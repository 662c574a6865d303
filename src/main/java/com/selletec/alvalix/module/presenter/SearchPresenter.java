/*
 * Sends a search text to UserModel's searchParkPoint and hands the returned AddressBean list, or
 * the failure message, to the view while isAttach() is true; onCreate must run first to create
 * userModel.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.module.contact.SearchContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.AddressBean;

import java.util.List;

public class SearchPresenter extends BasePresenter<SearchContact.View> implements SearchContact.Presenter{

    UserModel userModel;

    @Override
    public void onCreate() {
        userModel=new UserModel();
    }

    @Override
    public void searchParkArea(String context) {
        // The text is forwarded unchanged; there is no trimming or empty check here, so an empty
        // string still sends a request.
        userModel.searchParkPoint(context, new DataCallback<List<AddressBean>>() {

            @Override
            public void onSuccess(List<AddressBean> data) {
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
    public void onSaveInstanceState(Bundle bundle) {

    }
}
