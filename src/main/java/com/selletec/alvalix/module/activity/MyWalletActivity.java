/*
 * Shows the user's wallet (balance, coupon count, deposit and deposit-card status) and sends taps
 * to the coupon, recharge and deposit screens. initData and onRestart both call
 * mPresenter.getWalletInfo(); success(WalletBean) fills the views and writes the deposit fields to
 * SPUtil, and the deposit and card taps later read deposit_state and deposit_free back from SPUtil
 * instead of relying on the last bean. A deposit refund is confirmed in a dialog before
 * returnDeposit is called. The CashApplyBean and String callbacks can open an application dialog,
 * open an unfinished-order dialog, or reset the stored deposit status to unpaid.
 */
package com.selletec.alvalix.module.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletec.alvalix.R;
import com.selletec.alvalix.ui.coupons.CouponslListActivity;
import com.selletec.alvalix.ui.payorder.PayOrderActivity;
import com.selletec.alvalix.ui.useCar.UseCarActivity;
import com.selletec.alvalix.base.BaseActivity;
import com.selletec.alvalix.module.contact.WalletContact;
import com.selletec.alvalix.module.model.bean.CashApplyBean;
import com.selletec.alvalix.module.model.bean.WalletBean;
import com.selletec.alvalix.module.presenter.WalletPresenter;
import com.selletec.alvalix.utils.CommonUtil;
import com.selletec.alvalix.utils.DoubleUtils;
import com.selletec.alvalix.utils.SPUtil;
import com.selletec.alvalix.widget.CustomTitleBar;
import com.selletec.alvalix.widget.dialog.CustomDialog;
import com.selletec.alvalix.widget.dialog.DepsiteDialog;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity<WalletPresenter> implements WalletContact.View, DepsiteDialog.MyListener {


    @BindView(R.id.titleBar)
    CustomTitleBar titleBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    @BindView(R.id.tv_coupons_numer)
    TextView tvCouponsNumer;
    @BindView(R.id.tv_yajin)
    TextView tvYajin;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.iv_has)
    ImageView ivHas;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.ll_deposit)
    LinearLayout llDeposit;
    @BindView(R.id.iv_right_icon)
    ImageView iv_right_icon;
    @BindView(R.id.tv_yajin_card)
    TextView tv_yajin_card;
    /**
     * Refreshed from SPUtil on each deposit or card tap, and set from the bean in
     * success(WalletBean).
     */
    private int deposit_state;
    /**
     * Set only in success(WalletBean), so it stays 0 until the first wallet load has returned.
     */
    private int has_deposit_card;
    private int deposit_free;

    @Override
    protected WalletPresenter initPresenter() {
        return new WalletPresenter();
    }

    @Override
    protected void initData() {
        mPresenter.getWalletInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initListener() {
        titleBar.setLeftImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyWalletActivity.this, WalletDetailActivity.class));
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


    /**
     * The four ids are wired to this method by MyWalletActivity_ViewBinding.
     */
    @OnClick({R.id.ll_coupons, R.id.ll_deposit, R.id.tv_recharge, R.id.ll_card})
    public void onViewClicked(View view) {
        /**
         * 函数节流
         */
        if (!CommonUtil.throttleFirst()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_coupons:
                startActivity(new Intent(this, CouponslListActivity.class));
                break;
            case R.id.ll_deposit:
                // Both values default to 0 when nothing is stored yet, so before any wallet load
                // this tap falls through to the recharge screen once verification passes.
                deposit_state = SPUtil.getInstance().getInt("deposit_state", 0);
                deposit_free = SPUtil.getInstance().getInt("deposit_free", 0);
                // isverify returns true after it has already opened a verification screen, so the
                // click must stop here.
                if (isverify()) return;

                // State 1 is the case where success(WalletBean) shows the deposit amount with a
                // refund label, so this tap offers a refund.
                if (deposit_state == 1) {
                    new CustomDialog.Builder(this).setTitle(getString(R.string.return_deposit))
                            .setNegativeButton("取 消", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface di, int btn) {
                                    di.dismiss();
                                }
                            }).setPositiveButton("确 定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface di, int btn) {
                            // The dialog is closed before the request starts, so a second confirm
                            // cannot be tapped.
                            di.dismiss();
                            mPresenter.returnDeposit();
                        }
                    }).create(R.layout.custom_dialog_layout).show();
                } else {
                    startActivity(new Intent(this, DepositRechargeActivity2.class));
                }
                break;

            case R.id.ll_card:
                deposit_state = SPUtil.getInstance().getInt("deposit_state", 0);
                if (isverify()) return;
                // The recharge screen opens only when there is neither a paid deposit nor a
                // deposit card.
                if (deposit_state == 1 || has_deposit_card == 1) {
                } else {
                    startActivity(new Intent(this, DepositRechargeActivity2.class));
                }
                break;
            case R.id.tv_recharge:
                if (isverify()) return;
                startActivity(new Intent(this, RechargeActivity.class));
                break;
        }
    }

    /**
     * Returns true when the caller must stop. With verify_state 0 it opens ReviewActivity if
     * is_verifing is 1, otherwise RealNameActivity. Any other verify_state returns false and opens
     * nothing.
     */
    private boolean isverify() {
        if (SPUtil.getInstance().getInt("verify_state") == 0) {
            if (1 == SPUtil.getInstance().getInt("is_verifing")) {
                startActivity(new Intent(this, ReviewActivity.class));
            } else {
                startActivity(new Intent(this, RealNameActivity.class));
            }
            return true;
        }
        return false;
    }


    @Override
    public void success(WalletBean bean) {
        deposit_state = bean.deposit_state;
        // Both strings are parsed with DoubleUtils.String2Double and the double sum is shown as
        // text. For example, "12.5" and "3" display as "15.5", and "10" and "0" display as "10.0".
        tvBalance.setText((DoubleUtils.String2Double(bean.available_deposit) + DoubleUtils.String2Double(bean.present_amount)) + "");
        tvCouponsNumer.setText(bean.coupon_total + "张");
        ivHas.setVisibility(bean.has_new_coupon ? View.VISIBLE : View.GONE);
        // There are three texts: the deposit amount with a refund label when state is 1, the
        // credit-based waiver text when deposit_free is 1, and "not paid" otherwise.
        if (bean.deposit_state == 1) {
            tvYajin.setText(bean.deposit + "元，退押金");
        } else {
            if (bean.deposit_free == 1) {
                tvYajin.setText("芝麻信用免押");
            } else {
                tvYajin.setText("未交押金");
            }
        }
        // These stored values are what onViewClicked reads on the next deposit or card tap.
        SPUtil.getInstance().putString("available_deposit", bean.available_deposit);
        SPUtil.getInstance().putInt("deposit_state", bean.deposit_state);
        SPUtil.getInstance().putInt("deposit_free", bean.deposit_free);
        SPUtil.getInstance().putInt("has_deposit_card", bean.has_deposit_card);
        has_deposit_card = bean.has_deposit_card;


        // A card type of 1 uses the yajincard_ci format and any other type uses yajincard_day.
        // Both are filled with deposit_card_num.
        if (1 == bean.has_deposit_card) {
            if (1 == bean.deposit_card_type) {
                tv_yajin_card.setText(String.format(getString(R.string.yajincard_ci), bean.deposit_card_num));
            } else {
                tv_yajin_card.setText(String.format(getString(R.string.yajincard_day), bean.deposit_card_num));
            }
        } else {
            tv_yajin_card.setText("无");
        }

        // The right arrow is hidden once a deposit is paid or a card is held.
        if (deposit_state == 1 || has_deposit_card == 1) {
            iv_right_icon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void success(CashApplyBean bean) {

        // The checks run in order, so need_apply 1 wins over any error code. The dialog reports
        // back through onCommitListener because this activity is set as its listener.
        if (bean.need_apply == 1) {
            DepsiteDialog.Builder builder = new DepsiteDialog.Builder(this);
            builder.setClickListener(this);//监听按钮事件
            builder.create().show();
        } else if (bean.errorCode == 101 || bean.errorCode == 102 || bean.errorCode == 103) {
            hasOrderDialog(bean);
        } else {
            // In every other case the message is shown and the local deposit status is reset to
            // unpaid, both in SPUtil and on screen.
            toast(bean.msg);
            SPUtil.getInstance().putInt("deposit_state", 0);
            SPUtil.getInstance().putInt("deposit_free", 0);
            tvYajin.setText("未交押金");
        }

    }

    /**
     * The bean is captured by the positive-button listener, which reads its errorCode, bicycle_sn
     * and order_sn when the button is tapped.
     */
    private void hasOrderDialog(CashApplyBean bean) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("你有未完成的订单")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int btn) {
                        di.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int btn) {
                        di.dismiss();
                        // 101 and 102 continue the ride; 103 opens the pay-order screen.
                        if (bean.errorCode == 101 || bean.errorCode == 102) {
                            Intent intent = new Intent(MyWalletActivity.this, UseCarActivity.class);
                            intent.putExtra("bicycle_sn", bean.bicycle_sn);
                            intent.putExtra("order_sn", bean.order_sn);
                            // type 2 is passed to UseCarActivity along with the order and
                            // bicycle numbers.
                            intent.putExtra("type", 2);
                            startActivity(intent);
                        } else if (bean.errorCode == 103) {
                            startActivity(new Intent(MyWalletActivity.this, PayOrderActivity.class)
                                    .putExtra("order_sn", bean.order_sn));
                        }
                    }
                });
        builder.create(R.layout.custom_dialog_layout).show();
    }

    @Override
    public void success(String message) {
        // This does the same reset as the final branch of success(CashApplyBean): stored state and
        // free flag go to 0, and the text shows "not paid".
        toast(message);
        SPUtil.getInstance().putInt("deposit_state", 0);
        SPUtil.getInstance().putInt("deposit_free", 0);
        tvYajin.setText("未交押金");
    }


    @Override
    public void fail(String message) {
        toast(message);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The wallet is reloaded when the user comes back from another screen, so changes made
        // there (recharge, deposit) show up.
        mPresenter.getWalletInfo();
    }

    @Override
    public void onCommitListener(String phone, String day, String password) {
        // The phone, day and password entered in the DepsiteDialog are passed unchanged to the
        // presenter.
        mPresenter.submitDepositApply(phone, day, password);
    }

}
