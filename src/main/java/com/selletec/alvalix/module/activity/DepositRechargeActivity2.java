/*
 * Lets the user pick a deposit card from a list fetched by the presenter and a payment channel,
 * then runs a two-step purchase. A card buy or plain deposit request returns an order number,
 * which goes back to the presenter to get channel-specific pay data for PayUtils. The payType
 * field is set by the radio group or by the two row clicks, and it picks the channel at both
 * steps, so a change between the steps changes which pay request goes out. isPayIng blocks repeat
 * pay taps until fail, the EventBus wx result, the handler's zfb result or onResume clears it. The
 * EventBus registration made in initData is removed in onDestroy.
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
 * 押金充值
 */
public class DepositRechargeActivity2 extends BaseActivity<DepositPresenter> implements DepositContact.View, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.recy_recharge)
    RecyclerView recyRecharge;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R.id.ll_card)
    LinearLayout ll_card;
    @BindView(R.id.iv_wechat_selected)
    ImageView iv_wechat_selected;

    @BindView(R.id.iv_ali_selected)
    ImageView iv_ali_selected;
    private RechargeListAdapter2 adapter;
    /**
     * Channel selector: 2 routes to the zfb path and 1 to wx. The zfb callbacks also test for 0,
     * which switches the data field and the toast wording.
     */
    private int payType = 1;

    /**
     * Card chosen at the last pay tap; only its rule_id is sent to the presenter.
     */
    private DepositCardBean rechargeBean;
    /**
     * Amount for the plain deposit path, set once in initData.
     */
    private String deposit;
    /**
     * True from the moment a pay request is sent until a result, a failure or onResume; while
     * true, tv_pay taps are ignored so a second order is not created.
     */
    boolean isPayIng = false;
    private SPUtil spUtil;

    @Override
    protected DepositPresenter initPresenter() {
        return new DepositPresenter();
    }

    /**
     * Chooses a card purchase over a plain deposit when pay is tapped. It starts true, and item
     * clicks set it true again.
     */
    private boolean isSlectCard = true;

    @Override
    protected void initData() {
        spUtil = SPUtil.getInstance();
        // This local shadows the field. TextUtils.isEmpty treats null as empty, so a missing or
        // blank extra falls back to the saved "deposit_value", or to "" if nothing is saved.
        String deposit = getIntent().getStringExtra("deposit");
        if (TextUtils.isEmpty(deposit)) {
            this.deposit = spUtil.getString("deposit_value", "");
        } else {
            this.deposit = deposit;
        }

        spUtil.getInt("has_deposit_card");
        ll_card.setVisibility(View.VISIBLE);
        recyRecharge.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RechargeListAdapter2(R.layout.item_recharge2);
        recyRecharge.setAdapter(adapter);
        // The list arrives asynchronously in success(List); the adapter is attached first so that
        // callback has a target.
        mPresenter.getCardList();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's own parameter is also named adapter, so the outer field is
                // reached through the class name.
                DepositRechargeActivity2.this.adapter.setSelectPosition(position);
                isSlectCard = true;
            }
        });
        // Needed for onMessageEvent to receive the wx payment outcome.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread. Error code 0 finishes with a success toast, -2 reports a cancel,
     * and any other code reports failure; every case clears isPayIng.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WxPayResult wxPayResult) {
        switch (wxPayResult.getError_code()) {
            case 0:
                finish();
                toast("支付成功");
                isPayIng = false;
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
    protected int getLayoutId() {
        return R.layout.activity_deposit_recharge2;
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(view -> finish());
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

    /**
     * Radio-group route to the channel: only rb_zhifubao gives 2. Any other id, including -1 when
     * the group is cleared, gives 1.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.rb_zhifubao) {
            payType = 2;
        } else {
            payType = 1;
        }
    }

    /**
     * Step two after a plain deposit: the returned pdr_sn goes to the zfb or wx pay request
     * according to payType at this moment.
     */
    @Override
    public void success(DepositBean depositBean) {
        if (payType == 2) {
            mPresenter.zfbPay(depositBean.pdr_sn);
        } else {
            mPresenter.wxPay(depositBean.pdr_sn);
        }
    }

    /**
     * Hands the pay data to PayUtils. The outcome comes back later as a WxPayResult event, not
     * through mHandler.
     */
    @Override
    public void success(WxPayBean wxPayBean) {
        Log.d("testtt", "cccccc");
        PayUtils.wxPay(wxPayBean);
    }

    /**
     * payType 0 selects body; any other value, including the 1 and 2 this class assigns, selects
     * statement. The zfb result is delivered to mHandler.
     */
    @Override
    public void success(ZfbPayBean zfbPayBean) {
        String body;
        if (payType == 0) {
            body = zfbPayBean.body;
        } else {
            body = zfbPayBean.statement;
        }
        PayUtils.zfbPay(this, mHandler, body);
    }

    /**
     * Step two after a card purchase, routed the same way as the DepositBean overload.
     */
    @Override
    public void success(PayBean payBean) {
        Log.d("testtt", "88888");
        if (payType == 2) {
            mPresenter.zfbPay(payBean.pdr_sn);
        } else {
            Log.d("testtt", "999999:" + payBean.pdr_sn);
            mPresenter.wxPay(payBean.pdr_sn);
        }
    }

    /**
     * Preselects row 0, so a pay tap without touching the list buys the first card.
     */
    @Override
    public void success(List<DepositCardBean> list) {
        adapter.setNewData(list);
        adapter.setSelectPosition(0);
    }

    /**
     * Pairs with the register call in initData so the event bus stops holding this activity once
     * it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any presenter error ends the pending payment so that pay can be tapped again.
     */
    @Override
    public void fail(String error) {
        toast(error);
        isPayIng = false;
    }

    /**
     * Coming back from an external pay screen clears the guard even when no result has arrived.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isPayIng = false;
    }

    /**
     * Row clicks set payType directly and swap the check icons; the radio group is not updated
     * here.
     */
    @OnClick({R.id.tv_pay, R.id.rl_ali, R.id.rl_wechat, R.id.tv_yajin_desc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_ali:
                payType = 2;
                iv_ali_selected.setImageResource(R.mipmap.ic_selected);
                iv_wechat_selected.setImageResource(R.mipmap.ic_unselected);
                break;
            case R.id.rl_wechat:
                payType = 1;
                iv_wechat_selected.setImageResource(R.mipmap.ic_selected);
                iv_ali_selected.setImageResource(R.mipmap.ic_unselected);
                break;
            case R.id.tv_pay:
                if (!isPayIng) {
                    Log.d("testtt", "111111");
                    if (isSlectCard) {
                        int position = adapter.getSelectPosition();
                        // -1 means no row is selected. getItemOrNull(0) then falls back to the
                        // first card, or to null when the list is empty.
                        if (position == -1) {
                            Log.d("testtt", "2222");
                            rechargeBean = adapter.getItemOrNull(0);
                        } else {
                            Log.d("testtt", "3333");
                            rechargeBean = adapter.getItem(position);
                        }
                        // With no card, nothing is sent and isPayIng stays false.
                        if (rechargeBean != null) {
                            Log.d("testtt", "44444:" + rechargeBean.rule_id);
                            mPresenter.depositCardBuy(rechargeBean.rule_id);
                            isPayIng = true;
                        }
                    } else {
                        Log.d("testtt", "55555");
                        // Sends the amount read in initData; the reply arrives in
                        // success(DepositBean).
                        mPresenter.deposit(deposit);
                        isPayIng = true;
                    }
                }

                break;
            case R.id.tv_yajin_desc:
                Intent intent = new Intent(this, MyWebViewActivity.class).putExtra("type", "2");
                startActivity(intent);
                break;
        }
    }

    /**
     * Receives the zfb SDK outcome, tagged PayUtils.SDK_PAY_FLAG with a Map payload, from the
     * PayUtils.zfbPay call in success(ZfbPayBean).
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PayUtils.SDK_PAY_FLAG: {
                    // Cleared before the status is examined, so every outcome re-enables pay.
                    isPayIng = false;
                    PayResult payResult = new PayResult((Map) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为"9000"则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        finish();
                        // The 9000 path finishes the screen; payType 0 shows alternative success
                        // wording.
                        if (payType == 0) {
                            toast("芝麻信用授权成功");
                        } else {
                            toast("支付成功");
                        }

                    } else {
                        // Status 4000 shows the failure message, with payType 0 again choosing the
                        // alternative wording.
                        if (TextUtils.equals(resultStatus, "4000")) {
                            if (payType == 0) {
                                toast("芝麻信用授权失败");
                            } else
                                toast("支付失败");
                        } else {
                            // 其他值按取消处理
                            if (payType == 0) {
                                toast("取消芝麻信用授权");
                            } else
                                toast("取消支付");

                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


}
