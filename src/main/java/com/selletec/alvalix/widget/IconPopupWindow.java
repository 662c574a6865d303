package com.selletec.alvalix.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.selletec.alvalix.R;

/**
 * Full-screen popup from icon_pop_window that offers album, camera and cancel choices. Album and
 * camera taps go to an optional listener, and every handled tap closes the popup. showPopupWindow
 * toggles visibility and plays a slide-in on pop_layout, while taps that reach the parent layout
 * close the popup and clear that animation.
 */
public class IconPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private final View view;
    private final LinearLayout pop_layout;
    private final RelativeLayout parent;
    /**
     * Optional; while null, album and camera taps only close the popup.
     */
    private SelectSexListener listener;

    public IconPopupWindow(Context context) {
        super();
        this.mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.icon_pop_window, null);
        pop_layout = view.findViewById(R.id.pop_layout);
        parent = view.findViewById(R.id.parent);

        view.findViewById(R.id.tv_album).setOnClickListener(this);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_cancle).setOnClickListener(this);

        //设置PopupWindow的View
        this.setContentView(view);
        //设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow不获取焦点
        this.setFocusable(false);
        // A tap that reaches the full-screen parent closes the popup and clears the slide-in
        // animation still set on pop_layout.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                pop_layout.clearAnimation();
            }
        });
    }

    /**
     * Acts as a toggle: when hidden it starts the slide-in on pop_layout and shows the popup at
     * the bottom of the anchor view's window; when showing it dismisses.
     */
    public void showPopupWindow(View view) {
        if (!this.isShowing()) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in);
            pop_layout.startAnimation(animation);
            this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    /**
     * Album and camera taps call the listener, if set, before the dismiss after the switch; the
     * cancel case also calls dismiss itself.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_album:
                if (listener!=null){
                    listener.onAblumListener();
                }
                break;
            case R.id.tv_camera:
                if (listener!=null){
                    listener.onCaramerListener();
                }
                break;
            case R.id.tv_cancle:
                dismiss();
                break;
        }
        dismiss();
    }

    /**
     * Passing null removes the listener.
     */
    public void setListener(SelectSexListener listener) {
        this.listener = listener;
    }

    /**
     * The implementer is called for the album choice and for the camera choice.
     */
    public interface SelectSexListener{
        void onAblumListener();
        void onCaramerListener();
    }
}
