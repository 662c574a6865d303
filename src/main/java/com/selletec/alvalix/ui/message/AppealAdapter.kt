/*
 * Draws a vertical progress track from AppealBean rows, where type is the reached step index: rows
 * at or before it are selected and bold, and setType redraws every row.
 */
package com.selletec.alvalix.ui.message

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R

class AppealAdapter(layoutResId: Int) : BaseQuickAdapter<AppealBean, BaseViewHolder>(layoutResId),
    LoadMoreModule {
    /**
     * Starts at 1, so rows 0 and 1 show as reached until setType changes it.
     */
    private var type = 1

    override fun convert(holder: BaseViewHolder, item: AppealBean) {
        holder.setText(R.id.tv_progress_name, item.text).getView<TextView>(R.id.tv_progress_name).isSelected = type >= holder.adapterPosition
        holder.setImageDrawable(R.id.iv_img, context.getDrawable(item.drawableId)).getView<ImageView>(R.id.iv_img).isSelected = type >= holder.adapterPosition

        holder.getView<TextView>(R.id.tv_progress_name).typeface = Typeface.defaultFromStyle(if (type >= holder.adapterPosition) Typeface.BOLD else Typeface.NORMAL)

        holder.getView<View>(R.id.view_line1).isSelected = type >= holder.adapterPosition
        // Lit only strictly before type, e.g. type 1 lights row 0's lower connector but not row
        // 1's.
        holder.getView<View>(R.id.view_line2).isSelected = type > holder.adapterPosition

        // Passed rows get the second node drawable, while the current row keeps the first.
        if (type > holder.adapterPosition) {
            holder.setImageDrawable(R.id.iv_node, context.getDrawable(R.drawable.selector_appeal_progress2))
        } else {
            holder.setImageDrawable(R.id.iv_node, context.getDrawable(R.drawable.selector_appeal_progress))
        }
        holder.getView<ImageView>(R.id.iv_node).isSelected = type >= holder.adapterPosition

        // Row 0 has no upper connector and row 2 no lower one, ending the track there.
        holder.setVisible(R.id.view_line1, holder.adapterPosition != 0)
        holder.setVisible(R.id.view_line2, holder.adapterPosition != 2)
    }

    fun setType(type: Int) {
        this.type = type
        notifyDataSetChanged()
    }
}
