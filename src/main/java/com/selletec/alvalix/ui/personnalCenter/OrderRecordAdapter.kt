/*
 * Binds one order-history row: it shows the amount, the unlock time and the riding duration, each
 * formatted through string resources, and sets a status icon chosen by the order's state.
 */
package com.selletec.alvalix.ui.personnalCenter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.OrderListResponse

/**
 * Implementing LoadMoreModule is what gives the activity access to adapter.loadMoreModule for
 * paging.
 */
class OrderRecordAdapter(layoutResId: Int) :
    BaseQuickAdapter<OrderListResponse.OrderBean, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: OrderListResponse.OrderBean) {
        helper.setText(R.id.tvCostAmount, item.pay_amount)
        helper.setText(
            R.id.tv_open_car_time,
            String.format(context.getString(R.string.open_lock_time), item.open_clock_time)
        )
        helper.setText(
            R.id.tv_ride_duration,
            String.format(context.getString(R.string.ride_time2), item.riding_time)
        )
        val ivOrderStatus = helper.getView<ImageView>(R.id.ivOrderStatus)
        // Unpaid orders (-4) show order_amount in place of pay_amount set above; other states keep
        // pay_amount. States without an icon clear the one a recycled row last showed.
        when (item.state) {
            -4 -> {
                ivOrderStatus.setImageResource(R.mipmap.icon_order_record_unpay)
                helper.setText(R.id.tvCostAmount, item.order_amount)
            }
            1 -> {
                ivOrderStatus.setImageResource(R.mipmap.icon_order_record_riding)
            }
            2 -> {
                ivOrderStatus.setImageResource(R.mipmap.icon_order_record_finish)
            }
            else -> ivOrderStatus.setImageDrawable(null)
        }
    }
}
