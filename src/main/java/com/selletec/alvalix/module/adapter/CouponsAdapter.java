/*
 * Renders wallet coupons, showing the description, the unit, a ¥-prefixed amount and a "valid
 * until" expiry line on each row. The mode string passed to setType picks the look. "0" draws the
 * active coupon background with no status label. Any other value, including null before setType
 * runs, greys the row out and labels it used or expired according to item.used. setType only
 * stores the value, so the list needs a refresh to repaint rows that are already bound.
 */
package com.selletec.alvalix.module.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selletec.alvalix.R;
import com.selletec.alvalix.module.model.bean.CouponsBean;

import java.util.List;

public class CouponsAdapter extends BaseQuickAdapter<CouponsBean.DataBean, BaseViewHolder> {
    /**
     * Display mode; it stays null until setType is called, and null counts as the non-"0" branch.
     */
    private String mType;

    public CouponsAdapter(int layoutResId, @Nullable List<CouponsBean.DataBean> data) {
        super(layoutResId, data);
    }

    public CouponsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsBean.DataBean item) {
        helper.setText(R.id.tv_yonghcequan, item.description);
        helper.setText(R.id.tv_unit_time, item.unit);
        helper.setText(R.id.tv_hours, "¥" + item.number);
        helper.setText(R.id.tv_time, "有效期至" + item.failure_time);

        // Calling equals on the literal means a null mType takes the else branch instead of
        // throwing.
        if ("0".equals(mType)) {
            helper.setBackgroundResource(R.id.rl_bg, R.mipmap.user_wallet_coupon);
            helper.getView(R.id.tv_hours).setEnabled(true);
            helper.setVisible(R.id.tv_status, false);
        } else {
            // Both branches share the grey text, the second background and the disabled amount and
            // status views; they differ only in the status text, "used" versus "expired".
            if (item.used) {
                helper.setTextColor(R.id.tv_hours, getContext().getResources().getColor(R.color.Color999999));
                helper.setTextColor(R.id.tv_yonghcequan, getContext().getResources().getColor(R.color.Color999999));
                helper.setTextColor(R.id.tv_time, getContext().getResources().getColor(R.color.Color999999));
                helper.setTextColor(R.id.tv_status, getContext().getResources().getColor(R.color.Color999999));
                helper.setBackgroundResource(R.id.rl_bg, R.mipmap.user_wallet_coupon2);
                helper.setText(R.id.tv_status, "  |  已使用");
                helper.setVisible(R.id.tv_status, true);
                helper.getView(R.id.tv_hours).setEnabled(false);
                helper.getView(R.id.tv_status).setEnabled(false);
            } else {
                helper.setTextColor(R.id.tv_hours, getContext().getResources().getColor(R.color.Color999999));
                helper.setTextColor(R.id.tv_yonghcequan, getContext().getResources().getColor(R.color.Color999999));
                helper.setTextColor(R.id.tv_time, getContext().getResources().getColor(R.color.Color999999));
                helper.setTextColor(R.id.tv_status, getContext().getResources().getColor(R.color.Color999999));

                helper.setBackgroundResource(R.id.rl_bg, R.mipmap.user_wallet_coupon2);
                helper.setVisible(R.id.tv_status, true);
                helper.setText(R.id.tv_status, "  |  已过期");
                helper.getView(R.id.tv_hours).setEnabled(false);
                helper.getView(R.id.tv_status).setEnabled(false);
            }
        }
    }

    public void setType(String type) {
        this.mType = type;
    }
}
