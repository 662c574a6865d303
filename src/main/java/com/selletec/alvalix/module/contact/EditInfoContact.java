/*
 * Pairs a View that takes success or failure text with a Presenter that submits a new name.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;

/*编辑信息*/
public interface EditInfoContact {
    interface View extends BaseView {

        void success(String msg);

        void fail(String msg);

    }

    interface Presenter {
        void editName(String name);

    }
}
