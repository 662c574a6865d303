/*
 * Collects a real name and an identity-card number, checks the number's format locally, then hands
 * both to the presenter for verification. It reacts to the presenter's success or failure
 * callbacks. A text watcher on each field keeps the submit button enabled only while both fields
 * hold non-blank text. On success it records the verified state and opens one of two screens,
 * chosen by the stored deposit-card flag. On a failure with code 112 it shows a dialog with the
 * submitted values; any other code shows a toast.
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

import com.selletec.alvalix.R;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.module.contact.RealNameContact;
import com.selletec.alvalix.module.presenter.RealNamePresenter;
import com.selletec.alvalix.utils.CommonUtil;
import com.selletec.alvalix.utils.SPUtil;
import com.selletec.alvalix.utils.Validator;
import com.selletec.alvalix.widget.CustomTitleBar;
import com.selletec.alvalix.widget.dialog.NoticeDialog5;

public class RealNameActivity extends BaseActivity<RealNamePresenter> implements RealNameContact.View {
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.edt_real_name)
    EditText edtRealName;
    @BindView(R.id.edt_id_card)
    EditText edtIdCard;
    @BindView(R.id.tv_certification)
    TextView tvCertification;
    @BindView(R.id.iv_real_name)
    ImageView ivRealName;
    /**
     * name and idCard are captured at submit time so fail() can show exactly what was sent.
     */
    private String name;
    private String idCard;
    private String from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected RealNamePresenter initPresenter() {
        return new RealNamePresenter();
    }

    @Override
    protected void initData() {
        from = getIntent().getStringExtra("from");
        // A stored value of 1 swaps the step image. Any other value, including the default 0 when
        // the key is absent, keeps the layout's image.
        int hasDepositCard = SPUtil.getInstance().getInt("has_deposit_card", 0);
        if (hasDepositCard == 1) {
            ivRealName.setImageResource(R.mipmap.step_011);
        }
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        edtRealName.addTextChangedListener(new MyTextWatcher());
        edtIdCard.addTextChangedListener(new MyTextWatcher());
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
    public void success(String msg) {
        finish();
        // verify_state is stored before the next screen starts, so that screen reads it as 1.
        SPUtil.getInstance().putInt("verify_state",1);
        // has_deposit_card is read again here, so the branch uses the value stored when the
        // callback runs.
        int hasDepositCard = SPUtil.getInstance().getInt("has_deposit_card", 0);
        if (hasDepositCard == 1) {
            startActivity(new Intent(this,RegiestFinishActivity.class));
        }else {
            startActivity(new Intent(this,DepositRechargeActivity.class));
        }
    }

    @Override
    public void fail(String msg, int code) {
        // Code 112 gets a dialog with the submitted name and number. Every other code only shows
        // msg as a toast.
        if (code == 112){
            NoticeDialog5.Builder builder = new NoticeDialog5.Builder(this);
            builder.setContent(name,idCard,msg);
            builder.create().show();
        }else {
            toast(msg);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_certification)
    public void onViewClicked() {
        if (!CommonUtil.throttleFirst()) {
            return;
        }

        // The values are trimmed the same way the watcher trims them. An empty name is not
        // rechecked here, because the disabled button already blocks that case.
        name = edtRealName.getText().toString().trim();
        idCard = edtIdCard.getText().toString().trim();
        // Only the number's format is checked locally; if it fails, no request is sent.
        if (!Validator.isIDCard(idCard)){
            toast("请正确输入身份证号");
            return;
        }
        mPresenter.identity(name, idCard);
    }


    /**
     * One instance is attached to each field, and each instance checks both fields, so editing
     * either one re-evaluates the button.
     */
    public class MyTextWatcher implements TextWatcher {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String nameText = edtRealName.getText().toString().trim();
            String idCardText = edtIdCard.getText().toString().trim();
            // Example: with a name of "A" and a number of only spaces, the number trims to empty,
            // so the button stays disabled.
            if (!TextUtils.isEmpty(nameText) && !TextUtils.isEmpty(idCardText)) {
                tvCertification.setEnabled(true);
            } else {
                tvCertification.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }
}
