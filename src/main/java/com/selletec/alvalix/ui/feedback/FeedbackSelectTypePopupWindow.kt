/*
 * Shows a full-screen popup, anchored at the bottom, that lists SelectBean options in a
 * RecyclerView. Tapping a row only stores its index and passes it to the adapter for highlighting.
 * The confirm button dismisses the popup and reports the stored row's type and name to the
 * listener, while cancel only dismisses. setData must fill the adapter before confirm is pressed,
 * because the confirm handler reads the item at the stored index from the adapter.
 */
package com.selletec.alvalix.ui.feedback

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.FeedbackSelectTypePopWindowBinding
import com.selletec.alvalix.extension.click

class FeedbackSelectTypePopupWindow constructor(private val mContext: Context) : PopupWindow() {
    private val binding: FeedbackSelectTypePopWindowBinding
    private var listener: SelectItemListener? = null
    private val type = 1
    /**
     * Zero-based index into the adapter list; it starts at 0, so the first row is chosen unless a
     * row is tapped or setData sets another.
     */
    private var position = 0
    private var adapter: SelectTypePopWindowAdapter

    init {
        binding = FeedbackSelectTypePopWindowBinding.inflate(LayoutInflater.from(mContext))
        adapter = SelectTypePopWindowAdapter(R.layout.item_feedback_select_type)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter
        binding.tvSure.click {
            dismiss()
            // Reads whatever row was last tapped or preset, not necessarily a row the user touched
            // in this showing.
            val item = adapter.getItem(position)
            listener?.onSureListener(item.type, item.name)
        }
        adapter.setOnItemClickListener { _, _, position ->
            this@FeedbackSelectTypePopupWindow.position = position
            this@FeedbackSelectTypePopupWindow.adapter.setPosition(position)
        }
        binding.tvCancle.click {
            dismiss()
        }
        this.contentView = binding.root
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        //设置弹出窗体外部可点击
        this.isOutsideTouchable = true
        this.isFocusable = true
        binding.recyclerView.setOnClickListener { dismiss() }
    }


    fun showPopupWindow(parent: View) {
        if (!this.isShowing) {
            //显示窗口
            binding.popLayout.startAnimation(
                AnimationUtils.loadAnimation(
                    mContext,
                    R.anim.activity_translate_in
                )
            )
            // A call while the popup is already showing dismisses it instead, so repeated calls
            // toggle it.
            showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        } else {
            this.dismiss()
        }
    }


    fun setData(list: List<SelectBean>, pos: Int) {
        adapter.setList(list)
        // pos counts from 1, and 0 leaves the current selection; for example, pos 3 selects index
        // 2.
        if (pos != 0) {
            position = pos - 1
            adapter.setPosition(position)
        }
    }

    fun setListener(listener: SelectItemListener?) {
        this.listener = listener
    }

    interface SelectItemListener {
        fun onSureListener(type: Int, name: String)
    }
}
