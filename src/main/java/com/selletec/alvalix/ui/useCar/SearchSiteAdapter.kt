/*
 * Lists Park items by region name and marks one row as selected through its address icon's
 * selected state.
 */
package com.selletec.alvalix.ui.useCar

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.Park

class SearchSiteAdapter(res:Int): BaseQuickAdapter<Park, BaseViewHolder>(res),LoadMoreModule {
    /**
     * -1 means no row is selected. The setter rebinds every row so both the old and the new
     * selection redraw.
     */
    var selectPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    override fun convert(helper: BaseViewHolder, item: Park) {
        helper.getView<ImageView>(R.id.iv_address).isSelected = selectPosition==helper.adapterPosition
        helper.setText(R.id.tv_name,item.region_name)
    }
}
