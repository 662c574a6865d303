/*
 * Drives a bicycle rental session for a BookInfoContact view: each public method makes one
 * UserModel request and routes the outcome to a matching view callback. Methods never call each
 * other. For example, the three lock-closing steps each report on their own firstStep, secondStep
 * and threeStep callbacks, and starting the next step is left to the caller. The single UserModel
 * is created in onCreate, which must run before any other method. Results are delivered only while
 * isAttach() is true, and most failures pass just the error text.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.base.NoDataModel;
import com.selletec.alvalix.module.contact.BookInfoContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.CarBean;
import com.selletec.alvalix.module.model.bean.CarLocationBean;
import com.selletec.alvalix.module.model.bean.CarUseFeeBean;
import com.selletec.alvalix.module.model.bean.CheckLockBean;
import com.selletec.alvalix.logic.model.MoveBean;
import com.selletec.alvalix.logic.model.OpenLockBean;
import com.selletec.alvalix.logic.model.ParkAreaBean;
import com.selletec.alvalix.logic.model.ReturnCarResponse.ReturnBean;
import com.orhanobut.logger.Logger;

public class BookInfoPresenter extends BasePresenter<BookInfoContact.View> implements BookInfoContact.Presenter {
    /**
     * Shared by every request method below; it is null until onCreate runs.
     */
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void getBookInfo(String carNo) {
        // A failure is reported through getBookInfofail, not the shared fail callback that most
        // other methods use.
        userModel.bookCarInfo(carNo, new DataCallback<CarBean>() {
            @Override
            public void onSuccess(CarBean carBean) {
                if (isAttach())
                    mView.success(carBean);
            }

            @Override
            public void onFailure(String err, int code) {
                if (isAttach())
                    mView.getBookInfofail(err);
            }
        });
    }

    @Override
    public void getUsingBicycleInfo(String orderId, String postcode) {
        userModel.getUsingBicycleInfo(orderId, postcode, new DataCallback<CarBean>() {
            @Override
            public void onSuccess(CarBean carBean) {
                if (isAttach())
                    mView.usingSuccess(carBean);
            }

            @Override
            public void onFailure(String err, int code) {
                if (isAttach())
                    mView.fail(err);
            }
        });
    }

    @Override
    public void checkOrderReturnResult(String orderId) {
        // Success reuses the overloaded success callback with a CheckLockBean. getParkingArea,
        // getPowerLocationInfo and caculateFee do the same with their own bean types, so the bean
        // type is the only thing that separates these results.
        userModel.checkOrderReturnResult(orderId, new DataCallback<CheckLockBean>() {
            @Override
            public void onSuccess(CheckLockBean checkLockBean) {
                if (isAttach())
                    mView.success(checkLockBean);
            }

            @Override
            public void onFailure(String err, int code) {
                if (isAttach()) ;
            }
        });
    }

    @Override
    public void cancelBook(String orderId) {
        // On success, only the server message from NoDataModel is passed to cancleSuccess.
        userModel.cancelBook(orderId, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel result) {
                if (isAttach())
                    mView.cancleSuccess(result.getMsg());
            }

            @Override
            public void onFailure(String err, int code) {
                if (isAttach())
                    mView.fail(err);
            }
        });
    }

    @Override
    public void temporaryParking(String orderId, String postcode) {
        // Reports through temporarySuccess and tempporaryfail. temporaryParkingByBluetooth shares
        // the success callback but sends its failures to the general fail.
        userModel.temporaryParking(orderId, postcode, new DataCallback<CarBean>() {
            @Override
            public void onSuccess(CarBean carBean) {
                if (isAttach())
                    mView.temporarySuccess(carBean);
            }

            @Override
            public void onFailure(String err, int code) {
                if (isAttach())
                    mView.tempporaryfail(err);
            }
        });
    }

    @Override
    public void continueUse(String orderId, String postcode) {
        // The model call is named goOnToUseBicycle, and its results go to continueSuccess and
        // continuefail.
        userModel.goOnToUseBicycle(orderId, postcode, new DataCallback<CarBean>() {
            @Override
            public void onSuccess(CarBean carBean) {
                if (isAttach())
                    mView.continueSuccess(carBean);
            }

            @Override
            public void onFailure(String err, int code) {
                if (isAttach())
                    mView.continuefail(err);
            }
        });
    }

    @Override
    public void isParkingArea(String lng, String lat, String address) {
        // A dialog is shown before the request and hidden on both outcomes: after isParkArea on
        // success, and before fail on failure.
        mView.showDialog();
        userModel.isParkingArea(lng, lat, address, new DataCallback<MoveBean>() {
            @Override
            public void onSuccess(MoveBean moveBean) {
                if (isAttach()) {
                    mView.isParkArea(moveBean);
                    mView.hideDialog();
                }
            }

            @Override
            public void onFailure(String err, int code) {
                if (isAttach()){
                    mView.hideDialog();
                    mView.fail(err);
                }
            }
        });
    }

    @Override
    public void getParkingArea(String lng, String lat, String address) {
        // Unlike isParkingArea, this request shows no dialog, and the ParkAreaBean goes to the
        // generic success callback.
        userModel.parkingArea(lng, lat, address, new DataCallback<ParkAreaBean>() {
            @Override
            public void onSuccess(ParkAreaBean parkAreaBean) {
                if (isAttach())
                    mView.success(parkAreaBean);
            }

            @Override
            public void onFailure(String err, int code) {
                if (isAttach())
                    mView.fail(err);
            }
        });
    }

    @Override
    public void getPowerLocationInfo(String number) {
        // The number is passed to getDeviceLocation, and the resulting CarLocationBean arrives
        // through success.
        userModel.getDeviceLocation(number, new DataCallback<CarLocationBean>() {
            @Override
            public void onSuccess(CarLocationBean carLocationBean) {
                if (isAttach())
                    mView.success(carLocationBean);
            }

            @Override
            public void onFailure(String err, int code) {
                if (isAttach()) ;
            }
        });
    }

    @Override
    public void caculateFee(String orderId, String startTime, String endTime) {
        // The model method is named caculateFree, and the start and end times are passed to it as
        // raw strings.
        userModel.caculateFree(orderId, startTime, endTime, new DataCallback<CarUseFeeBean>() {
            @Override
            public void onSuccess(CarUseFeeBean carUseFeeBean) {
                if (isAttach())
                    mView.success(carUseFeeBean);
            }

            @Override
            public void onFailure(String err, int code) {
                if (isAttach()) ;
            }
        });
    }

    @Override
    public void findBicycle(String carNo) {
        userModel.findBicycle(carNo, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel result) {
                if (isAttach()) ;
            }

            @Override
            public void onFailure(String err, int code) {
                if (isAttach()) ;
            }
        });
    }

    @Override
    public void returnBicycleByBlueTooth(String orderId, String postcode, String lng, String lat, String adress) {
        userModel.returnBicycleByBlueTooth(orderId, postcode, lng, lat, adress, new DataCallback<MoveBean>() {
            @Override
            public void onSuccess(MoveBean moveBean) {
                if (isAttach()) ;
            }

            @Override
            public void onFailure(String err, int code) {
                if(isAttach()) {
                    mView.fail(err);
                }
            }
        });
    }

    @Override
    public void closeLockFirst(String orderId, String postCode, String lng, String lat) {
        // Step one of closing the lock calls preReturnBicycle with the position. This is the only
        // failure path in the class that also passes the numeric code on, through
        // firstStepFail(err, code).
        userModel.preReturnBicycle(orderId, postCode, lng, lat, new DataCallback<OpenLockBean>() {
            @Override
            public void onSuccess(OpenLockBean openLockBean) {
                if (isAttach()){
                    mView.firstStepSuccess(openLockBean);
                }
            }

            @Override
            public void onFailure(String err, int code) {
                if(isAttach()){
                    mView.firstStepFail(err,code);
                }
            }
        });
    }

    @Override
    public void closeLockSecond(String orderId, String postCode) {
        // Step two calls callReturnCenterControl with just the order and postcode. Like step one,
        // its success carries an OpenLockBean.
        userModel.callReturnCenterControl(orderId, postCode,  new DataCallback<OpenLockBean>() {
            @Override
            public void onSuccess(OpenLockBean openLockBean) {
                if (isAttach()){
                    mView.secondStepSuccess(openLockBean);
                }
            }

            @Override
            public void onFailure(String err, int code) {
                if(isAttach()){
                    mView.secondStepFail(err);
                }
            }
        });
    }

    @Override
    public void closeLockThree(String orderId, String postCode, String lng, String lat, String adress, String beginTime, String endTime) {
        // Step three sends the order, position, address, and begin and end times to
        // effectReturnOrder, then passes the resulting ReturnBean to threeStepSuccess.
        userModel.effectReturnOrder(orderId, postCode, lng, lat, adress,beginTime, endTime,  new DataCallback<ReturnBean>() {
            @Override
            public void onSuccess(ReturnBean returnBean) {
                if (isAttach()){
                    mView.threeStepSuccess(returnBean);
                }
            }

            @Override
            public void onFailure(String err, int code) {
                if(isAttach()){
                    mView.threeStepFail(err);
                }
            }
        });
    }

    @Override
    public void recordBluetoothInfo(String carNo, String orderId, String orderCode, String startTime, String endTime, String records) {
        //计算用时
        long start = Long.parseLong(startTime);
        // Both times are parsed as longs, so a null or non-numeric string throws
        // NumberFormatException before any request is sent.
        long end = Long.parseLong(endTime);
        // The millisecond difference is cast to int before the division, and integer division
        // truncates: start 1000 and end 6500 give 5500 / 1000 = 5 seconds. This figure is only
        // logged under the tag time, and the request below still receives the raw strings.
        int second = (int)(end - start)/1000;//秒为单位
        Logger.t("time").e(second+"秒");

        // The dialog is hidden on either outcome, although this method never opens it. Nothing
        // else about the result reaches the view.
        userModel.recordBluetoothInfo(carNo, orderId, orderCode, startTime, endTime, records, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel result) {
                if (isAttach()){
                    mView.hideDialog();
                }
            }

            @Override
            public void onFailure(String err, int code) {
                if(isAttach()){
                    mView.hideDialog();
                }
            }
        });
    }

    @Override
    public void temporaryParkingByBluetooth(String carNo, String orderId) {
        // Success is reported through temporarySuccess, as in temporaryParking, but a failure goes
        // to fail instead of tempporaryfail.
        userModel.temporaryParkingByBluetooth(carNo, orderId, new DataCallback<CarBean>() {
            @Override
            public void onSuccess(CarBean carBean) {
                if (isAttach())
                    mView.temporarySuccess(carBean);
            }

            @Override
            public void onFailure(String err, int code) {
                if (isAttach())
                    mView.fail(err);
            }
        });
    }

    @Override
    public void goOnToUseBicycleByBluetooth(String carNo, String orderId) {
        // Success is reported through continueSuccess, as in continueUse, but failures go to the
        // general fail callback rather than continuefail.
        userModel.goOnToUseBicycleByBluetooth(carNo, orderId, new DataCallback<CarBean>() {
            @Override
            public void onSuccess(CarBean carBean) {
                if (isAttach())
                    mView.continueSuccess(carBean);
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
