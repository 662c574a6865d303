/*
 * Binds each RideCardBean into a row of the ride-card record list, showing its title and up to two
 * comma-separated labels.
 */
package com.selletec.alvalix.ui.ridecard

import android.text.TextUtils
import android.view.View
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.RideCardBean

class RideCardRecordAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<RideCardBean, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: RideCardBean) {
        helper.setText(R.id.tv_title, item.title)
        // 标签
        if (!TextUtils.isEmpty(item.label)) {
            // "A,B" fills both label views, while "A" sets only tvLabelOne.
            helper.setText(R.id.tvLabelOne, item.label!!.split(",")[0])
            if (item.label!!.split(",").size > 1)
                helper.setText(R.id.tvLabelTwo, item.label!!.split(",")[1])
            helper.getView<View>(R.id.llLabel).visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the label row's space, so rows with and without labels keep the same
            // layout.
            helper.getView<View>(R.id.llLabel).visibility = View.INVISIBLE
        }
    }
}
