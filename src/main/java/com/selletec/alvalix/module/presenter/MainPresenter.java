/*
 * Connects the main screen's view to UserModel. Each public method passes its arguments to one
 * UserModel request, or for downloads to a new DownloadUtils, and sends the asynchronous answer to
 * a view method. The only shared state is the userModel field, which onCreate creates, so onCreate
 * must run before any method that uses the model, or that method throws a NullPointerException.
 * Every callback checks isAttach() first and drops the result when it reports false. Results of
 * several types all reach the same success name, so the view tells them apart by type.
 */
package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.base.FileDownLoadObserver;
import com.selletec.alvalix.base.NoDataModel;
import com.selletec.alvalix.common.ApiConstant;
import com.selletec.alvalix.module.contact.MainContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.AdvBean;
import com.selletec.alvalix.logic.model.ArticleBean;
import com.selletec.alvalix.module.model.bean.CarBean;
import com.selletec.alvalix.module.model.bean.CheckLockBean;
import com.selletec.alvalix.im.bean.CurrentOrderBean;
import com.selletec.alvalix.logic.model.OpenLockBean;
import com.selletec.alvalix.logic.model.ParkAreaBean;
import com.selletec.alvalix.logic.model.ReturnCarResponse.ReturnBean;
import com.selletec.alvalix.logic.model.SpotBean;
import com.selletec.alvalix.logic.model.UserBean;
import com.selletec.alvalix.logic.model.VersionBean;
import com.selletec.alvalix.utils.DownloadUtils;
import com.selletec.alvalix.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.List;

/**
 * Implements MainContact.Presenter for a MainContact.View; the view is reached only through the
 * inherited mView, and only inside callbacks.
 */
public class MainPresenter extends BasePresenter<MainContact.View> implements MainContact.Presenter {
    /**
     * Shared by all request methods and null until onCreate assigns it.
     */
    UserModel userModel;

    @Override
    public void onCreate() {
        // Each call makes a new model; callbacks already handed to an earlier model still report
        // to this presenter.
        userModel=new UserModel();
    }

    @Override
    public void getCarList(String lng, String lat, String cityCode) {
        // On failure only the message reaches the view; the numeric code is dropped here, as in
        // every failure path below except bookCar.
        userModel.getNearCarList(lng, lat, cityCode, new DataCallback<List<CarBean>>() {
            @Override
            public void onSuccess(List<CarBean> data) {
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
    public void getUserInfo(String userId, String token) {
        // The UserBean goes to the same success name as the car list, so the view must tell them
        // apart by argument type.
        userModel.getUserInfo(userId,token,new DataCallback<UserBean>() {
            @Override
            public void onSuccess(UserBean data) {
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
    public void getParkingArea(String lng, String lat, String cityCode) {
        userModel.parkingArea(lng, lat, cityCode, new DataCallback<ParkAreaBean>() {
            @Override
            public void onSuccess(ParkAreaBean data) {
                if (isAttach()) {
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                if (isAttach()) {
                    // Unlike the other lookups, a parking-area failure goes to parkfail instead of
                    // the generic fail.
                    mView.parkfail(message);
                }
            }
        });
    }

    @Override
    public void bookCar(String userId, String carId, String eagleId) {
        // Booking has its own pair of view methods, and bookFail is the only failure path here
        // that also receives the server code.
        userModel.bookCar(userId,carId,eagleId,new DataCallback<CarBean>() {
            @Override
            public void onSuccess(CarBean data) {
                if (isAttach()) {
                    mView.bookSuccess(data);
                }
            }

            @Override
            public void onFailure(String message,int code) {
                if (isAttach()) {
                    mView.bookFail(message,code);
                }
            }
        });
    }



    @Override
    public void currentOrder() {
        // No identifying arguments are passed; the CurrentOrderBean joins the other types
        // delivered through success.
        userModel.currentOrder(new DataCallback<CurrentOrderBean>() {
            @Override
            public void onSuccess(CurrentOrderBean data) {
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
    public void checkVersion() {
        // Version info arrives as a VersionBean through success, and a failure takes the generic
        // fail path.
        userModel.version(new DataCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean data) {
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
    public void getCarInfo(String userid, String token, String carid) {
        // The CarBean from this lookup goes to success, while the CarBean from bookCar goes to
        // bookSuccess, so the view gets car details and bookings through different methods.
        userModel.getCarInfo(userid,token, carid, new DataCallback<CarBean>() {
            @Override
            public void onSuccess(CarBean data) {
                if (isAttach()) {
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                if (isAttach()) {
                    // Besides being passed to fail, the error is shown to the user directly as a
                    // toast.
                    ToastUtils.showToast(message);
                    mView.fail(message);
                }
            }
        });
    }

    @Override
    public void downLoadFile(String fileUrl, String destFileDir, String destFileName) {
        // A new DownloadUtils is built on the API base address for each call; this path does not
        // use userModel.
        DownloadUtils downloadUtils = new DownloadUtils(ApiConstant.API_BASE_URL);
        downloadUtils.download(fileUrl, destFileDir, destFileName, new FileDownLoadObserver<File>() {
            @Override
            public void onDownLoadSuccess(File file) {
                if (isAttach()) {
                    mView.success(file);
                }
            }
            @Override
            public void onDownLoadFail(Throwable e) {
                if (isAttach()) {
                    // The Throwable is not passed on; the view always gets the same fixed retry
                    // message.
                    mView.downfail("下载失败，请重新下载");
                }
            }
            @Override
            public void onProgress(int progress, long total) {
                if (isAttach()) {
                    // Progress updates are forwarded as they arrive, each with the current
                    // progress and the total, only while attached.
                    mView.progress(progress, total);
                }
            }
        });
    }

    @Override
    public void getArticle(String userid, String token, String id) {
        // Makes the same request as MyWebPresenter.getArticle; here the ArticleBean also arrives
        // through success.
        userModel.getArticle(userid, token,id, new DataCallback<ArticleBean>() {
            @Override
            public void onSuccess(ArticleBean data) {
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
    public void getAdvImg(String modelId, String imgType) {
        userModel.getAdv(modelId,imgType,new DataCallback<AdvBean>() {
            @Override
            public void onSuccess(AdvBean data) {
                if (isAttach()) {
                    // Advertisement data has its own success method, but a failure shares the
                    // generic fail path.
                    mView.advSuccess(data);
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
    public void findBicycle(String bicycleNo) {
        // Reports only through toasts: on success the toast shows the message from NoDataModel, on
        // failure it shows the error message, and no view method is called.
        userModel.findBicycle(bicycleNo, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    ToastUtils.showToast(data.getMsg());
                }
            }

            @Override
            public void onFailure(String message, int code) {
                if (isAttach()) {
                    ToastUtils.showToast(message);
                }
            }
        });
    }

    /**
     * 检查订单归还结果
     */
    @Override
    public void checkOrderReturnResult(String orderId) {
        // A successful check delivers the CheckLockBean through the shared success method.
        userModel.checkOrderReturnResult(orderId, new DataCallback<CheckLockBean>() {
            @Override
            public void onSuccess(CheckLockBean data) {
                if (isAttach()) {
                    mView.success(data);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                if (isAttach()) {

                }
            }
        });
    }

    /**
     * 关锁第二步获得服务器关锁指令
     */
    @Override
    public void closeLockSecond(String orderId, String lockId) {
        // The request goes through UserModel.callReturnCenterControl, and its results use
        // step-specific view methods rather than success and fail.
        userModel.callReturnCenterControl(orderId, lockId, new DataCallback<OpenLockBean>() {
            @Override
            public void onSuccess(OpenLockBean data) {
                if (isAttach()) {
                    mView.secondStepSuccess(data);
                }
            }

            @Override
            public void onFailure(String message, int code) {
                if (isAttach()) {
                    mView.secondStepFail(message);
                }
            }
        });
    }
    /**
     * 关锁第三步有效归还
     */
    @Override
    public void closeLockThree(String orderId, String bicycleNo, String lockCode, String lockType, String lockNumber, String lowPower, String status) {
        // All seven arguments are passed to effectReturnOrder unchanged as strings; the ReturnBean
        // and any failure go to third-step view methods.
        userModel.effectReturnOrder(orderId, bicycleNo, lockCode, lockType, lockNumber, lowPower, status, new DataCallback<ReturnBean> () {
            @Override
            public void onSuccess(ReturnBean data) {
                if(isAttach()){
                    mView.threeStepSuccess(data);
                }
            }
            @Override
            public void onFailure(String message, int code) {
                if (isAttach()) {
                    mView.threeStepFail(message);
                }
            }
        });
    }

    @Override
    public void recordBluetoothInfo(String userId, String type, String bicycleNo, String starttime, String endtime,String desc) {
        // Long.parseLong throws NumberFormatException for a non-numeric timestamp before any
        // request is sent, so both strings must hold whole numbers.
        long start = Long.parseLong(starttime);
        long end = Long.parseLong(endtime);
        // The difference is cast to int and then divided as an integer, so the fraction is
        // dropped: start 1000 and end 4500 give 3500 / 1000 = 3 seconds.
        int seconds = (int) (end - start) / 1000;
        // The seconds value is only logged under the tag time; the request still sends the
        // original start and end strings.
        Logger.t("time").e(seconds +"秒");
        userModel.recordBluetoothInfo(userId,type, bicycleNo, starttime, endtime,desc, new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel data) {
                if (isAttach()) {
                    // Success and failure both just hide the dialog; neither outcome tells the
                    // view anything else.
                    mView.hideDialog();
                }
            }

            @Override
            public void onFailure(String message, int code) {
                if (isAttach()) {
                    mView.hideDialog();
                }
            }
        });
    }
    @Override
    public void getSpotsLocation(String lng, String lat, String cityCode) {
        // Spot locations go to getSpotsListSuccess rather than the shared success method.
        userModel.getSpotsLocation(lng,lat, cityCode, new DataCallback<List<SpotBean>>() {
            @Override
            public void onSuccess(List<SpotBean> data) {
                if (isAttach()) {
                    mView.getSpotsListSuccess(data);
                }
            }
            @Override
            public void onFailure(String message, int code) {

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


}
