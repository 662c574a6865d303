/*
 * Highlights one row of the popup's option list. The row whose adapter position equals the stored
 * position gets selected state on its text and background, plus bold text. Every other row is
 * reset to normal. setPosition stores a new index and rebinds all rows, which clears the previous
 * highlight.
 */
package com.selletec.alvalix.ui.feedback

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R

class SelectTypePopWindowAdapter(layoutId: Int) : BaseQuickAdapter<SelectBean,BaseViewHolder>(layoutId){
    private var position=0
    override fun convert(holder: BaseViewHolder, item: SelectBean) {
        holder.setText(R.id.tv_name,item.name)
        val textView =holder.getView<TextView>(R.id.tv_name)
        // Every row sets both states on each bind, so recycled views never keep an old highlight.
        textView.isSelected=holder.adapterPosition==position
        textView.typeface = Typeface.defaultFromStyle(if (holder.adapterPosition == position)Typeface.BOLD else Typeface.NORMAL )
        holder.getView<LinearLayout>(R.id.ll_bg).isSelected=holder.adapterPosition==position
    }
    fun setPosition(pos:Int){
        this.position=pos
        notifyDataSetChanged()
    }
}
