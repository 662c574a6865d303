package com.selletec.alvalix.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * @Desaction 震动工具类
 */
public class RxVibrateTool {
    /**
     * Holds the last vibrator used so vibrateStop can cancel it; it stays null until a vibrate
     * call.
     */
    private static Vibrator vibrator;

    /**
     * 单次震动
     *
     * @param context        上下文对象.
     * @param milliseconds 震动时长
     */
    public static void vibrateOnce(Context context, int milliseconds) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            // Repeat -1 plays the pattern once.
            long[] pattern = {0, milliseconds, 0, 0};   // wait, on, wait, off
            vibrator.vibrate(pattern, -1);
        }
    }

    /**
     * 复杂震动
     *
     * @param context 上下文对象.
     * @param pattern 震动模式(停止-开启-停止-开启-停止....)
     * @param repeat  -1 不重复 非-1为从pattern的指定下标开始重复
     */
    public static void vibrateComplicated(Context context, long[] pattern, int repeat) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // No hasVibrator check here, unlike vibrateOnce.
        vibrator.vibrate(pattern, repeat);
    }

    /**
     * 停止震动
     */
    public static void vibrateStop() {
        if (vibrator != null) vibrator.cancel();
    }

}
