/*
 * Binds each order to a row: the paid amount, the unlock time and the ride duration, the last two
 * formatted through string resources. It also sets a status icon chosen by the order's state code.
 * It implements LoadMoreModule so the activity can configure loadMoreModule.
 */
package com.selletec.alvalix.ui.feedback

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.OrderListResponse

class SelectRelatedOrderAdapter(layoutId: Int) :
    BaseQuickAdapter<OrderListResponse.OrderBean, BaseViewHolder>(layoutId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: OrderListResponse.OrderBean) {
        helper.setText(R.id.tvCostAmount, item.pay_amount)   // 支付金额
        helper.setText(R.id.tv_open_car_time, String.format(context.getString(R.string.open_lock_time), item.open_clock_time))  // 开锁时间
        helper.setText(         // 骑行时长
            R.id.tv_ride_duration, String.format(
                context.getString(R.string.ride_time2), item.riding_time
            )
        )
        // 1骑车中\2骑车完成\-1取消订单或关锁\-2等待支付的\-3申请支付的\-4拒绝支付的
        val ivOrderStatus = helper.getView<ImageView>(R.id.ivOrderStatus)

        // Only states 1, 2 and -4 set an icon; other states clear whatever image the recycled view
        // last showed.
        when (item.state) {
            1 -> ivOrderStatus.setImageResource(R.mipmap.icon_order_record_riding) // 骑车中
            2 -> ivOrderStatus.setImageResource(R.mipmap.icon_order_record_finish) // 骑车完成
            -4 -> { // 拒绝支付的
                ivOrderStatus.setImageResource(R.mipmap.icon_order_record_unpay)
                // Replaces the pay_amount set above, so refused-payment rows show the order amount
                // instead.
                helper.setText(R.id.tvCostAmount, item.order_amount)
            }
            else -> ivOrderStatus.setImageDrawable(null)
        }

    }
}
