/*
 * A Glide bitmap transformation that rounds the corners of a loaded image. The radius is converted
 * from dp to pixels once, with the system display density. equals, hashCode and updateDiskCacheKey
 * all derive from ID and that pixel radius, so Glide's memory and disk caches keep the results of
 * different radii apart.
 */
package com.selletec.alvalix.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Rounds the corners of a loaded image by {@code dp} density-independent pixels. */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.selletec.alvalix.widget.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(int dp) {
        // For example, 8 dp at density 3 gives 24 px. The cast truncates, so 5 dp at density 1.5
        // gives 7.5, which becomes 7.
        radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
