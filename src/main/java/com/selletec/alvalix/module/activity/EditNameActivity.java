/*
 * Edits the user's nickname. The field is prefilled from the stored "nickname", and typing is
 * limited to letters, digits, CJK characters and underscore, up to 12 characters. Tapping the
 * title's right text sends the trimmed name to the presenter. Only after success is the name saved
 * locally and returned to the caller as the "name" extra with RESULT_OK; a failure just shows the
 * message.
 */
package com.selletec.alvalix.module.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.selletec.alvalix.R;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.module.contact.EditInfoContact;
import com.selletec.alvalix.module.presenter.EditInfoPresenter;
import com.selletec.alvalix.utils.SPUtil;
import com.selletec.alvalix.widget.CustomTitleBar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditNameActivity extends BaseActivity<EditInfoPresenter> implements EditInfoContact.View {


    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.edt_name)
    EditText edtName;
    private SPUtil spUtil;

    @Override
    protected EditInfoPresenter initPresenter() {
        return new EditInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_name;
    }

    @Override
    protected void initData() {
        spUtil = SPUtil.getInstance();
        String name = spUtil.getString("nickname");
        if (!TextUtils.isEmpty(name)) {
            edtName.setText(name);
            // Places the cursor after the prefilled text.
            edtName.setSelection(name.length());
        }
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(view -> finish());
        titleBar.getRightText().setTextColor(getResources().getColor(R.color.color_233E55));
        titleBar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = edtName.getText().toString().trim();
                mPresenter.editName(name);
            }
        });

        // Returning "" drops the whole inserted chunk when any character falls outside ASCII
        // letters, digits, underscore or U+4E00 to U+9FA5. Pasting "ab!" therefore inserts nothing
        // and shows a toast, while returning null keeps the input as typed.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");
                Matcher matcher = pattern.matcher(source);
                if (matcher.find()) {
                    toast("只能输入汉字,英文，数字");
                    return "";
                }
                return null;
            }
        };
        // Filters run in array order, so the character check sees the raw insertion before
        // LengthFilter trims the text to 12 characters.
        edtName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(12)});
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
        toast(msg);
        // Re-reads the field instead of reusing the value that was sent; the two match unless the
        // text changed while the request was pending.
        String name = edtName.getText().toString().trim();
        spUtil.putString("nickname", name);
        Intent intent = new Intent();
        intent.putExtra("name", name);
        // The caller receives the new name in the result intent under "name".
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void fail(String msg) {
        toast(msg);
    }
}
