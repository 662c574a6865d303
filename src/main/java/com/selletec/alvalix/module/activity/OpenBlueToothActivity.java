/*
 * Shows the activity_open_bluetooth layout with a back button in the title bar. It creates a
 * SettingPresenter but calls nothing on it, and its data setup and loading-dialog hooks do
 * nothing.
 */
package com.selletec.alvalix.module.activity;

import butterknife.BindView;

import com.selletec.alvalix.R;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.module.presenter.SettingPresenter;
import com.selletec.alvalix.widget.CustomTitleBar;

public class OpenBlueToothActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_bluetooth;
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(v -> finish());
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }
}
