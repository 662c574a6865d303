/*
 * Pairs a View that takes a MyOrderBean or failure text with a Presenter that requests one page of
 * orders.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.MyOrderBean;

/*行程*/
public interface MyOrderContact {
    interface View extends BaseView {

        void success(MyOrderBean bean);

        void fail(String msg);
    }

    interface Presenter {

        void getOrderList(int page);
    }
}
