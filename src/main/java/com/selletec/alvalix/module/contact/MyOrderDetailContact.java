/*
 * Pairs a View with a Presenter that loads an order's detail and the comment tags and adds a
 * comment log. Its three success overloads take OrderDetailBean, List<CommentBean> and String, and
 * are chosen by argument type.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.CommentBean;
import com.selletec.alvalix.logic.model.OrderDetailResponse.OrderDetailBean;

import java.util.List;

/*行程详情*/
public interface MyOrderDetailContact {
    interface View extends BaseView {

        void success(OrderDetailBean bean);

        void success(List<CommentBean> bean);

        void success(String msg);

        void fail(String msg);
    }

    interface Presenter {

        void getOrderDetail(String orderId);

        void getCommentTags();

        void addCommentLog(String contentFlag, String content, String orderId, String score);
    }
}
