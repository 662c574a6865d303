/*
 * Filters repeated clicks: onClick forwards to onSingleClick only when 500 ms have passed since
 * the last forwarded click, and each instance keeps its own timer.
 */
package com.selletec.alvalix.widget;

import android.view.View;

/**
 * 防抖动点击监听
 */

public abstract class OnSingleClickListener implements View.OnClickListener {

    private static final int  MIN_CLICK_DELAY_TIME = 500;
    private              long lastClickTime        = 0;

    public abstract void onSingleClick(View v);

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();

        // Rejected taps do not reset the window: of taps 300 and 600 ms after an accepted one, the
        // first is dropped and the second is forwarded.
        if (currentTimeMillis - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTimeMillis;

            onSingleClick(v);
        }
    }
}
