/*
 * Pairs a View that takes a WalletDetailBean or failure text with a Presenter that requests one
 * page of wallet detail.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.WalletDetailBean;

/*我的钱包详情*/
public interface WalletDetailContact {
    interface View extends BaseView {

        void success(WalletDetailBean bean);

        void fail(String msg);
    }

    interface Presenter {

        void getWalletDetail(int page);

    }
}
