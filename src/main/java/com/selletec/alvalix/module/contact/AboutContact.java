/*
 * Pairs a View that takes an AboutBean or failure text with a Presenter that has one request,
 * which takes no arguments.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.AboutBean;

/*关于*/
public interface AboutContact {
    interface View extends BaseView {

        void success(AboutBean bean);

        void fail(String msg);
    }

    interface Presenter {

        void getAbout();
    }
}
