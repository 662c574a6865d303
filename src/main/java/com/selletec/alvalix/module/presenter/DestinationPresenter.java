/*
 * Looks up the parking area near a given position through UserModel and passes either the
 * ParkAreaBean or the error message to the view, but only while isAttach() holds. onCreate creates
 * the model, so it must run before getParkingArea.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.module.contact.DestinationContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.logic.model.ParkAreaBean;

public class DestinationPresenter extends BasePresenter<DestinationContact.View> implements DestinationContact.Presenter {
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Longitude and latitude stay strings and are handed to the model in that order, longitude
     * first.
     */
    @Override
    public void getParkingArea(String longitude, String latitude) {
        userModel.getNearbyParkingArea(longitude, latitude, new DataCallback<ParkAreaBean>() {
            @Override
            public void onSuccess(ParkAreaBean parkAreaBean) {
                if(isAttach())
                    mView.success(parkAreaBean);
            }

            @Override
            public void onFailure(String errorMsg, int errorCode) {
                if(isAttach())
                    mView.fail(errorMsg);
            }
        });
    }
}
