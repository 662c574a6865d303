/*
 * Shows the recharge screen and runs a three-step payment. A click on tv_recharge sends the chosen
 * option's recharge_amount through the presenter. The returned DepositBean's pdr_sn is then used
 * to ask for a payment statement on the channel selected by payType, and PayUtils receives that
 * statement. A payType 2 payment reports back as a WxPayResult posted on EventBus, and a payType 1
 * payment reports back as a message to mHandler. On success, either path sets result code 2 and
 * finishes. The shared isPayIng flag blocks a second request while one is outstanding, and the
 * option list is filtered against an order_amount passed in by the caller.
 */
package com.selletec.alvalix.module.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selletec.alvalix.R;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.module.adapter.RechargeListAdapter;
import com.selletec.alvalix.module.contact.RechargeContact;
import com.selletec.alvalix.ui.eventbean.WxPayResult;
import com.selletec.alvalix.module.model.bean.DepositBean;
import com.selletec.alvalix.module.model.bean.RechargeBean;
import com.selletec.alvalix.logic.model.WxPayResponse.WxPayBean;
import com.selletec.alvalix.module.model.bean.ZfbPayBean;
import com.selletec.alvalix.module.presenter.RechargePresenter;
import com.selletec.alvalix.utils.DoubleUtils;
import com.selletec.alvalix.utils.PayResult;
import com.selletec.alvalix.utils.PayUtils;
import com.selletec.alvalix.utils.SPUtil;
import com.selletec.alvalix.widget.CustomTitleBar;
import com.selletec.alvalix.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 充值界面
 */
public class RechargeActivity extends BaseActivity<RechargePresenter> implements RechargeContact.View {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_recharge_aggrement)
    TextView tvRechargeAggrement;
    @BindView(R.id.tv_freeze)
    TextView tv_freeze;
    @BindView(R.id.recy_recharge)
    RecyclerView recyRecharge;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.tv_wechat_pay)
    TextView tvWechatPay;
    @BindView(R.id.iv_wechat_selected)
    ImageView ivWechatSelected;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.tv_ali_pay)
    TextView tvAliPay;
    @BindView(R.id.iv_ali_selected)
    ImageView ivAliSelected;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    private RechargeListAdapter adapter;

    /**
     * Selects the channel used in success(DepositBean): 2 calls wxPay and 1 calls zfbPay. It
     * starts at 2, so a recharge made without tapping either row goes through wxPay.
     */
    private int payType = 2;
    private RechargeBean rechargeBean;
    /**
     * Comes from the starting intent and is null when the extra is absent. When it is non-empty,
     * success(List) keeps only the options whose real_amount is greater than it.
     */
    private String order_amount;
    private String available_deposit;

    @Override
    protected RechargePresenter initPresenter() {
        return new RechargePresenter();
    }

    @Override
    protected void initData() {
        // the layout, shared with the current screen, hides the views this screen uses; the current screen's own are hidden here
        rlWechat.setVisibility(View.VISIBLE);
        ivWechat.setVisibility(View.VISIBLE);
        tvWechatPay.setVisibility(View.VISIBLE);
        ivWechatSelected.setVisibility(View.VISIBLE);
        rlAli.setVisibility(View.VISIBLE);
        ivAli.setVisibility(View.VISIBLE);
        tvAliPay.setVisibility(View.VISIBLE);
        ivAliSelected.setVisibility(View.VISIBLE);
        tvRechargeAggrement.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_balance).setVisibility(View.GONE);
        findViewById(R.id.tv_given_money).setVisibility(View.GONE);
        findViewById(R.id.tv_my_balance_text).setVisibility(View.GONE);
        findViewById(R.id.tvRefund).setVisibility(View.GONE);
        // Both values are read before the list request, so the filter in success(List) can use
        // order_amount when the response arrives.
        order_amount = getIntent().getStringExtra("order_amount");
        available_deposit = SPUtil.getInstance().getString("available_deposit");
        // Registered here and unregistered in onDestroy, so onMessageEvent only receives events
        // during that window.
        EventBus.getDefault().register(this);
        recyRecharge.setLayoutManager(new GridLayoutManager(this, 2));
        int space = getResources().getDimensionPixelSize(R.dimen.dp_10);
        recyRecharge.addItemDecoration(new SpaceItemDecoration(space, 2));
        adapter = new RechargeListAdapter(R.layout.item_recharge);
        recyRecharge.setAdapter(adapter);
        // Asynchronous; the result arrives in success(List) or in fail.
        mPresenter.getRechargeList();

        // A negative value is shown as an amount owed. For example, "-12.5" gives -12.5, and 12.5
        // is formatted into R.string.owe. A value of zero or more leaves tv_freeze as the layout
        // set it.
        double dp_freeze = DoubleUtils.String2Double(available_deposit);
        if (dp_freeze < 0) {
            String strK = getString(R.string.owe, dp_freeze * (-1) + "");
            SpannableString spannableString = new SpannableString(strK);
            // Colours the text from character index 2 to the end, so the first two characters keep
            // the default colour.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorFF5656)), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_freeze.setText(spannableString);
            tv_freeze.setVisibility(View.VISIBLE);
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
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only records the choice in the adapter; the tv_recharge branch reads it back
                // through getSelectPosition.
                RechargeActivity.this.adapter.setSelectPosition(position);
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayResult event) {
        // Clears the guard first, so any result, including failure or cancel, lets the user try
        // again.
        isPayIng = false;
        // 0: success, -2: cancelled by user, others: failure
        switch (event.getError_code()) {
            case 0:
                // Result code 2 tells the calling screen that the recharge succeeded; the mHandler
                // path uses the same code.
                setResult(2);
                finish();
                toast("充值成功");
                break;
            case -2:
                toast("取消支付");
                break;
            default:
                toast("支付失败");
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Guard against sending a second recharge request. It is set only after a request is sent. It
     * is cleared in onResume, onMessageEvent and mHandler, so returning to this screen re-enables
     * the button.
     */
    boolean isPayIng = false;

    @OnClick({R.id.rl_wechat, R.id.rl_ali, R.id.tv_recharge, R.id.tv_recharge_aggrement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wechat:
                payType = 2;
                ivWechatSelected.setImageResource(R.mipmap.ic_selected);
                ivAliSelected.setImageResource(R.mipmap.ic_unselected);
                break;
            case R.id.rl_ali:
                payType = 1;
                ivAliSelected.setImageResource(R.mipmap.ic_selected);
                ivWechatSelected.setImageResource(R.mipmap.ic_unselected);
                break;
            case R.id.tv_recharge:
                if (!isPayIng) {
                    int selectPosition = adapter.getSelectPosition();
                    // With no selection (-1), the first option is used. getItemOrNull returns null
                    // for an empty list, so nothing is sent and isPayIng stays false.
                    if (selectPosition == -1) {
                        rechargeBean = adapter.getItemOrNull(0);
                    } else {
                        rechargeBean = adapter.getItem(selectPosition);
                    }
                    if (rechargeBean != null) {
                        // Step one of the chain; the presenter's reply continues in
                        // success(DepositBean).
                        mPresenter.recharge(rechargeBean.recharge_amount);
                        isPayIng = true;
                    }
                }

                break;
            case R.id.tv_recharge_aggrement:
                startActivity(new Intent(this, MyWebViewActivity.class).putExtra("type", "3"));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPayIng = false;
    }


    @Override
    public void success(DepositBean bean) {
        // payType is read when the deposit reply arrives, not when the button was clicked.
        if (payType == 1) {
            mPresenter.zfbPay(bean.pdr_sn);
        } else {
            mPresenter.wxPay(bean.pdr_sn);
        }
    }

    @Override
    public void success(WxPayBean bean) {
        PayUtils.wxPay(bean);
    }

    @Override
    public void success(ZfbPayBean bean) {
        // The outcome comes back to mHandler as a message with what equal to
        // PayUtils.SDK_PAY_FLAG.
        PayUtils.zfbPay(this, mHandler, bean.statement);
    }

    @Override
    public void success(List<RechargeBean> list) {
        List<RechargeBean> rechargeBeanList = new ArrayList<>();
        // Example: order_amount "50" and real_amounts "30", "60" and "100" keep 60 and 100; an
        // option equal to 50 is dropped. An entry that fails to parse is skipped and its stack
        // trace is printed.
        if (!TextUtils.isEmpty(order_amount)) {
            for (RechargeBean item : list) {
                try {
                    if (Double.parseDouble(item.real_amount) > Double.parseDouble(order_amount)) {
                        rechargeBeanList.add(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            rechargeBeanList.addAll(list);
        }
        // If nothing is greater than order_amount, or no entry parsed, the full list is shown
        // instead of an empty grid.
        if (rechargeBeanList.size() == 0) {
            rechargeBeanList.addAll(list);
        }
        // Replaces the adapter's previous data.
        adapter.setNewData(rechargeBeanList);
    }

    @Override
    public void fail(String msg) {
        toast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's views; until it runs they are null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PayUtils.SDK_PAY_FLAG: {
                    isPayIng = false;
                    // msg.obj is cast unchecked to Map<String, String>.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    // 同步返回需要验证的信息
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        setResult(2);
                        finish();
                        toast("充值成功");
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        toast("支付失败");
                    } else {
                        toast("取消支付");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
