/*
 * Shows contact details that its presenter loads and lets the user open the listed site in a
 * browser or dial the listed hotline. initData asks the presenter for the data, and success copies
 * the email, wechat, hotline and web fields into four text views. The click handlers read those
 * same text views back, so the browser and dialer act on whatever text the last success wrote. The
 * title bar's left image closes the screen.
 */
package com.selletec.alvalix.module.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.alvalix.R;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.module.contact.AboutContact;
import com.selletec.alvalix.module.model.bean.AboutBean;
import com.selletec.alvalix.module.presenter.AboutPresenter;
import com.selletec.alvalix.widget.CustomTitleBar;
import com.selletec.alvalix.widget.dialog.CustomDialog;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity<AboutPresenter>implements AboutContact.View{

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.tv_gongzonghao)
    TextView tvGongzonghao;
    @BindView(R.id.tv_email)
    TextView tvEmail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected AboutPresenter initPresenter() {
        return new AboutPresenter();
    }

    @Override
    protected void initData() {
        // Results come back through success or fail below; on fail the views keep whatever text
        // the layout gave them.
        mPresenter.getAbout();
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void showDialog() {
        displayDialog();
    }

    @Override
    public void hideDialog() {
        dissmissDialog();
    }

    @OnClick({R.id.ll_site, R.id.ll_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_site:
                // The URL comes from the displayed text, not from a stored field, so it is only as
                // current as the last success call.
                String site = tvSite.getText().toString().trim();
                if (!site.contains("http")){
                    site = "https://"+site;
                }
                Uri uri = Uri.parse(site);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
                break;
            case R.id.ll_phone:
                showCallDialog();
                break;
        }
    }

    /**
     * Asks for confirmation before dialing, showing the number as the dialog message; cancel only
     * dismisses the dialog.
     */
    private void showCallDialog() {
        String phone = tvPhone.getText().toString().trim();
        new CustomDialog.Builder(this)
                .setTitle("确认要拨打？")
                .showIcon(false)
                .setMessage(phone)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call, so no call permission is needed; the number is the
                        // hotline text read when the dialog was built.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .create(R.layout.custom_dialog_layout2)
                .show();

    }

    /**
     * Fills the four contact views straight from the bean; the click handlers depend on the
     * hotline and web values landing here.
     */
    @Override
    public void success(AboutBean bean) {
        tvEmail.setText(bean.email);
        tvGongzonghao.setText(bean.wechat);
        tvPhone.setText(bean.hotline);
        tvSite.setText(bean.web);

    }

    /**
     * Errors are ignored here: no message is shown and the views stay unchanged.
     */
    @Override
    public void fail(String errorMsg) {

    }
}
