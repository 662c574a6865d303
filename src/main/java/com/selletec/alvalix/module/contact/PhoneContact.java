package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.CodeBean;

/*手机*/
public interface PhoneContact {
    /**
     * CodeBean success follows getCode; String success follows updatePhone.
     */
    interface View extends BaseView {

        void success(CodeBean bean);

        void success(String bean);

        void fail(String msg);

    }

    interface Presenter {

        void getCode(String phone);

        /**
         * The new phone is sent with the SMS code and the current position.
         */
        void updatePhone(String phone, String code, String lat, String lng);

    }
}
