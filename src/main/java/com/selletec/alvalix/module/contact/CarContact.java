/*
 * Pairs a View that takes a CarBean or failure text with a Presenter that looks up a bikeNo at a
 * given latitude and longitude.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.CarBean;

/*单车*/
public interface CarContact {
    interface View extends BaseView {

        void success(CarBean bean);

        void fail(String msg);

    }

    interface Presenter {

        void getCarInfo(String bikeNo, String lat, String lng);
    }
}
