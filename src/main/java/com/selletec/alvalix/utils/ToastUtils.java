/*
 * Gives Java callers the app's showToast extension function.
 */
package com.selletec.alvalix.utils;

import com.selletec.alvalix.extension.ToastKt;

public class ToastUtils {
    public static void showToast(String msg) {
        ToastKt.showToast(msg);
    }
}
