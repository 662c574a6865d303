package com.selletec.alvalix.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import com.selletec.alvalix.extension.AlbumKt;

public class ScreenshotsUtil {
    /** Draws the activity's window into a bitmap and saves it to the album; null when it could not be saved. */
    public static Uri getAndSaveCurrentImage(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(bitmap));
        return AlbumKt.saveToAlbum(bitmap, activity, "screenshot_" + System.currentTimeMillis() + ".png");
    }
}
