/*
 * Sets the status bar colour from a colour resource and switches its icons between dark and light.
 */
package com.selletec.alvalix.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import androidx.core.content.ContextCompat;

public class StatusBarUtil {
    public static void setStatusBarColor(Activity activity, int colorId) {
        Window window = activity.getWindow();
        // A translucent status bar ignores the set colour, so that flag is cleared, and
        // DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // colorId is a resource id, resolved to the actual colour here.
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }

    /** With {@code lightStatusBar} the status bar draws dark icons on a light background. */
    public static void setStatusBarTranslucent(Activity activity, boolean lightStatusBar) {
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags and changes only the light-bar bit, so other system UI flags set
        // elsewhere stay as they were.
        int flags = decor.getSystemUiVisibility();
        if (lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
