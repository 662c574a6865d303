/*
 * Binds each comment tag to a row, showing its name and mirroring the item's isCheck flag as the
 * tag view's selected state. The adapter never changes isCheck itself, so a tap handler must flip
 * the flag and then refresh the row.
 */
package com.selletec.alvalix.module.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selletec.alvalix.R;
import com.selletec.alvalix.module.model.bean.CommentBean;

import java.util.List;

public class AppraiseTypeListAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {


    public AppraiseTypeListAdapter(int layoutResId, @Nullable List<CommentBean> data) {
        super(layoutResId, data);
    }

    public AppraiseTypeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        helper.setText(R.id.tv_tag, item.comment_tag_name);
        helper.getView(R.id.tv_tag).setSelected(item.isCheck);
    }
}
