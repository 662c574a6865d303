/*
 * Shows a screen whose one action is a contact-service button that opens the phone dialer; it
 * implements no view contract of its own. initData makes that button visible and hides the back
 * view in the layout.
 */
package com.selletec.alvalix.module.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.alvalix.R;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.module.presenter.ComplaintPresenter;
import com.selletec.alvalix.utils.CommonUtil;
import com.selletec.alvalix.widget.CustomTitleBar;

public class ReviewActivity extends BaseActivity<BasePresenter> {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;

    /**
     * The class is declared with BasePresenter as its type parameter, but this override returns a
     * ComplaintPresenter. The override allows this because the return type is a subtype.
     */
    @Override
    protected ComplaintPresenter initPresenter() {
        return new ComplaintPresenter();
    }

    @Override
    protected void initData() {
        // the layout, shared with the current screen, hides the views this screen uses; the current screen's own are hidden here
        findViewById(R.id.tv_contact_service).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_back).setVisibility(View.GONE);

    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener((view) -> {
            finish();
        });
    }


    @OnClick({R.id.tv_contact_service})
    public void onViewClicked(View view) {
        // Clicks rejected by CommonUtil.throttleFirst() are dropped.
        if (!CommonUtil.throttleFirst()) return;
        switch (view.getId()) {
            case R.id.tv_contact_service:
                // ACTION_DIAL only opens the dialer with the number filled in. The user places the
                // call, so no call permission is needed.
                Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                startActivity(intentPhone);
                break;
        }
    }

    @Override
    public void showDialog() {
        displayDialog();
    }

    @Override
    public void hideDialog() {
        dissmissDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review;
    }

}
