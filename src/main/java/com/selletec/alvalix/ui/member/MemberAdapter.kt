/*
 * Binds MemberBean items into the row layout given as res, with one row drawn as selected. The row
 * name, the price formatted through R.string.yuan, and the row background all share that selected
 * state. Changing selectPosition redraws every row, which also clears the old highlight.
 */
package com.selletec.alvalix.ui.member

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.MemberBean

class MemberAdapter(res: Int) : BaseQuickAdapter<MemberBean, BaseViewHolder>(res, null) {
    /**
     * Starts at 0, so the first row is selected initially; an out-of-range value highlights no
     * row.
     */
    var selectPosition:Int = 0
    set(value) {
        field = value
        notifyDataSetChanged()
    }
    override fun convert(helper: BaseViewHolder, item: MemberBean) {
        helper.setText(R.id.tv_name,item.rule_name)
        helper.setText(R.id.tv_desc, String.format(context.getString(R.string.yuan),item.rule_sale_amount))
        helper.getView<TextView>(R.id.tv_name).isSelected = (selectPosition == helper.adapterPosition)
        helper.getView<TextView>(R.id.tv_desc).isSelected = (selectPosition == helper.adapterPosition)
        helper.getView<LinearLayout>(R.id.ll_bg).isSelected = (selectPosition == helper.adapterPosition)
        // The hot badge shows only when is_hot is exactly 1.
        helper.getView<View>(R.id.ivVip).visibility = if (item.is_hot==1) View.VISIBLE else View.GONE
    }
}
