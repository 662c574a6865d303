/*
 * Renders the coupon list with at most one row highlighted, tracked in selectPosition, where -1
 * means none. Tapping the highlighted index again clears it, and every change redraws all rows so
 * the old highlight is removed.
 */
package com.selletec.alvalix.ui.payorder

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.CouponResponse

/**
 * 选择优惠券适配器
 */
class PayCouponsAdapter(res: Int) :
    BaseQuickAdapter<CouponResponse.CouponBean, BaseViewHolder>(res, null) {
    /**
     * -1 means no coupon is chosen. It is compared with each holder's adapterPosition in convert.
     */
    private var selectPosition = -1

    override fun convert(helper: BaseViewHolder, item: CouponResponse.CouponBean) {
        helper.getView<View>(R.id.rl_bg).isSelected = selectPosition == helper.adapterPosition

        helper.setText(R.id.tv_coupon_title, item.description)
        helper.setText(R.id.tv_coupon_time, item.effective_time)

        helper.setText(
            R.id.tv_coupon_amount,
            String.format(context.getString(R.string.yuan), item.number)
        )

        helper.setText(
            R.id.tv_coupon_condition,
            String.format(context.getString(R.string.full_can_use), item.excess_amount)
        )

        // The minimum-spend line shows only when excess_amount is positive: 0.0 hides it and 50.0
        // shows it.
        helper.setVisible(R.id.tv_coupon_condition, (item.excess_amount > 0.00))
    }

    /**
     * 选择
     */
    fun setPosition(position: Int) {
        // This is a toggle. With selectPosition at 2, setPosition(2) gives -1 and setPosition(3)
        // gives 3.
        selectPosition = if (selectPosition == position) {
            -1
        } else {
            position
        }
        // A full refresh is needed because both the old and the new selected rows must rebind.
        notifyDataSetChanged()
    }

    /**
     * 返回当前位置
     */
    fun getPosition(): Int {
        return selectPosition
    }
}
