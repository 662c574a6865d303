/*
 * Lists fault types as rows, each showing fault_type_name on the cb_falut view and marking it
 * selected when the item's isCheck flag is true. Selection lives in the beans, so callers toggle
 * isCheck and then notify the adapter.
 */
package com.selletec.alvalix.module.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selletec.alvalix.R;
import com.selletec.alvalix.module.model.bean.FaultTypeBean;

import java.util.List;

public class FaultTypeListAdapter extends BaseQuickAdapter<FaultTypeBean, BaseViewHolder> {


    public FaultTypeListAdapter(int layoutResId, @Nullable List<FaultTypeBean> data) {
        super(layoutResId, data);
    }

    public FaultTypeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaultTypeBean item) {
        helper.setText(R.id.cb_falut, item.fault_type_name);
        helper.getView(R.id.cb_falut).setSelected(item.isCheck);
    }
}
