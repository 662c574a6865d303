/*
 * Binds each CouponBean to a row of a coupon list that can load more pages. The type given at
 * construction sets the selected state of the row's text views, which are selected only when type
 * is 1. Each item's isUnFold flag shows or hides the tip block and selects the arrow. The owning
 * screen flips that flag when llUnFold is clicked.
 */
package com.selletec.alvalix.ui.coupons

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.CouponResponse

class CouponsAdapter(layoutResId: Int,private val type:Int):BaseQuickAdapter<CouponResponse.CouponBean,BaseViewHolder>(layoutResId),
    LoadMoreModule{

        init {
            // Registering llUnFold sends its clicks to the item-child click listener instead of
            // the row's click listener.
            addChildClickViewIds(R.id.llUnFold)
        }

    /**
     * Every view's state is set on each bind, because a recycled holder still carries the state of
     * its previous item.
     */
    override fun convert(helper: BaseViewHolder, item: CouponResponse.CouponBean) {
        helper.setText(R.id.tv_coupon_title, item.description)
            .setText(R.id.tv_coupon_time, item.effective_time)
            .setText(R.id.tv_coupon_amount, "${item.number}")
            .setText(R.id.tv_area_use, context.getString(R.string.ride_order_use).format(item.region_name))
            .setText(R.id.tv_coupon_condition, context.getString(R.string.full_can_use).format(item.excess_amount))
            .setVisible(R.id.tv_coupon_condition, item.excess_amount > 0)

            .getView<TextView>(R.id.tv_coupon_amount).isSelected = type == 1
        helper.getView<TextView>(R.id.tv_coupon_title).isSelected = type == 1
        helper.getView<TextView>(R.id.tv_coupon_time).isSelected = type == 1

        helper.getView<TextView>(R.id.tv_coupon_condition).isSelected = type == 1
        helper.getView<TextView>(R.id.tv_tip1).isSelected = type == 1
        helper.getView<TextView>(R.id.tv_tip2).isSelected = type == 1

        helper.getView<TextView>(R.id.tv_area_use).isSelected = type == 1
        helper.getView<View>(R.id.ll_coupons_tip).visibility = if(item.isUnFold) View.VISIBLE else View.GONE

        // An is_new_issuance of 0 hides the badge but keeps its space. Any other value shows it.
        helper.getView<View>(R.id.ivNew).visibility = if(item.is_new_issuance==0) View.INVISIBLE else View.VISIBLE
        helper.getView<View>(R.id.tvUnfold).isSelected = type == 1
        helper.getView<View>(R.id.ivUnfold).isSelected = item.isUnFold

        }
}
