/*
 * Pairs a View with a Presenter that submits two ID card images. Failure carries an int status
 * besides the message.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;

/*实名认证*/
public interface RealNameContact {
    interface View extends BaseView {

        void success(String msg);

        void fail(String msg, int status);

    }

    interface Presenter {
        void identity(String idCardImage1, String idCardImage2);
    }
}
