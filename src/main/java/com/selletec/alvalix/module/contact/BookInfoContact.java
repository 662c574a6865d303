/*
 * Declares the contract for a booking and ride screen: most Presenter requests revolve around an
 * orderId and a bikeNo, and the View has a callback for each outcome. Plain results go to six
 * success overloads chosen by parameter type. Continue, temporary parking, cancel and the three
 * close-lock steps each have their own named callbacks. The third step reports a ReturnBean, while
 * the first two report OpenLockBean, and the bluetooth variants of these operations take an extra
 * content string.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.CarBean;
import com.selletec.alvalix.module.model.bean.CarLocationBean;
import com.selletec.alvalix.module.model.bean.CarUseFeeBean;
import com.selletec.alvalix.module.model.bean.CheckLockBean;
import com.selletec.alvalix.logic.model.MoveBean;
import com.selletec.alvalix.logic.model.OpenLockBean;
import com.selletec.alvalix.logic.model.ParkAreaBean;
import com.selletec.alvalix.logic.model.ReturnCarResponse.ReturnBean;

/*预约信息*/
public interface BookInfoContact {
    interface View extends BaseView {

        void success(CarBean bean); //单车信息

        void success(ParkAreaBean bean);//停车区域信息

        void success(CarUseFeeBean bean);//单车计费返回结果

        void success(CheckLockBean bean);//查询锁车结果返回

        /**
         * Because success has several reference-type overloads, a call such as success(null) does
         * not compile, so callers must pass a typed value or a cast.
         */
        void success(String msg);

        void fail(String msg);

        void continueSuccess(CarBean bean);//继续使用返回结果

        void continuefail(String mgs);

        void temporarySuccess(CarBean bean);//临时锁车返回结果

        void tempporaryfail(String mgs);

        void getBookInfofail(String mgs);

        void firstStepSuccess(OpenLockBean bean);

        /**
         * Only this failure callback carries an int status besides the message, so a View can
         * branch on a code for the first step.
         */
        void firstStepFail(String msg, int status);

        void secondStepSuccess(OpenLockBean bean);

        void secondStepFail(String msg);

        void threeStepSuccess(ReturnBean bean);

        void threeStepFail(String msg);

        void cancleSuccess(String bean);//取消预约结果返回

        void usingSuccess(CarBean bean);

        void success(CarLocationBean bean);

        void isParkArea(MoveBean bean);//判断是否在停车区
    }

    interface Presenter {

        void getBookInfo(String orderId);

        void caculateFee(String bikeNo, String beginTime, String endTime);

        void cancelBook(String orderId);

        void continueUse(String orderId, String bikeNo);

        void temporaryParking(String orderId, String bikeNo);

        void getParkingArea(String lat, String lng, String area);

        void closeLockFirst(String bikeNo, String lat, String lng, String orderId);

        void closeLockSecond(String bikeNo, String orderId);

        /**
         * All seven parameters are Strings, so the compiler cannot catch swapped arguments. Keep
         * this positional order, which matches closeLockThree in MainContact and openLockThree in
         * OpenLockContact.
         */
        void closeLockThree(String bikeNo, String orderId, String status, String orderType, String bikePower, String qrCode, String parkingInfo);

        void getUsingBicycleInfo(String lat, String lng);

        void findBicycle(String orderId);//查找单车

        void checkOrderReturnResult(String orderId);

        void getPowerLocationInfo(String bikeNo);//获取单车电量里程

        void goOnToUseBicycleByBluetooth(String bikeNo, String content);//蓝牙续租

        void recordBluetoothInfo(String orderId, String orderType, String status, String bikeNo, String sn, String bleStatus);//记录蓝牙状态(包括关锁或开锁)

        void returnBicycleByBlueTooth(String bikeNo, String content, String orderId, String lat, String lng);//蓝牙锁车

        void temporaryParkingByBluetooth(String bikeNo, String content);//蓝牙临时锁车

        void isParkingArea(String lat, String lng, String area);//判断是否在停车区

    }
}
