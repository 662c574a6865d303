/*
 * Shows paged message items with a formatted time, a title, and a type label plus icon chosen from
 * msg_type. Implementing LoadMoreModule turns on the library's load-more support for this list.
 */
package com.selletec.alvalix.module.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selletec.alvalix.R;
import com.selletec.alvalix.module.model.bean.MessageBean;
import com.selletec.alvalix.utils.BasisTimesUtils;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageBean.ItemsBean, BaseViewHolder> implements LoadMoreModule {
    public MessageListAdapter(int layoutResId, @Nullable List<MessageBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    public MessageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ItemsBean item) {
        // msg_time is parsed as a long and multiplied by 1000 before formatting, so "120" becomes
        // 120000; a null or non-numeric value makes parseLong throw.
        helper.setText(R.id.tv_time, BasisTimesUtils.getStringTime(Long.parseLong(item.getMsg_time()) * 1000));
        helper.setText(R.id.tv_title, item.getMsg_title());
        if ("0".equals(item.getMsg_type())) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_m2);
            helper.setText(R.id.tv_message_type, "系统消息");
        } else if ("1".equals(item.getMsg_type())) {
            helper.setText(R.id.tv_message_type, "上报故障");
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_m3);

        } else {
            helper.setText(R.id.tv_message_type, "费用申诉");
            helper.setImageResource(R.id.iv_icon, R.mipmap.icon_m1);

        }
    }
}
