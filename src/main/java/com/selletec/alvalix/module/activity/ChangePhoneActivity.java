/*
 * Lets the user change the account phone number in two steps: request an SMS code for the entered
 * number, then submit name, ID card, number and code together. Clicks validate the input and hand
 * off to the presenter, which answers through one of the two success overloads or through fail. A
 * successful code request starts a 60-second countdown. Its subscription disables the code button
 * and is also checked by the text watcher, so typing cannot re-enable the button while the
 * countdown runs. A text watcher on all four fields keeps each button's enabled state in step with
 * whether its inputs are filled.
 */
package com.selletec.alvalix.module.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.alvalix.R;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.module.contact.PhoneContact;
import com.selletec.alvalix.logic.model.SmsCode;
import com.selletec.alvalix.module.presenter.PhonePresenter;
import com.selletec.alvalix.utils.Validator;
import com.selletec.alvalix.widget.CustomTitleBar;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ChangePhoneActivity extends BaseActivity<PhonePresenter> implements PhoneContact.View {

    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.edt_id_card)
    EditText edtIdCard;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_verificationCode)
    EditText edtVerificationCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_change)
    TextView tvChange;
    /**
     * The phone number read from the field on either click; each click overwrites it.
     */
    private String phone;
    /**
     * Number of countdown ticks and also the first number shown; there is one tick per second.
     */
    final int count = 60;
    /**
     * The live countdown subscription. It is null before the first code request and disposed once
     * the countdown completes or the screen is destroyed.
     */
    private Disposable mdDisposable;

    @Override
    protected PhonePresenter initPresenter() {
        return new PhonePresenter();
    }

    @Override
    protected void initData() {
        // the layout, shared with the current screen, hides the views this screen uses; the current screen's own are hidden here
        edtPhone.setVisibility(View.VISIBLE);
        edtVerificationCode.setVisibility(View.VISIBLE);
        tvGetCode.setVisibility(View.VISIBLE);
        tvChange.setVisibility(View.VISIBLE);
        // These ids belong to the other screen's views, so they are looked up directly because
        // this class has no fields for them.
        findViewById(R.id.edt_new_phone).setVisibility(View.GONE);
        findViewById(R.id.edt_code).setVisibility(View.GONE);
        findViewById(R.id.tv_get_code).setVisibility(View.GONE);
        findViewById(R.id.tv_change_phone).setVisibility(View.GONE);

    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edtRealName.addTextChangedListener(new MyTextWatcher());
        edtIdCard.addTextChangedListener(new MyTextWatcher());
        edtPhone.addTextChangedListener(new MyTextWatcher());
        edtVerificationCode.addTextChangedListener(new MyTextWatcher());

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
        return R.layout.activity_change_phone;
    }

    @OnClick({R.id.tv_getCode, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                // Empty and malformed numbers are rejected with a toast before any request is
                // sent.
                phone = edtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入新手机号");
                    return;
                }
                if (!Validator.isMobile(phone)) {
                    toast("请正确输入手机号");
                    return;
                }
                mPresenter.getCode(phone);
                break;
            case R.id.tv_change:
                // Checks run in a fixed order: real name, ID card presence and format, phone
                // presence and format, then code. The first failure shows its toast and stops, so
                // each tap shows at most one message.
                String real_name = edtRealName.getText().toString().trim();
                String id_card = edtIdCard.getText().toString().trim();
                phone = edtPhone.getText().toString().trim();
                String code = edtVerificationCode.getText().toString().trim();
                if (TextUtils.isEmpty(real_name)) {
                    toast(getString(R.string.please_input_real_name));
                    return;
                }
                if (TextUtils.isEmpty(id_card)) {
                    toast(getString(R.string.please_input_id_card));
                    return;
                }
                if (!Validator.isIDCard(id_card)) {
                    toast("请正确输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    toast(getString(R.string.please_input_phone));
                    return;
                }
                if (!Validator.isMobile(phone)) {
                    toast("请正确输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    toast(getString(R.string.please_input_code));
                    return;
                }
                mPresenter.updatePhone(phone, code, real_name, id_card);
                break;
        }
    }

    @Override
    public void success(SmsCode codeBean) {
        // Only a successful code reply starts the countdown, so a failed request leaves the button
        // usable.
        countDown();
        toast(codeBean.getAlert());
    }

    @Override
    public void success(String successMsg) {
        // After the number changes the screen closes. On failure, fail only shows the message, so
        // the user can correct the input and retry.
        toast(successMsg);
        finish();
    }


    @Override
    public void fail(String errorMsg) {
        toast(errorMsg);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the timer, so its callbacks no longer touch the views of a destroyed
        // activity.
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
        super.onDestroy();
    }

    public void countDown() {
        // The button is disabled at once, so it cannot be tapped before the first tick.
        tvGetCode.setEnabled(false);
        //参数一  从0递增    参数二  共发射60次      参数三  延迟0发射    参数四   每隔1s发射一次  参数五 时间单位
        mdDisposable = Flowable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The timer ticks off the main thread; observeOn moves these callbacks
                        // onto it so they can update views. Ticks 0 to 59 give labels counting
                        // down from 60 to 1: aLong 0 shows 60 and aLong 59 shows 1.
                        tvGetCode.setText("重新获取(" + (count - aLong) + ")");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs right after the tick that shows 1; it restores the button label and
                        // enables the button again.
                        tvGetCode.setEnabled(true);
                        tvGetCode.setText("获取验证码");
                    }
                })
                .subscribe();
    }

    /**
     * Shared by all four input fields. Each instance re-reads every field, not just the one that
     * changed.
     */
    public class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String real_name = edtRealName.getText().toString().trim();
            String id_card = edtIdCard.getText().toString().trim();
            String phone = edtPhone.getText().toString().trim();
            String code = edtVerificationCode.getText().toString().trim();
            // The code button needs a non-empty phone and no running countdown; whether the number
            // is valid is checked on click.
            if (TextUtils.isEmpty(phone)) {
                tvGetCode.setEnabled(false);
            } else if (mdDisposable == null || mdDisposable.isDisposed()) {
                tvGetCode.setEnabled(true);
            }
            // The change button needs all four fields to be non-empty; their formats are checked
            // only on click.
            if (TextUtils.isEmpty(real_name) || TextUtils.isEmpty(id_card) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                tvChange.setEnabled(false);
            } else {
                tvChange.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

}
