/*
 * Runs the recharge screen: it loads the list of recharge values, creates a charge for an amount,
 * and requests wxPay or zfbPay data for a recharge id. Each call goes to UserModel and reports
 * back through the view's success and fail overloads, only while isAttach() is true. onCreate must
 * come before any request because it builds userModel.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.module.contact.RechargeContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.DepositBean;
import com.selletec.alvalix.module.model.bean.RechargeBean;
import com.selletec.alvalix.logic.model.WxPayResponse.WxPayBean;
import com.selletec.alvalix.module.model.bean.ZfbPayBean;

import java.util.List;

public class RechargePresenter extends BasePresenter<RechargeContact.View> implements RechargeContact.Presenter{

    /**
     * Created in onCreate and shared by all four requests.
     */
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel=new UserModel();
    }

    @Override
    public void recharge(String amount) {
        // The amount is passed as an unchanged string, and the reply is a DepositBean.
        userModel.charging(amount, new DataCallback<DepositBean>() {
            @Override
            public void onSuccess(DepositBean data) {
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
    public void getRechargeList() {
        // The whole list goes to the view; an empty list is passed on as it is, with no check
        // here.
        userModel.chargeValues(new DataCallback<List<RechargeBean>>() {
            @Override
            public void onSuccess(List<RechargeBean> data) {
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
    public void wxPay(String recharID) {
        // These are the same wxPay and zfbPay model calls the payment presenter uses, here keyed
        // by recharID.
        userModel.wxPay(recharID, new DataCallback<WxPayBean>() {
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
    public void zfbPay(String recharID) {
        userModel.zfbPay(recharID, new DataCallback<ZfbPayBean>() {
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

    @Override
    public void onSaveInstanceState(Bundle bundle) {

    }
}
