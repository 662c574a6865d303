/*
 * Pairs a View with a Presenter that uploads an image by URL and type and submits identity
 * verification. The View has ImageBean and String success overloads.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.ImageBean;

/*提交认证*/
public interface SubmitContact {
    interface View extends BaseView {

        void success(ImageBean bean);

        void success(String bean);

        void fail(String msg);

    }

    interface Presenter {

        void upload(String url, String type);

        void identityVerify(String phone,String code,String idcardImg1,String idcardImg2);
    }
}
