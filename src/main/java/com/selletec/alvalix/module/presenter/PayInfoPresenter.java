/*
 * Backs the payment screen: it loads an order's pay info, unused coupons and recharge values,
 * submits a payment, and requests wxPay or zfbPay data, each through UserModel. Replies go to the
 * view's overloaded success and fail methods, and only while isAttach() is true. onCreate must run
 * before any request because it creates the shared userModel.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.module.contact.PayInfoContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.CouponsBean;
import com.selletec.alvalix.module.model.bean.PayBean;
import com.selletec.alvalix.logic.model.PayInfoResponse.PayInfoBean;
import com.selletec.alvalix.logic.model.ReChargePay;
import com.selletec.alvalix.logic.model.WxPayResponse.WxPayBean;
import com.selletec.alvalix.module.model.bean.ZfbPayBean;

public class PayInfoPresenter extends BasePresenter<PayInfoContact.View> implements PayInfoContact.Presenter{

    /**
     * Set in onCreate; every request method depends on it being non-null.
     */
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel=new UserModel();
    }

    @Override
    public void rechargePayMoney() {
        // A failed request makes no view call, so the view hears only about success here.
        userModel.rechargePayMoney( new DataCallback<ReChargePay>(){
            @Override
            public void onSuccess(ReChargePay data) {
                if(isAttach()){
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String result, int status) {
                if(isAttach()){

                }
            }
        });

    }

    @Override
    public void getPayInfo(String orderId) {
        userModel.getPayInfo(orderId, new DataCallback<PayInfoBean>() {
            @Override
            public void onSuccess(PayInfoBean data) {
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
    public void getUnUsedCouponsList(int type) {
        // The int type is turned into a string for the model; for example, 1 becomes "1".
        userModel.getCouponList(type+"", new DataCallback<CouponsBean>() {
            @Override
            public void onSuccess(CouponsBean data) {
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
    public void payMoney(String orderId, String payType,String couponId,String payWallet,String useAmount,String lockId) {
        // All six arguments are passed through unchanged; this is the one request in this
        // presenter whose failure also gives the view the status code to branch on.
        userModel.payMoney(orderId, payType,couponId,payWallet, useAmount,lockId,new DataCallback<PayBean>() {
            @Override
            public void onSuccess(PayBean data) {
                if(isAttach()){
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String result, int status) {
                if(isAttach()){
                    mView.fail(result,status);
                }
            }
        });
    }

    @Override
    public void wxPay(String payNo) {
        // wxPay and zfbPay take the same payNo and differ only in the model call and in the bean
        // type passed to success.
        userModel.wxPay(payNo, new DataCallback<WxPayBean>() {
            @Override
            public void onSuccess(WxPayBean data) {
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
    public void zfbPay(String payNo) {
        userModel.zfbPay(payNo, new DataCallback<ZfbPayBean>() {
            @Override
            public void onSuccess(ZfbPayBean data) {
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

    /**
     * No state is written to the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }
}
