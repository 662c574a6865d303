/*
 * Pairs a View with a Presenter for logout, version check, avatar update and file download. The
 * View gives downloads their own progress, success(File) and downFail callbacks, apart from the
 * general fail callback.
 */
package com.selletec.alvalix.module.contact;

import com.selletec.alvalix.base.BaseView;
import com.selletec.alvalix.module.model.bean.AvatarBean;
import com.selletec.alvalix.logic.model.VersionBean;

import java.io.File;

/*设置*/
public interface SettingContact {
    interface View extends BaseView {

        void downFail(String msg);

        void logoutSuccess();

        void progress(int progress, long total);

        void success(VersionBean bean);

        void success(AvatarBean bean);

        void success(File bean);

        void fail(String msg);

    }

    interface Presenter {

        void logout();

        void checkVersion();

        void updateAvatar(String avatarUrl);

        void downLoadFile(String savePath, String url, String fileName);
    }
}
