/*
 * Binds each RideCardBean into a row of the ride-card mall list, showing a hot badge, a
 * struck-through original price, the current price, the title, the description and up to two
 * labels. LoadMoreModule turns on the base adapter's load-more support. Rows are recycled, so each
 * branch sets every view it touches.
 */
package com.selletec.alvalix.ui.ridecard

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.RideCardBean

class RideCardMallAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<RideCardBean, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: RideCardBean) {
        // The badge shows only when is_hot is exactly 1; any other value hides it.
        helper.getView<View>(R.id.ivHot).visibility = if (item.is_hot == 1) View.VISIBLE else View.GONE
        helper.getView<TextView>(R.id.tv_original_price).paint.isAntiAlias = true //抗锯齿
        helper.getView<TextView>(R.id.tv_original_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG//删除线

        // The original price is inserted into the R.string.yuan format string.
        helper.setText(R.id.tv_original_price, String.format(context.getString(R.string.yuan), item.original_price))
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_price, item.amount)
        // 标签
        if (!TextUtils.isEmpty(item.label)) {
            // label is a comma-separated list: "A,B" puts A in tvLabelOne and B in tvLabelTwo, and
            // "A" puts A in tvLabelOne and clears tvLabelTwo.
            helper.setText(R.id.tvLabelOne, item.label!!.split(",")[0])
            // With a single entry, tvLabelTwo is cleared so a recycled view does not keep a
            // previous item's second label.
            if (item.label!!.split(",").size > 1)
                helper.setText(R.id.tvLabelTwo, item.label!!.split(",")[1])
            else
                helper.setText(R.id.tvLabelTwo, "")
            helper.getView<View>(R.id.flDiscount).visibility = View.VISIBLE
        } else {
            // A null or empty label hides the whole discount frame.
            helper.getView<View>(R.id.flDiscount).visibility  = View.GONE
        }
        helper.setText(R.id.tvDesc, item.desc)
    }

}
