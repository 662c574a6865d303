/*
 * Binds each MessageBean to a list row, showing its title, abstract and time and styling the row
 * by message_status. LoadMoreModule adds the library's load-more support to the adapter.
 */
package com.selletec.alvalix.ui.message

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.MessageResponse

class MessageAdapter(layoutId: Int, private val type: Int) :
    BaseQuickAdapter<MessageResponse.MessageBean, BaseViewHolder>(layoutId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MessageResponse.MessageBean) {
        var viewUnRead = holder.getView<View>(R.id.viewUnRead)
        holder.setText(R.id.tv_title, item.msg_title)
        holder.setText(R.id.tv_desc, item.msg_abstract)
        holder.setText(R.id.tv_time, item.msg_time)

        // Only status 2 shows the unread marker.
        viewUnRead.visibility = if (item.message_status == 2) View.VISIBLE else View.GONE

        // Any status other than 1 marks the texts selected. Status 2 gives the marker and selected
        // texts, status 1 gives neither, and status 0 gives selected texts without the marker.
        holder.getView<TextView>(R.id.tv_title).isSelected = item.message_status != 1
        holder.getView<TextView>(R.id.tv_desc).isSelected = item.message_status != 1
        holder.getView<TextView>(R.id.tv_time).isSelected = item.message_status != 1
    }
}
