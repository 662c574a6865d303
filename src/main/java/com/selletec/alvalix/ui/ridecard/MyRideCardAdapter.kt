/*
 * Binds ride cards into a list that supports load-more paging. Each card shows its title and up to
 * two labels taken from its comma-separated label string, and the label row is hidden when there
 * is none.
 */
package com.selletec.alvalix.ui.ridecard

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.RideCardBean

class MyRideCardAdapter(layoutResId: Int) :
        BaseQuickAdapter<RideCardBean, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: RideCardBean) {

        helper.setText(R.id.tv_title, item.title)

        if (!TextUtils.isEmpty(item.label)) {
            // recycled holders may have the label row hidden from an earlier item
            helper.getView<View>(R.id.llLabel).visibility = View.VISIBLE
            // Example: label "a,b,c" shows "a" here and "b" in the second view, and "c" is
            // ignored.
            helper.setText(R.id.tvLabelOne,item.label!!.split(",")[0])

            if(item.label!!.split(",").size>1){
                helper.setText(R.id.tvLabelTwo,item.label!!.split(",")[1])
            }
        } else {
            // INVISIBLE rather than GONE keeps the row's space, so cards stay the same height with
            // or without labels.
            helper.getView<View>(R.id.llLabel).visibility = View.INVISIBLE
        }
    }

}
