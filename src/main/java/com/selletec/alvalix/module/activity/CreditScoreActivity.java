/*
 * Shows the user's credit score screen. initData asks the presenter for credit info, and the
 * presenter answers through success with a ScoreBean or through fail with a message. success picks
 * the arc colours, the tip background, the status text and the icon from the bean's type. It then
 * copies the score, the two order counts and an HTML explanation into views that ButterKnife binds
 * in onCreate.
 */
package com.selletec.alvalix.module.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selletec.alvalix.R;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.module.contact.CreditScoreContact;
import com.selletec.alvalix.module.model.bean.ScoreBean;
import com.selletec.alvalix.module.presenter.CreditScorePresenter;
import com.selletec.alvalix.widget.ArcView;
import com.selletec.alvalix.widget.CustomTitleBar;

public class CreditScoreActivity extends BaseActivity<CreditScorePresenter> implements CreditScoreContact.View {


    /**
     * The view fields below are filled from their layout ids by ButterKnife.bind in onCreate, and
     * they are null until that call runs.
     */
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_credit_desc)
    TextView tvCreditDesc;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_outstand_order)
    TextView tvOutstandOrder;
    @BindView(R.id.tv_improper_parking)
    TextView tvImproperParking;
    @BindView(R.id.tv_uncivilized_parking)
    TextView tvUncivilizedParking;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.arc_bg)
    ArcView arcBg;
    @BindView(R.id.tv_score)
    TextView tvScore;

    @Override
    protected CreditScorePresenter initPresenter() {
        return new CreditScorePresenter();
    }

    /**
     * The loading-dialog hooks are left empty, so the credit request shows no progress indicator.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void hideDialog() {

    }

    @Override
    protected void initData() {
        // This is the only request the screen makes; its reply comes back through success or fail.
        mPresenter.getCreditInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binding looks the ids up in this window's decor view, as the binding class shows, so the
        // layout must already be set when this runs after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    @Override
    public void success(ScoreBean bean) {
        int type = bean.type;
        // Types 1, 2 and 3 each set both arc colours and a status text. Types 2 and 3 also swap
        // the tip background, and only type 3 changes the icon. Any other type leaves the layout's
        // defaults.
        switch (type) {

            case 1:
                arcBg.setmBgColor(getResources().getColor(R.color.color25BF64), getResources().getColor(R.color.color25BF64));
                tvCreditDesc.setText("你的信用记录非常棒！");
                break;
            case 2:
                tvTip.setBackgroundResource(R.drawable.shape_normal_left_right);
                arcBg.setmBgColor(getResources().getColor(R.color.color_FE8E34), getResources().getColor(R.color.color_FE8E34));
                tvCreditDesc.setText("请保持良好的用车行为！");
                break;
            case 3:
                tvTip.setBackgroundResource(R.drawable.shape_low_left_right);
                arcBg.setmBgColor(getResources().getColor(R.color.color_FE5B41), getResources().getColor(R.color.color_FE5B41));
                tvCreditDesc.setText("你的信用分过低，无法用车!");

                ivIcon.setImageResource(R.mipmap.cry_cicon);
                break;
        }

        // The score and counts are set after the switch, so they update even when no type case
        // matched.
        tvScore.setText(bean.credit_point);
        tvOutstandOrder.setText(bean.unsettled_order);
        tvImproperParking.setText(bean.Illegal_order);
        // Html.fromHtml(String) is deprecated from API 24 (N), so the overload that takes a flag
        // is used from there, and the old overload below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvExplain.setText(Html.fromHtml(bean.explain, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tvExplain.setText(Html.fromHtml(bean.explain));
        }
    }

    /**
     * A failure is ignored here: the screen keeps its layout defaults and shows no message.
     */
    @Override
    public void fail(String msg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_score;
    }

}
