/*
 * Shows a rating dialog with five star images, a three-column grid of selectable comment tags, a
 * text box with a character counter, a commit view and a close view. Builder.create inflates the
 * layout, binds the views to the Builder's fields, resets the rating to five and fills the grid
 * from the list given to setData, so setData has to come before create. Star taps store the rating
 * in starNum and repaint the stars, and tag taps flip a tag's isCheck. Commit joins the checked
 * tag ids and hands rating, tags and trimmed text to the listener from setClickListener. The
 * adapter and starNum are static, so all dialogs share them, and each create replaces or resets
 * them.
 */
package com.selletec.alvalix.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selletec.alvalix.R;
import com.selletec.alvalix.module.adapter.AppraiseTypeListAdapter;
import com.selletec.alvalix.module.model.bean.CommentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价view
 */
public class AppraiseDialog extends Dialog {

    /**
     * Replaced by every create and read by commit, so the tags a commit gathers come from the
     * adapter of the most recently created dialog.
     */
    private static AppraiseTypeListAdapter adapter;
    /**
     * Static; create() resets it to 5 so each dialog starts from the default rating that its
     * stars in the layout show.
     */
    private static int starNum = 5;

    public AppraiseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public AppraiseDialog(Context context) {
        super(context);
    }


    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder implements TextWatcher {

        /**
         * Used to inflate the layout, build the dialog and load the star images.
         */
        private Context context;

        /**
         * The view fields stay null until create binds the layout, so selectStar, onViewClicked
         * and onTextChanged depend on create having run.
         */
        @BindView(R.id.iv_star_fri)
        ImageView ivStarFri;
        @BindView(R.id.iv_star_sec)
        ImageView ivStarSec;
        @BindView(R.id.iv_star_thr)
        ImageView ivStarThr;
        @BindView(R.id.iv_star_four)
        ImageView ivStarFour;
        @BindView(R.id.iv_star_five)
        ImageView ivStarFive;
        @BindView(R.id.recy_praise)
        RecyclerView recyPraise;
        @BindView(R.id.edt_content)
        EditText edtContent;
        @BindView(R.id.tv_number)
        TextView tvNumber;

        /**
         * Set by create; the close view dismisses it.
         */
        private AppraiseDialog dialog;
        /**
         * Starts empty, so without setData the grid has no tags; setData swaps in the caller's
         * list.
         */
        private List<CommentBean> list = new ArrayList<>();

        /**
         * Called by commit with no null check, so setClickListener has to be called before the
         * user can commit.
         */
        private MyListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Fills the first num stars with star and the rest with star2; for example, 3 fills the
         * first three and blanks the last two. A value outside 0 to 5 leaves every image
         * unchanged.
         */
        private void selectStar(int num) {
            switch (num) {
                case 0:
                    ivStarFri.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarSec.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarThr.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarFour.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarFive.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    break;
                case 1:
                    ivStarFri.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarSec.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarThr.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarFour.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarFive.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    break;
                case 2:
                    ivStarFri.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarSec.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarThr.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarFour.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarFive.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    break;
                case 3:
                    ivStarFri.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarSec.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarThr.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarFour.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    ivStarFive.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    break;
                case 4:
                    ivStarFri.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarSec.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarThr.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarFour.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarFive.setImageDrawable(context.getResources().getDrawable(R.mipmap.star2));
                    break;
                case 5:
                    ivStarFri.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarSec.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarThr.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarFour.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    ivStarFive.setImageDrawable(context.getResources().getDrawable(R.mipmap.star));
                    break;
                default:
                    break;
            }
        }

        /**
         * Create the custom dialog
         */
        public AppraiseDialog create() {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new AppraiseDialog(context, R.style.Dialog);
            // Taps outside the dialog don't close it.
            dialog.setCanceledOnTouchOutside(false);
            starNum = 5;
            View layout = inflater.inflate(R.layout.dialog_appraise, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Binding fills the view fields and attaches the click handlers, so it must happen
            // before the grid and text box are set up below.
            ButterKnife.bind(this, layout);

            // Three tags per row.
            recyPraise.setLayoutManager(new GridLayoutManager(context, 3));
            recyPraise.addItemDecoration(new RecyclerView.ItemDecoration() {});

            // The adapter gets the list as it is now; a later setData changes only the builder's
            // field.
            adapter = new AppraiseTypeListAdapter(R.layout.item_appraise, list);

            recyPraise.setAdapter(adapter);


            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each tap flips the tag's checked state and redraws just that row; commit
                    // reads these flags later.
                    CommentBean item = (CommentBean) adapter.getItem(position);
                    item.isCheck = !item.isCheck;
                    adapter.notifyItemChanged(position);
                }
            });

            // The Builder is its own TextWatcher, so typing drives onTextChanged and the counter.
            edtContent.addTextChangedListener(this);
            // set the dialog content view with the inflated layout
            dialog.setContentView(layout);
            // create does not call show; the returned dialog is still hidden.
            return dialog;
        }

        public Builder setData(List<CommentBean> list) {
            this.list = list;
            return this;
        }

        public Builder setClickListener(MyListener listener) {
            this.listener = listener;
            return this;
        }

        @OnClick({R.id.iv_star_fri, R.id.iv_star_sec, R.id.iv_star_thr, R.id.iv_star_four,
                R.id.iv_star_five, R.id.tv_commit, R.id.iv_close})
        public void onViewClicked(View view) {
            // Dispatches on the id of the tapped view; every bound view routes here.
            switch (view.getId()) {
                // Each star sets the rating to its position, one to five, and redraws all five
                // images.
                case R.id.iv_star_fri:
                    starNum = 1;
                    selectStar(starNum);
                    break;
                case R.id.iv_star_sec:
                    starNum = 2;
                    selectStar(starNum);
                    break;
                case R.id.iv_star_thr:
                    starNum = 3;
                    selectStar(starNum);
                    break;
                case R.id.iv_star_four:
                    starNum = 4;
                    selectStar(starNum);
                    break;
                case R.id.iv_star_five:
                    starNum = 5;
                    selectStar(starNum);
                    break;
                case R.id.tv_commit:
                    // Collects the id of each checked tag followed by a comma; for example, ids 3
                    // and 7 give "3,7,".
                    StringBuffer sb = new StringBuffer();
                    for (CommentBean item : adapter.getData()) {
                        if (item.isCheck) {
                            sb.append(item.comment_tag_id + ",");
                        }
                    }

                    // drop the trailing comma; "0" when no tag is checked
                    String tags = sb.toString().trim();
                    // A non-empty string always ends in a comma, so the last character is cut and
                    // "3,7," becomes "3,7"; with nothing checked, the tags are sent as "0".
                    if (tags.length() > 0) {
                        tags = tags.substring(0, tags.length() - 1);
                    } else {
                        tags = "0";
                    }


                    String content = edtContent.getText().toString().trim();

                    // Sends the rating, which is 5 unless a star was tapped since create, along
                    // with the tags and text; this branch doesn't dismiss the dialog.
                    listener.onCommitListener(starNum, tags, content);
                    break;
                case R.id.iv_close:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current text length over 100; for example, 42 characters display "42/100".
            tvNumber.setText(s.length() + "/100");

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Receives level as the star count, tags as comma-joined ids or "0", and content as the
     * trimmed text.
     */
    public interface MyListener {
        void onCommitListener(int level, String tags, String content);
    }
}
