/*
 * Pairs a View that takes an ArticleBean or failure text with a Presenter that fetches an article
 * by type, article and language.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.logic.model.ArticleBean;

/*webview*/
public interface MyWebContact {
    interface View extends BaseView {

        void success(ArticleBean bean);

        void fail(String msg);
    }

    interface Presenter {

        void getArticle(String type, String article, String language);
    }
}
