/*
 * Shows a full-screen service menu whose four entries each call the matching SelectSexListener
 * method and then close the popup. With no listener set, an entry only closes it. Tapping outside
 * pop_layout also closes the popup, and showPopupWindow hides an already visible popup instead of
 * showing it twice.
 */
package com.selletec.alvalix.widget;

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

public class ServicePopupWindow extends PopupWindow implements View.OnClickListener {
    private final View view;
    private final RelativeLayout parent;
    private final LinearLayout pop_layout;
    private Context mContext;
    private SelectSexListener listener;

    public ServicePopupWindow(final Context mContext) {
        this.mContext = mContext;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.service_pop_window, null);
        pop_layout = view.findViewById(R.id.pop_layout);
        parent = view.findViewById(R.id.parent);
        view.findViewById(R.id.tv_find_problem).setOnClickListener(this);
        view.findViewById(R.id.tv_user_guide).setOnClickListener(this);
        view.findViewById(R.id.tv_service_telephone).setOnClickListener(this);
        view.findViewById(R.id.tv_freedback).setOnClickListener(this);

        //设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable, so the popup does not take key focus from the window below; closing is
        // left to the taps handled here.
        this.setFocusable(false);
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
        if (!this.isShowing()) {
            // Started before showAtLocation so the panel slides in as the popup appears at the
            // bottom edge with no offset.
            pop_layout.startAnimation
                    (AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Each case checks the listener separately, so the menu can be used before setListener
        // without failing.
        switch (v.getId()){
            case R.id.tv_find_problem:
                if (listener != null) {
                    listener.onFindProblemListener();
                }
                break;
            case R.id.tv_freedback:
                if (listener != null) {
                    listener.onFreedbackListener();
                }
                break;
            case R.id.tv_user_guide:
                 if (listener != null)
                    listener.onUseGuideListener();
                break;
            case R.id.tv_service_telephone:
                if (listener != null) {
                    listener.onServicePhoneListener();
                }
                break;
        }
        // Every click routed here closes the popup, after the listener has run.
        dismiss();
    }

    public void setListener(SelectSexListener listener) {
        this.listener = listener;
    }

    /**
     * All four methods must be implemented, even by callers that only care about some of the
     * entries.
     */
    public interface SelectSexListener {
        void onFindProblemListener();
        void onFreedbackListener();
        void onUseGuideListener();

        void onServicePhoneListener();
    }
}
