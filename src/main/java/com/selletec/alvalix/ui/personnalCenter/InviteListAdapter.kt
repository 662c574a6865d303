/*
 * Binds each invitee row by masking the phone number and styling the single action button
 * according to the row's state. Only state 1 leaves the button enabled, and tvButton is registered
 * as a child-click view so the activity's item-child listener receives its taps.
 */
package com.selletec.alvalix.ui.personnalCenter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.InviteResponse

class InviteListAdapter(res: Int) :
    BaseQuickAdapter<InviteResponse.InviteListBean, BaseViewHolder>(res) {

    init {
        // Without this registration, setOnItemChildClickListener would never be called for
        // tvButton.
        addChildClickViewIds(R.id.tvButton)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: InviteResponse.InviteListBean) {
        // Masks digits 4–7, so "13812345678" becomes "138****5678". mobile must have at least 7
        // characters or substring throws.
        holder.setText(
            R.id.tvPhone,
            item.mobile.replace(item.mobile.substring(3, 7), "****")
        )
        // Only the claimable state enables the button, so rows in states 0 and 2 show text but do
        // not take taps.
        holder.setEnabled(R.id.tvButton, item.state == 1)
        // State 0 shows "not ridden", 1 shows "claim coupon" and 2 shows "claimed", each with its
        // own background and text color.
        when (item.state) {
            0 -> {
                holder.setText(R.id.tvButton, "未骑行")
                holder.getView<TextView>(R.id.tvButton).background = AppCompatResources.getDrawable(context,R.drawable.shape_corner_16_bg_white_stroke_ff6964)
                holder.getView<TextView>(R.id.tvButton).setTextColor(ContextCompat.getColor(context, R.color.color_FF6964))
            }
            1 -> {
                holder.setText(R.id.tvButton, "领券")
                holder.getView<TextView>(R.id.tvButton).background = AppCompatResources.getDrawable(context,R.drawable.shape_corner_16_09c49a_gradient)
                holder.getView<TextView>(R.id.tvButton).setTextColor(ContextCompat.getColor(context, R.color.white))
            }
            2 -> {
                holder.setText(R.id.tvButton, "已领取")
                holder.getView<TextView>(R.id.tvButton).background = AppCompatResources.getDrawable(context,R.drawable.shape_corner_16_bg_fbd9b6)
                holder.getView<TextView>(R.id.tvButton).setTextColor(ContextCompat.getColor(context, R.color.color_FFF0DE))
            }
        }

    }
}
