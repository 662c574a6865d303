/*
 * Lets the user pay a deposit or buy a deposit card through WeChat Pay or Alipay. initData reads
 * the deposit amount, loads the card list through the presenter and registers on EventBus. Tapping
 * pay orders either a card, if one was tapped, or the plain deposit. The presenter's order
 * replies, success(DepositBean) and success(PayBean), request pay parameters for the chosen
 * payType, and PayUtils takes them. Alipay results come back through mHandler and WeChat results
 * as a WxPayResult event; on success each one closes this screen and opens RegiestFinishActivity.
 * isPayIng stops repeat orders while a request is in flight.
 */
package com.selletec.alvalix.module.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selletec.alvalix.R;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.module.adapter.RechargeListAdapter2;
import com.selletec.alvalix.module.contact.DepositContact;
import com.selletec.alvalix.ui.eventbean.WxPayResult;
import com.selletec.alvalix.module.model.bean.DepositBean;
import com.selletec.alvalix.module.model.bean.DepositCardBean;
import com.selletec.alvalix.module.model.bean.PayBean;
import com.selletec.alvalix.logic.model.WxPayResponse.WxPayBean;
import com.selletec.alvalix.module.model.bean.ZfbPayBean;
import com.selletec.alvalix.module.presenter.DepositPresenter;
import com.selletec.alvalix.utils.PayResult;
import com.selletec.alvalix.utils.PayUtils;
import com.selletec.alvalix.utils.SPUtil;
import com.selletec.alvalix.widget.CustomTitleBar;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值押金
 */
public class DepositRechargeActivity extends BaseActivity<DepositPresenter> implements DepositContact.View, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.iv_wechat_selected)
    ImageView iv_wechat_selected;
    @BindView(R.id.iv_ali_selected)
    ImageView iv_ali_selected;
    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.recy_recharge)
    RecyclerView recyRecharge;
    @BindView(R.id.ll_card)
    LinearLayout ll_card;

    /**
     * Every branch that reads this sends 2 to Alipay and any other value to WeChat. It starts at
     * 1, so WeChat is used until Alipay is chosen with the radio group or the pay rows.
     */
    private int payType = 1;
    /**
     * This locks the pay button. It is set only after a request is sent, and cleared in onResume,
     * in fail and when any payment result arrives.
     */
    boolean isPayIng = false;
    /**
     * This is the amount passed to mPresenter.deposit: the intent extra if it is present,
     * otherwise the saved deposit_value, which can be an empty string.
     */
    private String deposit;
    private DepositCardBean rechargeBean;
    private RechargeListAdapter2 adapter;
    /**
     * This becomes true on the first card tap and nothing here sets it back, so once a card is
     * tapped, every later pay orders a card.
     */
    private boolean isSlectCard = false;

    private SPUtil spUtil;

    @Override
    protected DepositPresenter initPresenter() {
        return new DepositPresenter();
    }

    @Override
    protected void initData() {
        spUtil = SPUtil.getInstance();

        String sdeposit = getIntent().getStringExtra("deposit");

        // A missing or empty extra falls back to the value stored under deposit_value.
        if (TextUtils.isEmpty(sdeposit)) {
            deposit = spUtil.getString("deposit_value", "");

        } else {
            deposit = sdeposit;

        }
        spUtil.getInt("has_deposit_card");


        ll_card.setVisibility(View.VISIBLE);
        recyRecharge.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RechargeListAdapter2(R.layout.item_recharge2);
        recyRecharge.setAdapter(adapter);
        // The card list arrives in success(List) and replaces the adapter's data.
        mPresenter.getCardList();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer field is named explicitly because the callback's adapter parameter
                // shadows it.
                DepositRechargeActivity.this.adapter.setSelectPosition(position);
                isSlectCard = true;
            }
        });

        // Registration lets onMessageEvent receive WeChat results, and onDestroy removes it.
        EventBus.getDefault().register(this);


    }


    /**
     * 微信支付结果
     *
     * @param result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayResult result) {

        // Code 0 closes this screen and opens RegiestFinishActivity. -2 and every other code each
        // show their own toast, and every path clears isPayIng so pay can be tapped again.
        switch (result.getError_code()) {
            case 0:
                finish();
                isPayIng = false;
                startActivity(new Intent(DepositRechargeActivity.this, RegiestFinishActivity.class));
                break;
            case -2:
                toast("取消支付");
                isPayIng = false;
                break;
            default:
                toast("支付失败");
                isPayIng = false;
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing the lock when the screen comes back to the front lets the user retry if no
        // payment result ever arrived.
        isPayIng = false;
    }

    @Override
    protected void initListener() {

        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rgPay.setOnCheckedChangeListener(this);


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
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Any checked id other than rb_zhifubao selects payType 1.
        if (checkedId == R.id.rb_zhifubao) {
            payType = 2;
        } else {
            payType = 1;
        }
    }

    @Override
    public void success(DepositBean bean) {


        // The reply's pdr_sn is handed to the pay request for the chosen method.
        if (payType == 2) {

            mPresenter.zfbPay(bean.pdr_sn);
        } else {
            mPresenter.wxPay(bean.pdr_sn);
        }
    }

    @Override
    public void success(WxPayBean bean) {
        Log.d("testtt", "cccccc");
        // The outcome of the WeChat payment comes back later as a WxPayResult event, not from this
        // call.
        PayUtils.wxPay(bean);
    }

    @Override
    public void success(ZfbPayBean bean) {

        String body;
        // payType 0 selects body, while the values 1 and 2 that this class sets select statement.
        if (payType == 0) {

            body = bean.body;
        } else {

            body = bean.statement;
        }
        // mHandler is passed so the Alipay result can come back as a message to this activity.
        PayUtils.zfbPay(this, mHandler, body);

    }

    @Override
    public void success(PayBean bean) {
        Log.d("testtt", "88888");

        if (payType == 2) {

            mPresenter.zfbPay(bean.pdr_sn);
        } else {
            Log.d("testtt", "999999:" + bean.pdr_sn);
            mPresenter.wxPay(bean.pdr_sn);
        }


    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case PayUtils.SDK_PAY_FLAG:
                    isPayIng = false;

                    // msg.obj is cast to a string map, and PayResult reads the status and result
                    // strings from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        finish();
                        startActivity(new Intent(DepositRechargeActivity.this, RegiestFinishActivity.class));
                    } else if (TextUtils.equals(resultStatus, "4000")) {

                        // In this branch and the next one, payType 0 selects the authorization
                        // wording, and any other value selects the payment wording.
                        if (payType == 0) {
                            toast("芝麻信用授权失败");
                        } else {
                            toast("支付失败");
                        }

                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误

                        if (payType == 0) {
                            toast("取消芝麻信用授权");
                        } else {
                            toast("取消支付");
                        }
                    }
                    break;
            }

        }

    };


    @OnClick({R.id.rl_wechat, R.id.rl_ali, R.id.tv_pay, R.id.tv_yajin_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wechat:
                payType = 1;
                iv_wechat_selected.setImageResource(R.mipmap.ic_selected);
                iv_ali_selected.setImageResource(R.mipmap.ic_unselected);
                break;
            case R.id.rl_ali:
                payType = 2;
                iv_ali_selected.setImageResource(R.mipmap.ic_selected);
                iv_wechat_selected.setImageResource(R.mipmap.ic_unselected);
                break;
            case R.id.tv_pay:
                // Taps are ignored while a request is pending, so a double tap cannot create two
                // orders.
                if (!isPayIng) {
                    Log.d("testtt", "111111");
                    if (isSlectCard) {
                        int selectPosition = adapter.getSelectPosition();
                        // When the adapter reports -1, the first card is used. getItemOrNull gives
                        // null for an empty list, and then nothing is sent and isPayIng stays
                        // false.
                        if (selectPosition == -1) {
                            Log.d("testtt", "2222");
                            rechargeBean = adapter.getItemOrNull(0);
                        } else {
                            Log.d("testtt", "3333");
                            rechargeBean = adapter.getItem(selectPosition);
                        }
                        if (rechargeBean != null) {
                            Log.d("testtt", "44444:" + rechargeBean.rule_id);
                            mPresenter.depositCardBuy(rechargeBean.rule_id);
                            isPayIng = true;
                        }
                    } else {
                        Log.d("testtt", "55555");
                        // With no card tapped, the plain deposit amount is ordered, even when it
                        // is empty.
                        mPresenter.deposit(deposit);
                        isPayIng = true;
                    }
                }
                break;
            case R.id.tv_yajin_desc:
                //押金说明
                startActivity(new Intent(this, MyWebViewActivity.class).putExtra("type", "2"));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deposit_recharge;
    }


    @Override
    public void success(List<DepositCardBean> list) {
        // setNewData replaces whatever card list the adapter was showing.
        adapter.setNewData(list);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check skips unregistering when this object is not registered.
        if (EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void fail(String msg) {

        // The presenter's message is shown, and the lock is released so the user can retry.
        toast(msg);

        isPayIng = false;
    }
}
