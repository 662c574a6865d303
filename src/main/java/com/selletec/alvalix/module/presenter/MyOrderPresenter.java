/*
 * Loads one page of the order list. onCreate creates the UserModel, then getOrderList asks it for
 * the MyOrderBean of a page and passes the result, or the error message, to the view while
 * isAttach() reports true.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.module.contact.MyOrderContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.MyOrderBean;

public class MyOrderPresenter extends BasePresenter<MyOrderContact.View> implements MyOrderContact.Presenter{


    UserModel userModel;

    @Override
    public void onCreate() {
        userModel=new UserModel();
    }

    @Override
    public void getOrderList(int pageNum) {
        // The int page number becomes its decimal string by concatenation, so 1 becomes "1", and
        // it is sent without any range check.
        userModel.getOrderList(pageNum+"", new DataCallback<MyOrderBean>() {
            @Override
            public void onSuccess(MyOrderBean data) {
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
