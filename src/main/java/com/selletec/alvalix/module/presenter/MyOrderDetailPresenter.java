/*
 * Serves MyOrderDetailContact.View with three separate requests through one UserModel built in
 * onCreate: loading an order's details, posting a comment and fetching the comment tags. Each
 * callback reaches the view only while isAttach() reports true. All successes go to the same
 * success name with different payloads (an OrderDetailBean, a message string and a CommentBean
 * list), so the view must tell them apart by type. Every failure goes to fail with the message,
 * and the code is dropped.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.base.NoDataModel;
import com.selletec.alvalix.module.contact.MyOrderDetailContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.CommentBean;
import com.selletec.alvalix.logic.model.OrderDetailResponse.OrderDetailBean;

import java.util.List;

public class MyOrderDetailPresenter extends BasePresenter<MyOrderDetailContact.View> implements MyOrderDetailContact.Presenter {

    /**
     * Null until onCreate runs; every request method uses it, so calling one earlier throws a
     * NullPointerException.
     */
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel=new UserModel();
    }

    @Override
    public void getOrderDetail(String orderId) {
        userModel.getOrderDetail(orderId, new DataCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean data) {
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
    public void addCommentLog(String orderID, String comment, String lockId, String tagsId) {
        userModel.addCommentLog(orderID, comment, lockId, tagsId, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    // Only the server's message text from NoDataModel is passed on, not the model
                    // itself.
                    mView.success(data.getMsg());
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
    public void getCommentTags() {
        // Takes no arguments; the returned CommentBean list goes to success.
        userModel.getCommentTags(new DataCallback<List<CommentBean>>() {
            @Override
            public void onSuccess(List<CommentBean> data) {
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
