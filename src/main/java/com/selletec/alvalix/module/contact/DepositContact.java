/*
 * Declares a deposit and payment contract. The Presenter starts a deposit by pay type, pays an
 * order by id through two channels, lists and buys deposit cards, and has a zhima request that
 * takes no arguments. The View has five success overloads, chosen by the argument's parameter
 * type, and one failure callback.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.DepositBean;
import com.selletec.alvalix.module.model.bean.DepositCardBean;
import com.selletec.alvalix.module.model.bean.PayBean;
import com.selletec.alvalix.logic.model.WxPayResponse.WxPayBean;
import com.selletec.alvalix.module.model.bean.ZfbPayBean;

import java.util.List;

/*押金*/
public interface DepositContact {
    interface View extends BaseView {

        void success(DepositBean bean);

        void success(List<DepositCardBean> bean);

        void success(WxPayBean bean);

        void success(ZfbPayBean bean);

        void success(PayBean bean);

        void fail(String msg);

    }

    interface Presenter {

        void deposit(String payType);

        void wxPay(String orderID);

        void zfbPay(String orderID);

        void getCardList();

        void depositCardBuy(String orderID);

        void zhima();
    }
}
