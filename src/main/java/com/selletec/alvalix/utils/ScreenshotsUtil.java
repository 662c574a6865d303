/*
 * Captures what the activity's window shows now and saves it to the album under a time-stamped
 * name.
 */
package com.selletec.alvalix.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.selletec.alvalix.extension.AlbumKt;

public class ScreenshotsUtil {
    /** Draws the activity's window into a bitmap and saves it to the album. */
    public static void getAndSaveCurrentImage(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // The window must already be laid out; a width or height of zero makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(bitmap));
        // The millisecond timestamp gives each screenshot its own file name.
        AlbumKt.saveToAlbum(bitmap, activity, "screenshot_" + System.currentTimeMillis() + ".png");
    }
}
