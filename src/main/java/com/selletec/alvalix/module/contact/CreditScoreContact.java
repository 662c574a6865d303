/*
 * Pairs a View that takes a ScoreBean or failure text with a Presenter whose single request takes
 * no arguments.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.ScoreBean;

/*信用分*/
public interface CreditScoreContact {
    interface View extends BaseView {

        void success(ScoreBean bean);

        void fail(String msg);

    }

    interface Presenter {

        void getCreditInfo();
    }
}
