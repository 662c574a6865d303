/*
 * Fills each finished-task row with an active item's title and description, shown in the tvRideNum
 * and tvCouponsNum views. tvButton is registered for child clicks, but convert sets nothing on it.
 */
package com.selletec.alvalix.ui.personnalCenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.OrderDetailResponse

class TaskFinishAdapter(res: Int) :
    BaseQuickAdapter<OrderDetailResponse.ActiveBean, BaseViewHolder>(res, null) {
    init {
        addChildClickViewIds(R.id.tvButton)
    }

    override fun convert(helper: BaseViewHolder, item: OrderDetailResponse.ActiveBean) {
        helper.setText(R.id.tvRideNum,item.title)
        helper.setText(R.id.tvCouponsNum,item.description)
    }

}
