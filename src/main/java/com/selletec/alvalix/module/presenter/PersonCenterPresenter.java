/*
 * Serves the personal center screen: wallet info, deposit return, recharge values, and gift card
 * lookup and redemption. Each request goes to UserModel, and its reply reaches the view only while
 * isAttach() is true. onCreate has to run first to create userModel.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.base.NoDataModel;
import com.selletec.alvalix.module.contact.PersonCenterContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.CashApplyBean;
import com.selletec.alvalix.logic.model.GiftBean;
import com.selletec.alvalix.logic.model.ReChargePay;
import com.selletec.alvalix.module.model.bean.WalletBean;

public class PersonCenterPresenter extends BasePresenter<PersonCenterContact.View> implements PersonCenterContact.Presenter{

    /**
     * Built in onCreate; any request made before that throws a NullPointerException.
     */
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel=new UserModel();
    }



    @Override
    public void rechargePayMoney() {
        // A failed request makes no view call.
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
    public void getGiftCardInfo(String cardNum) {
        // Looks up a card by its number; the GiftBean goes to the generic success method.
        userModel.getGiftCardInfo(cardNum, new DataCallback<GiftBean>() {

            @Override
            public void onSuccess(GiftBean data) {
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
    public void getWalletInfo() {
        userModel.getWalletInfo( new DataCallback<WalletBean>() {


            @Override
            public void onSuccess(WalletBean data) {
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
    public void returnDeposit() {
        // The CashApplyBean reply is passed to the view whole.
        userModel.returnDeposit( new DataCallback<CashApplyBean>() {


            @Override
            public void onSuccess(CashApplyBean data) {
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
    public void useGiftCard(String giftCode) {
        // Redeeming carries no payload, so only the getMsg() text reaches the view, through
        // useCardsuccess rather than success.
        userModel.useGiftCard(giftCode, new DataCallback<NoDataModel>() {


            @Override
            public void onSuccess(NoDataModel data) {
                if(isAttach()){
                    mView.useCardsuccess(data.getMsg());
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
