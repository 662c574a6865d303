/*
 * Binds ride card data to a multi-type list. Each item's own item type selects one of three
 * layouts, and the constructor's type selects a display mode. convert fills the views for the
 * item's layout first. Then, in any mode other than 0, it writes a status label from the item's
 * status. The buy-now button is registered for child clicks, and LoadMoreModule adds paged
 * loading.
 */
package com.selletec.alvalix.ui.ridecard

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.RideCardBean

/**
 * The type argument is a display mode. Mode 0 shows the hot badge, prices and detail and hides
 * status. Any other mode shows the status label instead.
 */
class RideCardAdapter(private val type: Int) :
    BaseMultiItemQuickAdapter<RideCardBean, BaseViewHolder>(null), LoadMoreModule {

    /**
     * Each item is drawn with the layout registered for its item type: 0 for a card row and 1 and
     * 2 for the two header layouts.
     */
    init {
        addItemType(0,R.layout.item_ride_card)
        addItemType(1,R.layout.layout_header_ridecard_mall)
        addItemType(2,R.layout.layout_header_ridecard_mycard)
        // Taps on tv_buy_now go to the adapter's child-click listener rather than its item-click
        // listener.
        addChildClickViewIds(R.id.tv_buy_now)
    }

    override fun convert(helper: BaseViewHolder, item: RideCardBean) {
        when (helper.itemViewType) {
            0 -> {
                // The hot badge needs both is_hot equal to 1 and mode 0, so it never shows in
                // other modes.
                helper.getView<View>(R.id.ivHot).visibility =
                    if (item.is_hot == 1 && type == 0) View.VISIBLE else View.GONE
                // These three texts are selected in modes 0 and 1 and unselected in mode 2.
                helper.getView<TextView>(R.id.tv_title).isSelected = type != 2
                helper.getView<TextView>(R.id.tv_use_region).isSelected = type != 2
                helper.getView<TextView>(R.id.tv_desc).isSelected = type != 2
                // Detail and both prices show only in mode 0, while tv_status below shows only
                // when the mode is not 0.
                helper.getView<View>(R.id.tv_detail).visibility =
                    if (type == 0) View.VISIBLE else View.GONE
                helper.getView<View>(R.id.tv_original_price).visibility =
                    if (type == 0) View.VISIBLE else View.GONE
                helper.getView<View>(R.id.tv_price).visibility =
                    if (type == 0) View.VISIBLE else View.GONE
                helper.getView<View>(R.id.tv_status).visibility =
                    if (type == 0) View.GONE else View.VISIBLE
                // Status is selected only in mode 1.
                helper.getView<TextView>(R.id.tv_status).isSelected = type == 1
                helper.getView<TextView>(R.id.tv_original_price).paint.isAntiAlias = true //抗锯齿
                helper.getView<TextView>(R.id.tv_original_price).paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG //中划线
                helper.setText(R.id.tv_title, item.title)
                helper.setText(R.id.tv_price, "${item.amount}元")
                helper.setText(R.id.tv_detail, item.desc)
                helper.setText(R.id.tv_original_price, "${item.original_price}元")
                // label is split on commas. For example, "A,B" puts A in tv_use_region and B in
                // tv_desc, and "A" alone leaves tv_desc empty.
                if (!TextUtils.isEmpty(item.label)) {
                    helper.getView<View>(R.id.tv_use_region).visibility = View.VISIBLE
                    helper.getView<View>(R.id.tv_desc).visibility = View.VISIBLE
                    helper.setText(R.id.tv_use_region, item.label!!.split(",")[0])
                    if (item.label!!.split(",").size > 1) {
                        helper.setText(R.id.tv_desc, item.label!!.split(",")[1])
                    } else {
                        helper.setText(R.id.tv_desc, "")
                    }
                } else {
                    // INVISIBLE hides both texts but keeps their space, so the row height stays
                    // the same.
                    helper.getView<View>(R.id.tv_use_region).visibility = View.INVISIBLE
                    helper.getView<View>(R.id.tv_desc).visibility = View.INVISIBLE
                }
            }
            1 -> {
                helper.getView<View>(R.id.ivHot).visibility =
                    if (item.is_hot == 1 && type == 0) View.VISIBLE else View.GONE
                helper.getView<TextView>(R.id.tv_original_price).paint.isAntiAlias = true //抗锯齿
                helper.getView<TextView>(R.id.tv_original_price).paint.flags =
                    Paint.STRIKE_THRU_TEXT_FLAG //中划线
                helper.setText(R.id.tv_original_price, "${item.original_price}元")
                helper.setText(R.id.tv_title, item.title)
                // Unlike the card row, this price is shown as-is, with no 元 suffix.
                helper.setText(R.id.tv_price, item.amount)
                if (!TextUtils.isEmpty(item.label)) {
                    // Commas become dots here, so "A,B" is shown as "A.B".
                    helper.setText(R.id.tv_desc, item.label!!.replace(",", "."))
                    helper.setVisible(R.id.tv_desc, item.label!!.isNotEmpty())
                }
            }
            2 -> {
                helper.setText(R.id.tv_title, item.title)
                if (!TextUtils.isEmpty(item.label)) {
                    helper.setText(R.id.tv_label, item.label?.replace(",", "."))
                    helper.setVisible(R.id.tv_label, item.label!!.isNotEmpty())
                }
            }
        }

        // Status codes 1 to 5 each map to a fixed label. Any other code leaves tv_status text as
        // it was.
        if (type != 0){
            when(item.status){
                1 -> helper.setText(R.id.tv_status,"待使用")
                2 -> helper.setText(R.id.tv_status,"使用中")
                3 -> helper.setText(R.id.tv_status,"已退回")
                4 -> helper.setText(R.id.tv_status,"已过期")
                5 -> helper.setText(R.id.tv_status,"已失效")
            }
        }

    }


}
