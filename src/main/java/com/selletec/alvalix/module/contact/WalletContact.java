/*
 * Pairs a View with a Presenter for wallet info, deposit return, a deposit apply with code, phone
 * and amount, and a free deposit return. Results arrive through WalletBean, CashApplyBean or
 * String success overloads.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.CashApplyBean;
import com.selletec.alvalix.module.model.bean.WalletBean;

/*我的钱包*/
public interface WalletContact {
    interface View extends BaseView {

        void success(WalletBean bean);

        void success(CashApplyBean bean);

        void success(String bean);

        void fail(String msg);
    }

    interface Presenter {

        void getWalletInfo();

        void returnDeposit();

        void submitDepositApply(String code,String phone,String amount);

        void returnDepositFree();

    }
}
