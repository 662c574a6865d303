/*
 * Declares a payment contract. The Presenter loads an order's pay info, pays with card, type,
 * money and pin, lists unused coupons, and starts two channel payments and a recharge payment. The
 * View has six success overloads chosen by parameter type, and two fail overloads, one of which
 * adds an int status.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.CouponsBean;
import com.selletec.alvalix.module.model.bean.PayBean;
import com.selletec.alvalix.logic.model.PayInfoResponse.PayInfoBean;
import com.selletec.alvalix.logic.model.ReChargePay;
import com.selletec.alvalix.logic.model.WxPayResponse.WxPayBean;
import com.selletec.alvalix.module.model.bean.ZfbPayBean;

/*费用详情*/
public interface PayInfoContact {
    interface View extends BaseView {

        void success(PayInfoBean bean);

        void success(CouponsBean bean);

        void success(PayBean bean);

        void success(WxPayBean bean);

        void success(ZfbPayBean bean);

        void success(ReChargePay bean);

        void fail(String msg);

        void fail(String msg, int status);
    }

    interface Presenter {

        void getPayInfo(String orderId);

        /**
         * All six arguments are Strings, money included, so the amount travels in whatever text
         * form the caller builds.
         */
        void payMoney(String orderId, String useCard, String payType, String orderType, String money, String pin);

        void getUnUsedCouponsList(int page);

        void wxPay(String orderId);

        void zfbPay(String orderId);

        void rechargePayMoney();
    }
}
