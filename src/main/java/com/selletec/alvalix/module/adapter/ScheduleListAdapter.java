/*
 * Renders paged orders with a time, an order number and a ￥-prefixed amount, and implements
 * LoadMoreModule for the library's load-more support.
 */
package com.selletec.alvalix.module.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selletec.alvalix.R;
import com.selletec.alvalix.module.model.bean.MyOrderBean;
import com.selletec.alvalix.utils.BasisTimesUtils;

import java.util.List;

public class ScheduleListAdapter extends BaseQuickAdapter<MyOrderBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public ScheduleListAdapter(int layoutResId, @Nullable List<MyOrderBean.DataBean> data) {
        super(layoutResId, data);
    }

    public ScheduleListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderBean.DataBean item) {
        // add_time is parsed as a long and multiplied by 1000 before the hour-minute formatter
        // runs, so "60" becomes 60000; parseLong throws on null or non-numeric text.
        helper.setText(R.id.tv_time, BasisTimesUtils.getStringTimeHourMinute(Long.parseLong(item.add_time) * 1000));
        // order_sn fills the placeholder in the order_number string resource.
        helper.setText(R.id.tv_order_sn, String.format(getContext().getResources().getString(R.string.order_number) , item.order_sn));
        helper.setText(R.id.tv_pay_money, "￥" + item.order_amount);
    }
}
