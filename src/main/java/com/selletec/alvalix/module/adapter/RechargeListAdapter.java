/*
 * Lists recharge amounts as selectable tiles, highlighting one row by setting ll_bg selected and
 * checking the tv_money and tv_desc views. The chosen row lives in selectPosition:
 * setSelectPosition stores it and redraws every row, and getSelectPosition reads it back.
 */
package com.selletec.alvalix.module.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.widget.Checkable;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selletec.alvalix.R;
import com.selletec.alvalix.module.model.bean.RechargeBean;

import java.util.List;

public class RechargeListAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {
    private int selectPosition = -1;

    public RechargeListAdapter(int layoutResId, @Nullable List<RechargeBean> data) {
        super(layoutResId, data);
    }

    public RechargeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {
        helper.setText(R.id.tv_money, item.recharge_amount);
        // The bonus shown through the rechare_text format is twice present_coupons, so 3 is shown
        // as 6; the line is hidden when present_coupons is 0.
        helper.setText(R.id.tv_desc, String.format(getContext().getString(R.string.rechare_text), item.present_coupons * 2));
        helper.setVisible(R.id.tv_desc, item.present_coupons != 0);
        // With nothing chosen yet, row 0 is drawn as selected, but getSelectPosition still returns
        // -1 until setSelectPosition is called.
        if (selectPosition == -1) {
            if (helper.getAdapterPosition() == 0) {
                // tv_money and tv_desc must be Checkable views in the layout, or these casts throw
                // ClassCastException.
                helper.getView(R.id.ll_bg).setSelected(true);
                ((Checkable) helper.getView(R.id.tv_money)).setChecked(true);
                ((Checkable) helper.getView(R.id.tv_desc)).setChecked(true);
            } else {
                helper.getView(R.id.ll_bg).setSelected(false);
                ((Checkable) helper.getView(R.id.tv_money)).setChecked(false);
                ((Checkable) helper.getView(R.id.tv_desc)).setChecked(false);
            }
        } else {
            if (helper.getAdapterPosition() == selectPosition) {
                helper.getView(R.id.ll_bg).setSelected(true);
                ((Checkable) helper.getView(R.id.tv_money)).setChecked(true);
                ((Checkable) helper.getView(R.id.tv_desc)).setChecked(true);
            } else {
                helper.getView(R.id.ll_bg).setSelected(false);
                ((Checkable) helper.getView(R.id.tv_money)).setChecked(false);
                ((Checkable) helper.getView(R.id.tv_desc)).setChecked(false);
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
