/*
 * Pairs a View with a Presenter that requests a parking area by latitude and longitude. The View
 * has ParkAreaBean and String success overloads beside a separately named fail that also takes a
 * String.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.logic.model.ParkAreaBean;

/*设备目的地*/
public interface DestinationContact {
    interface View extends BaseView {

        void success(ParkAreaBean bean);

        void fail(String msg);

        void success(String msg);

    }

    interface Presenter {

        void getParkingArea(String lat, String lng);


    }
}
