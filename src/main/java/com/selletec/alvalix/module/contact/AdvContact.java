/*
 * Pairs a View that takes a String result or failure text with a Presenter whose complaint request
 * takes five strings.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;

/*广告*/
public interface AdvContact {
    interface View extends BaseView {

        void success(String bean);

        void fail(String msg);

    }

    interface Presenter {

        void complaint(String content, String image, String phone,String orderId,String type);
    }
}
