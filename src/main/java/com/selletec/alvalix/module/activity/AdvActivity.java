/*
 * Shows a full-screen advertisement for a short countdown and then closes itself. initData reads
 * an optional parcelable ad from the intent, loads its image, takes its display length from
 * adv_show_time, and starts an interval that counts down on the skip label and finishes the screen
 * on the last tick. Tapping the image opens a target screen chosen by page_type, while skip and
 * close finish at once. The interval is started and cancelled through static RxTimerUtil calls,
 * and onDestroy stops it.
 */
package com.selletec.alvalix.module.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.alvalix.R;
import com.selletec.alvalix.ui.personnalCenter.InviteFriendActivity;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.module.contact.AdvContact;
import com.selletec.alvalix.module.model.bean.AdvBean;
import com.selletec.alvalix.module.presenter.AdvPresenter;
import com.selletec.alvalix.utils.CommonUtil;
import com.selletec.alvalix.utils.GlideUtils;
import com.selletec.alvalix.utils.RxTimerUtil;

public class AdvActivity extends BaseActivity<AdvPresenter> implements AdvContact.View{
    @BindView(R.id.iv_adv)
    ImageView ivAdv;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.ll_content)
    RelativeLayout llContent;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private AdvBean adv;
    /**
     * Countdown length used when the intent carries no ad.
     */
    private int showTime = 3;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_adv;
    }

    @Override
    protected AdvPresenter initPresenter() {
        return new AdvPresenter();
    }

    @Override
    protected void initData() {
        adv = getIntent().getParcelableExtra("adv");
        if (adv != null){
            GlideUtils.displayImageNormal(adv.adv_image, ivAdv);
            // The show time arrives as a string; a non-numeric value makes parseInt throw
            // NumberFormatException.
            showTime = Integer.parseInt(adv.adv_show_time);
        }
        tvSkip.setText("跳过"+showTime);
        RxTimerUtil.interval(1, new RxTimerUtil.IRxNext() {
            @Override
            public void doNext(long number) {
                // Tick n shows showTime - n - 1; with showTime 3, tick 0 shows 2, tick 1 shows 1,
                // and tick 2 shows 0 and matches showTime - 1, so the screen finishes.
                tvSkip.setText("跳过"+(showTime - number-1));
                if (number == (showTime-1)){
                    finish();
                }
            }
        });

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void showDialog() {
        displayDialog();
    }

    @Override
    public void hideDialog() {
        dissmissDialog();
    }

    /**
     * Shows the message as a toast and closes the screen.
     */
    @Override
    public void success(String message) {
        toast(message);
        finish();
    }

    @Override
    public void fail(String errorMsg) {

    }

    @OnClick({R.id.iv_adv, R.id.tv_skip, R.id.iv_close})
    public void onViewClicked(View view) {
        // Taps are ignored whenever CommonUtil.throttleFirst returns false.
        if (!CommonUtil.throttleFirst()) return;
        switch (view.getId()) {
            case R.id.iv_adv:
                if (adv != null){
                    // page_type "1" opens the invite screen, "2" opens the web view with type "13"
                    // plus the ad's content and title, and any other value does nothing.
                    switch (adv.page_type){
                        case "1":
                            startActivity(new Intent(this, InviteFriendActivity.class));
                            break;
                        case "2":
                            if (adv != null)
                            startActivity(new Intent(this,MyWebViewActivity.class)
                                    .putExtra("type","13")
                                    .putExtra("content",adv.adv_content)
                                    .putExtra("title",adv.title));
                            break;
                    }
                }
                break;
            case R.id.tv_skip:
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the interval so that later ticks cannot update the label or call finish after the
        // screen is destroyed.
        RxTimerUtil.cancel();
    }
}
