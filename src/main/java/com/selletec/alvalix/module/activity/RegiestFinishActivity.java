/*
 * Shows the post-registration screen. It makes visible the views this screen uses in its layout
 * and changes the header image when the stored has_deposit_card value is 1. tv_getCoupon stays
 * enabled only while the phone field holds non-blank text. tv_skip closes the screen and opens
 * MainActivity. tv_getCoupon checks the number with Validator.isMobile and shows a toast when the
 * check fails.
 */
package com.selletec.alvalix.module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selletec.alvalix.ui.main.MainActivity;
import com.selletec.alvalix.R;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.base.BasePresenter;
import com.selletec.alvalix.utils.SPUtil;
import com.selletec.alvalix.utils.Validator;
import com.selletec.alvalix.widget.CustomTitleBar;

/**
 * @Description: 注册成功界面
 */
public class RegiestFinishActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_getCoupon)
    TextView tvGetCoupon;
    @BindView(R.id.iv_finish_head_icon)
    ImageView ivFinishHeadIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; they stay null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regiest_finish;
    }

    @Override
    protected BasePresenter initPresenter() {
        // Returns no presenter; no shown code here sends requests of its own.
        return null;
    }

    @Override
    protected void initData() {
        // the layout, shared with the current screen, hides the views this screen uses; the current screen's own are hidden here
        tvSkip.setVisibility(View.VISIBLE);
        tvGetCoupon.setVisibility(View.VISIBLE);
        edtPhone.setVisibility(View.VISIBLE);
        ivFinishHeadIcon.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_back).setVisibility(View.GONE);
        // Defaults to 0 when nothing is stored, and only the value 1 changes the header image.
        int has_deposit_card = SPUtil.getInstance().getInt("has_deposit_card", 0);
        if (has_deposit_card == 1) {
            ivFinishHeadIcon.setImageResource(R.mipmap.step_012);
        }
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Keeps tv_getCoupon's enabled state in step with the phone field after every edit.
        edtPhone.addTextChangedListener(new MyTextWatcher());
    }

    @Override
    public void showDialog() {
        displayDialog();
    }

    @Override
    public void hideDialog() {
        dissmissDialog();
    }

    @OnClick({R.id.tv_skip, R.id.tv_getCoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                // finish only schedules this screen's removal, so the following startActivity
                // still runs and MainActivity replaces it.
                finish();
                startActivity(new Intent(RegiestFinishActivity.this, MainActivity.class));
                break;
            case R.id.tv_getCoupon:
                // Trimmed first, so leading or trailing spaces do not make a valid number fail
                // Validator.isMobile.
                String mobile = edtPhone.getText().toString().trim();
                if (!Validator.isMobile(mobile)) {
                    toast("请正确输入手机号");
                    return;
                }
                break;
        }
    }

    /**
     * Inner (non-static) class, because it reads edtPhone and tvGetCoupon from the enclosing
     * activity.
     */
    public class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field's current text instead of s, then trims it. For example, "   "
            // disables the button, and " 1" enables it.
            if (!TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                tvGetCoupon.setEnabled(true);
            } else {
                tvGetCoupon.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
