/*
 * Renders paged wallet history rows with the type, payment method, amount and time, and implements
 * LoadMoreModule for the library's load-more support. Every field except the time is shown exactly
 * as given.
 */
package com.selletec.alvalix.module.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selletec.alvalix.R;
import com.selletec.alvalix.module.model.bean.WalletDetailBean;
import com.selletec.alvalix.utils.BasisTimesUtils;

import java.util.List;

public class WalletDetailListAdapter extends BaseQuickAdapter<WalletDetailBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public WalletDetailListAdapter(int layoutResId, @Nullable List<WalletDetailBean.DataBean> data) {
        super(layoutResId, data);
    }

    public WalletDetailListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailBean.DataBean item) {
        helper.setText(R.id.tv_title, item.deposit_type);
        helper.setText(R.id.tv_pay_method, item.pdl_payment_name);
        helper.setText(R.id.tv_money, item.pdl_available_amount);
        // pdl_add_time is parsed as a long and multiplied by 1000 before formatting, so "45"
        // becomes 45000; null or non-numeric text makes parseLong throw.
        helper.setText(R.id.tv_time, BasisTimesUtils.getStringTime(Long.parseLong(item.pdl_add_time) * 1000));
    }
}
