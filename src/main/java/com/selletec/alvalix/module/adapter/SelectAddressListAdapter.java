/*
 * Lists address candidates, showing region_name as the headline, address as the detail, and an
 * icon chosen from region_id.
 */
package com.selletec.alvalix.module.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selletec.alvalix.R;
import com.selletec.alvalix.module.model.bean.AddressBean;

import java.util.List;

public class SelectAddressListAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    public SelectAddressListAdapter(int layoutResId, @Nullable List<AddressBean> data) {
        super(layoutResId, data);
    }

    public SelectAddressListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_address, item.region_name);
        helper.setText(R.id.tv_detail, item.address);
        // TextUtils.isEmpty treats null and "" the same way, so only a region_id that holds text
        // gets park_icon; every other row gets home_ic_search_result.
        if (!TextUtils.isEmpty(item.region_id)) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.park_icon);
        } else {
            helper.setImageResource(R.id.iv_icon, R.mipmap.home_ic_search_result);
        }
    }
}
