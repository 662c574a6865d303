/*
 * Binds recharge options and highlights at most one chosen row. The background image depends on
 * two things: whether the row is selected and whether the option has a present_type above zero.
 */
package com.selletec.alvalix.ui.personnalCenter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.RechargeListResponse

class RechargeListAdapter(res: Int) :
    BaseQuickAdapter<RechargeListResponse.RechargeBean, BaseViewHolder>(res) {

    /**
     * -1 means no row is selected; every assignment redraws all rows so the old selection loses
     * its highlight.
     */
    var selectPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: RechargeListResponse.RechargeBean) {
        helper.setText(R.id.tv_money, item.recharge_amount)
        helper.setText(R.id.tv_desc, item.describes)
        // The description row is hidden when describes is null or empty, so rows without text
        // collapse.
        helper.setGone(R.id.tv_desc, TextUtils.isEmpty(item.describes))

        // The selected flag is set on all three text views, so any state-based colours they use
        // follow the selection.
        helper.getView<TextView>(R.id.tvUnit).isSelected = selectPosition == helper.adapterPosition
        helper.getView<TextView>(R.id.tv_money).isSelected = selectPosition == helper.adapterPosition
        helper.getView<TextView>(R.id.tv_desc).isSelected = selectPosition == helper.adapterPosition
        val bgView = helper.getView<View>(R.id.ll_bg)
        if (selectPosition == helper.adapterPosition) {
            // Four backgrounds cover selected or unselected crossed with gift or no gift; for
            // example, an unselected row with present_type 2 gets the unselected gift image.
            if (item.present_type > 0) {
                bgView.setBackgroundResource(R.mipmap.bg_item_recharge_select_gift)
            } else {
                bgView.setBackgroundResource(R.mipmap.bg_item_recharge_select_ungift)
            }
        } else {
            if (item.present_type > 0) {
                bgView.setBackgroundResource(R.mipmap.bg_item_recharge_unselect_gift)
            } else {
                bgView.setBackgroundResource(R.mipmap.bg_item_recharge_unselect_ungift)
            }
        }
    }
}
