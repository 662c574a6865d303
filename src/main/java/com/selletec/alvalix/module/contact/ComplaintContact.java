/*
 * Same shape as AdvContact: a View that takes a String result or failure text, and a complaint
 * request with five strings.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;

/*投诉*/
public interface ComplaintContact {
    interface View extends BaseView {

        void success(String bean);

        void fail(String msg);

    }

    interface Presenter {

        void complaint(String content, String image, String phone,String orderId,String type);
    }
}
