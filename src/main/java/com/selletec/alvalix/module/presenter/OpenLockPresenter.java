/*
 * Drives the lock-opening screen by passing each request to a UserModel and sending the
 * asynchronous reply back to the view. Every method has the same shape: it calls one UserModel
 * method with an anonymous DataCallback, then calls the matching view method on success or
 * failure. The view is called only while isAttach() is true, so replies that come back when it is
 * false are dropped. Opening is split into three step methods, each with its own success and fail
 * view callbacks. The presenter forwards their arguments without checking which step ran before,
 * and onCreate must run first because every request goes through userModel.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.base.NoDataModel;
import com.selletec.alvalix.module.contact.OpenLockContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.CheckLockBean;
import com.selletec.alvalix.logic.model.OpenLockBean;
import com.selletec.alvalix.module.model.bean.TbtKeyBean;
import com.orhanobut.logger.Logger;

public class OpenLockPresenter extends BasePresenter<OpenLockContact.View> implements OpenLockContact.Presenter{

    /**
     * Created in onCreate and shared by every request method; calling a request before onCreate
     * throws a NullPointerException.
     */
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel=new UserModel();
    }

    @Override
    public void openLock(String lockId, String userId, String token) {
        // Single-call open: both outcomes go to the generic success and fail view methods.
        userModel.openLock(lockId, userId, token, new DataCallback<OpenLockBean>() {

            @Override
            public void onSuccess(OpenLockBean data) {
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
    public void checkOrderOpenResult(String orderId) {
        // Asks for the open result of an order; the reply is a CheckLockBean rather than an
        // OpenLockBean, and it goes to the view's success method.
        userModel.checkOrderOpenResult(orderId, new DataCallback<CheckLockBean>() {
            @Override
            public void onSuccess(CheckLockBean data) {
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
    public void openLockFirst(String lockId, String userId, String token) {
        // First step, backed by preAddOrder; unlike the later steps, its failure also hands the
        // status code to the view.
        userModel.preAddOrder(lockId, userId, token, new DataCallback<OpenLockBean>() {
            @Override
            public void onSuccess(OpenLockBean data) {
                if(isAttach()){
                    mView.firstStepSuccess(data);
                }
            }

            @Override
            public void onFailure(String result, int status) {
                if(isAttach()){
                    mView.firstStepFail(result,status);
                }
            }
        });
    }

    @Override
    public void openLockSecond(String userId, String orderId) {
        // Second step, keyed only by userId and orderId.
        userModel.callCenterControl(userId, orderId, new DataCallback<OpenLockBean>() {
            @Override
            public void onSuccess(OpenLockBean data) {
                if(isAttach()){
                    mView.secondStepSuccess(data);
                }
            }

            @Override
            public void onFailure(String result, int status) {
                if(isAttach()){
                    mView.secondStepFail(result);
                }
            }
        });
    }

    @Override
    public void openLockThree(String orderId, String lockId,String userId, String key, String openLockStartTime, String openLockEndTime,String way) {
        // Third step: all seven arguments, including the start and end times as strings, go to
        // effectOrder unchanged.
        userModel.effectOrder(orderId, lockId, userId,key, openLockStartTime, openLockEndTime,way, new DataCallback<OpenLockBean>() {
            @Override
            public void onSuccess(OpenLockBean data) {
                if(isAttach()){
                    mView.threeStepSuccess(data);
                }
            }

            @Override
            public void onFailure(String result, int status) {
                if(isAttach()){
                    mView.threeStepFail(result);
                }
            }
        });
    }

    @Override
    public void openLockByBlueToothReturn(String userId, String orderId,String neOrder) {
        // Replies share the generic success and fail callbacks with openLock.
        userModel.openLockByBlueToothReturn(userId, orderId, neOrder, new DataCallback<OpenLockBean>() {
            @Override
            public void onSuccess(OpenLockBean data) {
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
    public void getBelKey(String userId) {
        // Taken before the request starts so the success handler can log how long the key took.
        final long starTime = System.currentTimeMillis();
        userModel.getBelKey(userId, new DataCallback<TbtKeyBean>() {
            @Override
            public void onSuccess(TbtKeyBean data) {
                if(isAttach()){
                    // The cast binds before the division, so the millisecond gap is cut to whole
                    // seconds; for example, 2300 ms gives 2. Only the success path logs it.
                    int  seconds= (int) (System.currentTimeMillis()-starTime)/1000;
                    Logger.t("time").e("獲取key"+seconds+"秒");
                    mView.getKeySuccess(data);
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
    public void recordBluetoothInfo(String lockMac, String orderId,String macPhoneId, String phoneVersion, String phoneAddress, String remark) {
        // phoneVersion and phoneAddress are parsed as millisecond values for the log line only; a
        // non-numeric value throws NumberFormatException here, before any request is sent.
        final long starTime =Long.parseLong(phoneVersion);
        final  long endTime=Long.parseLong(phoneAddress);
        // Example: 1000 and 5500 give 4500 ms, which is logged as 4 seconds.
        int  seconds= (int) (endTime-starTime)/1000;
        Logger.t("time").e(seconds+"秒");
        // The model gets the unparsed strings, and either outcome only hides the dialog; nothing
        // else reaches the view.
        userModel.recordBluetoothInfo(lockMac, orderId, macPhoneId,phoneVersion, phoneAddress,remark,new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if(isAttach()){
                    mView.hideDialog();
                }
            }

            @Override
            public void onFailure(String result, int status) {
                if(isAttach()){
                    mView.hideDialog();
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
