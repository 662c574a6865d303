/*
 * Binds each ToolBean to a cell with its name and its image resource. The unread marker is hidden
 * when isUnRead is false, in the way BaseViewHolder's setVisible hides a view.
 */
package com.selletec.alvalix.ui.personnalCenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.ToolBean

class ToolListAdapter(layoutResId:Int) :BaseQuickAdapter<ToolBean,BaseViewHolder>(layoutResId,null){

    override fun convert(helper: BaseViewHolder, item: ToolBean) {
        helper.setText(R.id.tvName,item.name)
        helper.setImageResource(R.id.ivImage,item.resId)
        helper.setVisible(R.id.messageUnRead,item.isUnRead)
    }
}
