/*
 * Loads paged coupon lists for a CouponsContact view: one method asks for unused coupons and the
 * other for expired ones, both through the UserModel created in onCreate. Each method forwards a
 * CouponsBean or the error text to the view.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.module.contact.CouponsContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.CouponsBean;

public class CouponsPresenter extends BasePresenter<CouponsContact.View> implements CouponsContact.Presenter {
    UserModel userModel ;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getUnUsedCouponsList(int page) {
        // The page number is converted to a string before the request, so page 2 is sent as "2".
        userModel.getCouponList(String.valueOf(page), new DataCallback<CouponsBean>() {
            @Override
            public void onSuccess(CouponsBean couponsBean) {
                if (isAttach())
                    mView.success(couponsBean);
            }

            @Override
            public void onFailure(String err, int code) {
                if (isAttach())
                    mView.fail(err);
            }
        });
    }

    @Override
    public void getHistoryCouponsList(int page) {
        // Results come back through the same success(CouponsBean) callback as the unused list, so
        // that callback alone does not show which list a page belongs to.
        userModel.getExpiredList(String.valueOf(page), new DataCallback<CouponsBean>() {
            @Override
            public void onSuccess(CouponsBean couponsBean) {
                if (isAttach())
                    mView.success(couponsBean);
            }

            @Override
            public void onFailure(String err, int code) {
                if (isAttach())
                    mView.fail(err);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
