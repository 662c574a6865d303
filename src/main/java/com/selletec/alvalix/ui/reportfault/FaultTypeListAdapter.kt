/*
 * Binds each fault type to a list row, showing its name and copying its isSelected flag onto both
 * the check view and the row background.
 */
package com.selletec.alvalix.ui.reportfault

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.FaultTypeResponse

class FaultTypeListAdapter(layoutResId: Int) : BaseQuickAdapter<FaultTypeResponse.FaultTypeBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: FaultTypeResponse.FaultTypeBean) {
        helper.setText(R.id.cb_falut, item.fault_type_name)
                .getView<View>(R.id.cb_falut).isSelected = item.isSelected
        // Set on every bind, true or false, so a recycled row drops the selection of its previous
        // item.
        helper.getView<View>(R.id.ll_bg).isSelected = item.isSelected
    }
}
