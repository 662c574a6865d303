/*
 * Lists membership cards, each showing rule_name, a ￥-prefixed sale price, a description built
 * from the vipcar_desc format and an optional free-item label, with a single selection marker on
 * iv_select. Unlike RechargeListAdapter, no row is highlighted by default: -1 leaves every marker
 * off until setSelectPosition stores a position and redraws the list.
 */
package com.selletec.alvalix.module.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selletec.alvalix.R;
import com.selletec.alvalix.module.model.bean.DepositCardBean;

import java.util.List;

public class RechargeListAdapter2 extends BaseQuickAdapter<DepositCardBean, BaseViewHolder> {
    private int selectPosition = -1;

    public RechargeListAdapter2(int layoutResId, @Nullable List<DepositCardBean> data) {
        super(layoutResId, data);
    }

    public RechargeListAdapter2(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositCardBean item) {
        //会员卡
        helper.setText(R.id.tv_card_type, item.rule_name);
        helper.setText(R.id.tv_money, "￥"+item.rule_sale_amount);
        helper.setText(R.id.tv_desc, String.format(getContext().getString(R.string.vipcar_desc), item.rule_name));
        // The label gets a " | " prefix and is hidden when rule_free_name is null or empty, so a
        // null value never shows up as " | null".
        helper.setText(R.id.tv_rule_free_name, " | "+item.rule_free_name);
        helper.setVisible(R.id.tv_rule_free_name, !TextUtils.isEmpty(item.rule_free_name));

        if (selectPosition == -1) {
           helper.getView(R.id.iv_select).setSelected(false);
        } else {
            if (helper.getAdapterPosition() == selectPosition) {
                helper.getView(R.id.iv_select).setSelected(true);
            } else {
                helper.getView(R.id.iv_select).setSelected(false);
            }
        }
    }

    public void setSelectPosition(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
