/*
 * Looks up a bicycle by code together with a longitude and latitude for a CarContact view. The
 * UserModel created in onCreate performs the request, and the CarBean or the error text is
 * forwarded to the view.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.module.contact.CarContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.CarBean;

public class CarPresenter extends BasePresenter<CarContact.View> implements CarContact.Presenter {
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getCarInfo(String code, String lng, String lat) {
        // The coordinates are passed as strings without any parsing. Results reach the view only
        // while isAttach() returns true, and the numeric error code is dropped.
        userModel.getCarInfo(code, lng, lat, new DataCallback<CarBean>() {
            @Override
            public void onSuccess(CarBean carBean) {
                if (isAttach())
                    mView.success(carBean);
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
