/*
 * Shows each QuestionBean's title in a list row built from the given layout, which must contain
 * tv_question_title.
 */
package com.selletec.alvalix.ui.personnalCenter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selletec.alvalix.R
import com.selletec.alvalix.logic.model.QuestionBean

class ServiceQuestionAdapter(res: Int) : BaseQuickAdapter<QuestionBean, BaseViewHolder>(res) {

    override fun convert(holder: BaseViewHolder, item: QuestionBean) {
        holder.setText(R.id.tv_question_title, item.title)
    }
}
