/*
 * Pairs a View with a Presenter for wallet info, deposit return, gift cards and a recharge
 * payment. Gift card lookup and use report differently: lookup through a GiftBean success
 * overload, and use through the separately named useCardsuccess, which takes a String.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.CashApplyBean;
import com.selletec.alvalix.logic.model.GiftBean;
import com.selletec.alvalix.logic.model.ReChargePay;
import com.selletec.alvalix.module.model.bean.WalletBean;

/*我的钱包*/
public interface PersonCenterContact {
    interface View extends BaseView {

        void success(WalletBean bean);

        void success(CashApplyBean bean);

        void success(GiftBean bean);

        void useCardsuccess(String bean);

        void success(ReChargePay bean);

        void fail(String msg);

    }

    interface Presenter {

        void getGiftCardInfo(String cardCode);

        void getWalletInfo();

        void returnDeposit();

        void useGiftCard(String cardCode);

        void rechargePayMoney();
    }
}
