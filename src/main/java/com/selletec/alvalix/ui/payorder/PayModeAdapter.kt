/*
 * Draws the payment-method rows with one index marked as selected, starting at 0. The selected row
 * gets a selected background and name and a visible check icon. Only rows of type 0 show the
 * balance read from MMKV.
 */
package com.selletec.alvalix.ui.payorder

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.tencent.mmkv.MMKV

class PayModeAdapter(res: Int) : BaseQuickAdapter<PayModeBean, BaseViewHolder>(res, null) {

    private val kv = MMKV.defaultMMKV()
    /**
     * There is no -1 toggle here, unlike the coupon adapter, so setPosition always replaces the
     * index.
     */
    private var selectPosition = 0

    override fun convert(helper: BaseViewHolder, item: PayModeBean) {
        val isSelect = selectPosition == helper.adapterPosition

        helper.getView<RelativeLayout>(R.id.rl_bg).isSelected = isSelect
        // INVISIBLE keeps the icon's space, so the rows do not shift when the selection changes.
        helper.getView<View>(R.id.iv_select).visibility = if (isSelect) View.VISIBLE else View.INVISIBLE
        helper.getView<TextView>(R.id.tv_pay_name).isSelected = isSelect

        helper.setText(R.id.tv_pay_name, item.name)
        helper.setVisible(R.id.tv_wallet_amount, (item.type == 0))
        // The text is set on every row but shown only for type 0. The stored value is read again
        // on each bind.
        helper.setText(R.id.tv_wallet_amount, "\uffe5" + kv.decodeString("available_deposit"))
    }

    fun setPosition(position: Int) {
        this.selectPosition = position
        notifyDataSetChanged()
    }

}
