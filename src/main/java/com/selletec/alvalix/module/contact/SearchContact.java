/*
 * Pairs a View that takes a list of AddressBean or failure text with a Presenter that searches
 * park areas by one string.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.AddressBean;

import java.util.List;

/*设置目的地*/
public interface SearchContact {
    interface View extends BaseView {

        void success(List<AddressBean> bean);

        void fail(String msg);

    }

    interface Presenter {
        void searchParkArea(String search);
    }
}
