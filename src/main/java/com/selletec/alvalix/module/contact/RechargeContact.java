/*
 * Pairs a View with a Presenter that recharges, lists recharge options and starts two channel
 * payments, all keyed by an amount string rather than an order id. The four success overloads take
 * DepositBean, List<RechargeBean>, WxPayBean and ZfbPayBean.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.DepositBean;
import com.selletec.alvalix.module.model.bean.RechargeBean;
import com.selletec.alvalix.logic.model.WxPayResponse.WxPayBean;
import com.selletec.alvalix.module.model.bean.ZfbPayBean;

import java.util.List;

/*钱包充值*/
public interface RechargeContact {
    interface View extends BaseView {

        void success(DepositBean bean);

        void success(List<RechargeBean> bean);

        void success(WxPayBean bean);

        void success(ZfbPayBean bean);

        void fail(String msg);

    }

    interface Presenter {

        void recharge(String amount);

        void getRechargeList();

        void wxPay(String amount);

        void zfbPay(String amount);
    }
}
