/*
 * Shows the stored mobile number with its middle digits hidden and lets the user leave for the
 * change-number screen.
 */
package com.selletec.alvalix.module.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.alvalix.R;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.utils.CommonUtil;
import com.selletec.alvalix.utils.SPUtil;
import com.selletec.alvalix.widget.CustomTitleBar;

public class PhoneActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_change_phone)
    TextView tvChangePhone;

    @Override
    protected void initData() {
        // Reads the value saved under "mobile". The masking below needs at least seven characters;
        // for example, 12345678901 becomes 123****8901.
        String phone = SPUtil.getInstance().getString("mobile");
        // mask the four digits after the first three
        String newPhone = phone.substring(0, 3) + "****" + phone.substring(7);
        tvPhone.setText(newPhone);

    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone;
    }

    /**
     * No presenter is created, because this screen only reads local storage.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {
        dissmissDialog();
    }


    @OnClick(R.id.tv_change_phone)
    public void onViewClicked() {
        // When throttleFirst() returns false, a recent tap was already handled, so this tap is
        // ignored.
        if (!CommonUtil.throttleFirst()) {
            return;
        }
        // finish() only marks the activity to close, so startActivity still runs from this context
        // and this screen is not left in the back stack.
        finish();
        startActivity(new Intent(PhoneActivity.this,ChangePhoneActivity.class));
    }
}
