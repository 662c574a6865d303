/*
 * Pairs a View with a Presenter that uploads by URL and adds feedback with content and an image.
 * The View has String and ImageBean success overloads.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.ImageBean;

/*反馈*/
public interface FeedbackContact {
    interface View extends BaseView {

        void success(String msg);

        void success(ImageBean bean);

        void fail(String msg);

    }

    interface Presenter {

        void addFeedback(String content,String image);

        void upload(String url);

    }
}
