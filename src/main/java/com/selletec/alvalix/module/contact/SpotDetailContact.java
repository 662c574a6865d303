/*
 * Pairs a View that takes a SpotBean or failure text with a Presenter that fetches one spot by its
 * id.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.logic.model.SpotBean;

/*兴趣点*/
public interface SpotDetailContact {
    interface View extends BaseView {

        void success(SpotBean bean);

        void fail(String msg);
    }

    interface Presenter {

        void getSpotInfo(String spotId);
    }
}
