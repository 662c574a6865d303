package com.selletec.alvalix.module.presenter;

import android.os.Bundle;

import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.base.DataCallback;
import com.selletec.alvalix.base.FileDownLoadObserver;
import com.selletec.alvalix.base.NoDataModel;
import com.selletec.alvalix.common.ApiConstant;
import com.selletec.alvalix.logic.model.VersionBean;
import com.selletec.alvalix.module.contact.SettingContact;
import com.selletec.alvalix.module.model.UserModel;
import com.selletec.alvalix.module.model.bean.AvatarBean;
import com.selletec.alvalix.utils.DownloadUtils;

import java.io.File;

public class SettingPresenter extends BasePresenter<SettingContact.View> implements SettingContact.Presenter {
    UserModel userModel;

    @Override
    public void onCreate() {
        userModel = new UserModel();
    }

    @Override
    public void logout() {
        userModel.logout(new DataCallback<NoDataModel>() {
            @Override
            public void onSuccess(NoDataModel model) {
                if (isAttach())
                    mView.logoutSuccess();
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach())
                    mView.fail(msg);
            }
        });
    }

    @Override
    public void checkVersion() {
        userModel.version(new DataCallback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean bean) {
                if (isAttach())
                    mView.success(bean);
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach())
                    mView.fail(msg);
            }
        });
    }

    @Override
    public void updateAvatar(String avatarUrl) {
        userModel.updateAvatar(avatarUrl, new DataCallback<AvatarBean>() {
            @Override
            public void onSuccess(AvatarBean bean) {
                if (isAttach())
                    mView.success(bean);
            }

            @Override
            public void onFailure(String msg, int code) {
                if (isAttach())
                    mView.fail(msg);
            }
        });
    }

    @Override
    public void downLoadFile(String savePath, String url, String fileName) {
        new DownloadUtils(ApiConstant.API_BASE_URL).download(url, savePath, fileName, new FileDownLoadObserver<File>() {
            @Override
            public void onDownLoadSuccess(File file) {
                if (isAttach())
                    mView.success(file);
            }

            @Override
            public void onDownLoadFail(Throwable throwable) {
                if (isAttach())
                    mView.downFail("下载失败，请重新下载");
            }

            @Override
            public void onProgress(int progress, long total) {
                if (isAttach())
                    mView.progress(progress, total);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
