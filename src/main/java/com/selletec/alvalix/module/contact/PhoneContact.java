/*
 * Pairs a View with a Presenter that requests a code for a phone number, then updates the phone
 * with that code plus latitude and longitude.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.logic.model.SmsCode;

/*手机*/
public interface PhoneContact {
    /**
     * SmsCode success follows getCode; String success follows updatePhone.
     */
    interface View extends BaseView {

        void success(SmsCode bean);

        void success(String bean);

        void fail(String msg);

    }

    interface Presenter {

        void getCode(String phone);

        void updatePhone(String phone, String code, String lat, String lng);

    }
}
