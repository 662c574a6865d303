/*
 * Pairs a View that takes an AppealDetailBean or failure text with a Presenter that requests
 * appeal detail by order id.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.AppealDetailBean;

/*申诉详情*/
public interface AppealDetailContact {
    interface View extends BaseView {

        void success(AppealDetailBean bean);
        void fail(String msg);
    }

    interface Presenter {

        void getAppealDetail(String orderId);

    }
}
