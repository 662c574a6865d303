/*
 * Pairs a View that takes a MessageDetailBean or failure text with a Presenter that fetches one
 * message by its id.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.MessageDetailBean;

/*消息详情*/
public interface MessageDetailContact {
    interface View extends BaseView {

        void success(MessageDetailBean bean);

        void fail(String msg);
    }

    interface Presenter {

        void getMessageDetail(String messageId);
    }
}
