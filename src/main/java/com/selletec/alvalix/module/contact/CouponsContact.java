/*
 * Pairs a View with a Presenter that offers two paged coupon lists. Both lists report through one
 * CouponsBean success callback, so the signature alone does not tell them apart.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.CouponsBean;

/*优惠券*/
public interface CouponsContact {
    interface View extends BaseView {

        void success(CouponsBean bean);

        void fail(String msg);
    }

    interface Presenter {

        void getUnUsedCouponsList(int page);//未使用列表

        void getHistoryCouponsList(int page);//历史列表
    }
}
