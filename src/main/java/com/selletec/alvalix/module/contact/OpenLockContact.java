/*
 * Declares the unlocking contract. A one-shot openLock request sits beside a three-step sequence,
 * a getBelKey request answered through TbtKeyBean, an open-result check, bluetooth recording and a
 * bluetooth return request. The View mirrors the steps with firstStep, secondStep and threeStep
 * callbacks, which all take OpenLockBean here, and only firstStepFail adds an int status.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.CheckLockBean;
import com.selletec.alvalix.logic.model.OpenLockBean;
import com.selletec.alvalix.module.model.bean.TbtKeyBean;

/*开锁*/
public interface OpenLockContact {
    interface View extends BaseView {

        void success(OpenLockBean bean);

        void fail(String msg);

        void firstStepSuccess(OpenLockBean bean);

        void firstStepFail(String msg, int status);

        void secondStepSuccess(OpenLockBean bean);

        void getKeySuccess(TbtKeyBean bean);

        void secondStepFail(String msg);

        void threeStepSuccess(OpenLockBean bean);

        void threeStepFail(String msg);

        void success(CheckLockBean bean);
    }

    interface Presenter {

        void openLock(String bikeNo, String lat, String lng);

        void openLockFirst(String bikeNo, String lat, String lng);

        /**
         * This takes orderId before bikeNo, the reverse of openLockThree and closeLockSecond, and
         * both are Strings, so swapped arguments still compile.
         */
        void openLockSecond(String orderId, String bikeNo);

        void openLockThree(String bikeNo, String orderId, String status, String orderType, String bikePower, String qrCode, String parkingInfo);

        void getBelKey(String bikeNo);

        void checkOrderOpenResult(String orderId);

        void recordBluetoothInfo(String orderId, String orderType, String status, String bikeNo, String sn, String bleStatus);

        void openLockByBlueToothReturn(String bikeNo, String content, String orderId);
    }
}
