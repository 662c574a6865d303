/*
 * Pairs a View with a Presenter that updates an avatar URL or fetches user info by latitude and
 * longitude. The View's two success overloads, for AvatarBean and UserBean, are chosen by argument
 * type.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.AvatarBean;
import com.selletec.alvalix.logic.model.UserBean;

/*修改头像*/
public interface AvatarContact {
    interface View extends BaseView {

        void success(AvatarBean bean);

        void success(UserBean bean);

        void fail(String msg);

    }

    interface Presenter {

        void updateAvatar(String avatarUrl);

        void getUserInfo(String lat, String lng);

    }
}
