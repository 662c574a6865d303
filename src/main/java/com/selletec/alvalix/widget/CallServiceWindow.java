/*
 * Shows a full-screen popup with a customer-service number in a bottom panel; tapping the number
 * opens the dialer with it, and tapping outside the panel closes the popup. The number is read
 * from SPUtil under "config_phone", falling back to the service_tel string resource.
 */
package com.selletec.alvalix.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selletec.alvalix.R;
import com.selletec.alvalix.utils.SPUtil;

public class CallServiceWindow extends PopupWindow implements View.OnClickListener {
    private final View view;
    private final RelativeLayout parent;
    private final LinearLayout pop_layout;
    private Context mContext;
    private SelectSexListener listener;

    public CallServiceWindow(final Context mContext) {
        this.mContext = mContext;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(R.layout.call_service_pop_window, null);
        pop_layout = view.findViewById(R.id.pop_layout);
        parent = view.findViewById(R.id.parent);
        TextView tv_call = view.findViewById(R.id.tv_call);
        tv_call.setOnClickListener(this);
        // The label is set only once here; onClick reads the number again, so the dialer gets the
        // stored value as it is at tap time.
        String tel = SPUtil.getInstance().getString("config_phone",mContext.getString(R.string.service_tel));
        tv_call.setText(tel);

        //设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(false);
        // Taps on the full-screen root outside pop_layout close the popup; clearing the animation
        // drops any slide-in still attached to the panel.
        parent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                pop_layout.clearAnimation();
            }
        });
        //防止点击pop_layout时关闭popwindow
        pop_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {
        // A call while the popup is showing hides it, so the method acts as a toggle. The panel
        // animation starts before showAtLocation so the panel slides in as the popup appears at
        // the bottom edge.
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
        if (v.getId() == R.id.tv_call){
            String tel = SPUtil.getInstance().getString("config_phone",mContext.getString(R.string.service_tel));
            // ACTION_DIAL only puts the number into the dialer; this intent places no call by
            // itself.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
            mContext.startActivity(intent);
        }
        // Every click routed here closes the popup, after the dial intent has been sent.
        dismiss();
    }

    public void setListener(SelectSexListener listener) {
        this.listener = listener;
    }

    public interface SelectSexListener {
        void onFindProblemListener();

        void onUseGuideListener();

        void onServicePhoneListener();
    }
}
