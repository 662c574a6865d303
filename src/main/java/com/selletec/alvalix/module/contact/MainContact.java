/*
 * Declares the largest screen contract here. The Presenter covers the map (bike list, parking
 * area, spot locations), user info and the current order, booking, adverts, articles, version
 * checks with a file download, and the second and third close-lock steps with bluetooth recording.
 * The View answers with eight success overloads picked by parameter type. It also has named
 * callbacks for booking, the lock steps, downloads and parking failure, and reports download
 * progress through progress with an int and a long total.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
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

import java.io.File;
import java.util.List;

/*主页*/
public interface MainContact {
    interface View extends BaseView {

        void success(CarBean bean); //单车信息

        void success(ParkAreaBean bean);//停车区域信息

        void success(UserBean bean);

        /**
         * A success(List<SpotBean>) overload could not coexist with this one, since both erase to
         * success(List), so the spot list has its own callback name.
         */
        void success(List<CarBean> bean);

        void getSpotsListSuccess(List<SpotBean> bean);

        void fail(String msg);

        void success(CurrentOrderBean bean);

        void advSuccess(AdvBean bean);

        void secondStepSuccess(OpenLockBean bean);

        void bookSuccess(CarBean bean);//预约

        /**
         * bookFail carries an int status besides the message, unlike the other failure callbacks
         * in this View.
         */
        void bookFail(String msg, int status);

        void secondStepFail(String msg);

        void success(VersionBean bean);

        void success(ArticleBean bean);

        void success(CheckLockBean bean);

        void success(File bean);//下载apk文件

        void downfail(String msg);

        void parkfail(String mgs);

        void threeStepSuccess(ReturnBean bean);

        void threeStepFail(String msg);

        void progress(int progress, long total);

    }

    interface Presenter {

        void getCarList(String lat, String lng, String area);

        void getCarInfo(String bikeNo, String lat, String lng);

        void getParkingArea(String lat, String lng, String area);

        void getUserInfo(String lat, String lng);

        void currentOrder();

        void bookCar(String bikeNo, String lat, String lng);

        void getAdvImg(String picType, String cityCode);

        void closeLockSecond(String bikeNo, String orderId);

        void checkVersion();

        void recordBluetoothInfo(String orderId, String orderType, String status, String bikeNo, String sn, String bleStatus);

        void closeLockThree(String bikeNo, String orderId, String status, String orderType, String bikePower, String qrCode, String parkingInfo);

        void getSpotsLocation(String bikeNo,String lat, String lng);

        void checkOrderReturnResult(String orderId);

        void getArticle(String type, String website, String language);

        void findBicycle(String orderId);//查找单车

        /**
         * The save path, URL and file name are three Strings in this order, and a mix-up is not
         * caught at compile time.
         */
        void downLoadFile(String savePath, String url, String fileName);

    }
}
