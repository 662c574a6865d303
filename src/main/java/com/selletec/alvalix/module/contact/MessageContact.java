/*
 * Pairs a View that takes a MessageBean or failure text with a Presenter that requests one page of
 * messages.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.MessageBean;

/*消息*/
public interface MessageContact {
    interface View extends BaseView {

        void success(MessageBean bean);

        void fail(String msg);
    }

    interface Presenter {

        void getMessageList(int page);
    }
}
