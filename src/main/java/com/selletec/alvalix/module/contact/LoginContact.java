/*
 * Pairs a View with a Presenter that gets a code, registers and logs in. The View separates
 * success(UserBean) from loginsuccess(UserBean), so two outcomes that carry the same bean type get
 * distinct callbacks.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.logic.model.SmsCode;
import com.selletec.alvalix.logic.model.UserBean;

/*登录，注册，忘记密码*/
public interface LoginContact {
    interface View extends BaseView {

        void success(SmsCode bean);

        void success(UserBean bean);
        void loginsuccess(UserBean bean);

        void fail(String msg);

    }

    interface Presenter {

        void getCode(String phone);

        void register(String password, String phone, String code, String invite);

        void login(String code, String phone);

    }
}
