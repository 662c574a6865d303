/*
 * Lists coupons at payment time with a tick on at most one row, tracked by adapter position in
 * selectPosition. setPotion toggles that choice and redraws the whole list, and convert compares
 * each row's position against it.
 */
package com.selletec.alvalix.module.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selletec.alvalix.R;
import com.selletec.alvalix.module.model.bean.CouponsBean;

import java.util.List;

public class PayCouponsAdapter extends BaseQuickAdapter<CouponsBean.DataBean, BaseViewHolder> {
    /**
     * -1 means no coupon is ticked.
     */
    private int selectPosition = -1;

    public PayCouponsAdapter(int layoutResId, @Nullable List<CouponsBean.DataBean> data) {
        super(layoutResId, data);
    }

    public PayCouponsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponsBean.DataBean item) {
        helper.setText(R.id.tv_yonghcequan, item.description);
        helper.setText(R.id.tv_unit_time, item.unit);
        // The amount is cast to int, so a fractional value such as 5.9 shows as 5.
        helper.setText(R.id.tv_hours, "" + (int) item.number);
        helper.setText(R.id.tv_time, "有效期至" + item.failure_time);

        if (selectPosition == helper.getAdapterPosition()) {
            helper.getView(R.id.iv_check).setSelected(true);
        } else {
            helper.getView(R.id.iv_check).setSelected(false);
        }
    }

    public void setPotion(int position) {
        // Passing the position that is already chosen clears the tick; for example, 2 and then 2
        // again leaves -1.
        if (selectPosition == position) {
            selectPosition = -1;
        } else {
            this.selectPosition = position;
        }
        notifyDataSetChanged();
    }
}
