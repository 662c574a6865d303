/*
 * Loads fault types and submits a fault report through UserModel, delivering results to the view
 * only while isAttach() holds. getFaultTypeList shows no dialog, while reportFault shows one
 * before submitting and hides it in both callbacks. The error code from failures is never
 * forwarded. onCreate must run first because it creates userModel.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.base.NoDataModel;
import com.selletec.alvalix.module.contact.FaultContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.FaultTypeBean;

import java.util.List;

public class FaultPresenter extends BasePresenter<FaultContact.View> implements FaultContact.Presenter {

    UserModel userModel;
    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void getFaultTypeList() {
        userModel.getFaultTypeList(new DataCallback<List<FaultTypeBean>>() {
            @Override
            public void onSuccess(List<FaultTypeBean> faultTypeBeans) {

                if(isAttach())
                    mView.success(faultTypeBeans);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if(isAttach())
                    mView.fail(errorMsg);
            }
        });
    }

    /**
     * All six strings, including the coordinates and the image URL, go to addFault in the given
     * order, with no checks here.
     */
    @Override
    public void reportFault(String typeId, String text, String address, String longitude, String latitude, String imgUrl) {
        mView.showDialog();
        userModel.addFault(typeId, text, address, longitude, latitude, imgUrl, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel noDataModel) {
                if(isAttach()){
                    mView.hideDialog();
                    // Success is reported as the message text from NoDataModel, the same way
                    // EditInfoPresenter reports it.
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
