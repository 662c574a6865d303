/*
 * Shows a full-screen share sheet with four share targets and a close icon, forwarding the chosen
 * target to a ShareListener and then closing. share_weixin and share_circle both call
 * onShareWxListener, with 0 and 1 telling them apart, while share_qq and share_weibo each have
 * their own method.
 */
package com.selletec.alvalix.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.selletec.alvalix.R;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

    private final View view;
    private final RelativeLayout parent;
    private final LinearLayout pop_layout;
    private Context mContext;
    private String share_title = "", share_text = "", share_image = "", share_url = "";
    private SharePopupWindow.ShareListener listener;
    private Activity activity;
    private int type;
    //帖子
    private String mood,platType;
    private String dyncId;

    private String mTag;
    private String mTitleId;
    private String dyncUserID;
    private String jsonMessage;
    private String cid;

    public SharePopupWindow(Context mContext) {
        this.mContext = mContext;
        // The cast needs an Activity context; any other Context makes construction fail with a
        // ClassCastException.
        activity = (Activity)mContext;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.share_pop_window, null);
        pop_layout = view.findViewById(R.id.pop_layout);
        parent = view.findViewById(R.id.parent);
        view.findViewById(R.id.share_weixin).setOnClickListener(this);
        view.findViewById(R.id.share_circle).setOnClickListener(this);
        view.findViewById(R.id.share_weibo).setOnClickListener(this);
        view.findViewById(R.id.share_qq).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);

        //设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable, so the sheet takes no key focus and closes through its own taps.
        this.setFocusable(false);
        // Tapping the full-screen root outside pop_layout closes the sheet and clears any slide-in
        // still attached to the panel.
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                pop_layout.clearAnimation();
            }
        });
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {
        // Calling this while the sheet is visible hides it instead, so one button can both open
        // and close it.
        if (!this.isShowing()) {
            pop_layout.startAnimation
                    (AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // A null listener only skips the callback; the sheet still closes below.
        switch (v.getId()) {
            case R.id.share_weixin://点击分享微信好友
                if (listener != null)
                    listener.onShareWxListener(0);
                break;
            case R.id.share_circle://点击分享微信朋友圈
                if (listener != null)
                    listener.onShareWxListener(1);
                break;
            case R.id.share_qq://点击分享QQ好友
                if (listener != null)
                    listener.onShareQQListener();
                break;
            case R.id.share_weibo://点击分享新浪微博
                if (listener != null)
                    listener.onShareWeiBoListener();
                break;
        }
        // iv_close has no case and comes straight here, so it only closes the sheet, as every
        // share target also does after its callback.
        dismiss();
    }

    public void setListener(SharePopupWindow.ShareListener listener) {
        this.listener = listener;
    }

    public interface ShareListener {

        /**
         * type is 0 for share_weixin and 1 for share_circle.
         */
        void onShareWxListener(int type);

        void onShareQQListener();

        void onShareWeiBoListener();
    }
}
