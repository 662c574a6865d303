/*
 * Pairs a View with a Presenter that loads fault types and reports a fault with six string fields.
 * The View has String and List<FaultTypeBean> success overloads.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.FaultTypeBean;

import java.util.List;

/*故障反馈*/
public interface FaultContact {
    interface View extends BaseView {

        void success(String bean);

        void success(List<FaultTypeBean> bean);

        void fail(String msg);

    }

    interface Presenter {

        void reportFault(String bikeNo, String faultType, String content, String phone, String image,String orderId);

        void getFaultTypeList();

    }
}
