/*
 * Loads an image URL into an ImageView with Glide, tied to the view's context; both methods do the
 * same load with no options.
 */
package com.selletec.alvalix.utils;

import android.widget.ImageView;
import com.bumptech.glide.Glide;

public class GlideUtils {
    public static void displayImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void displayImageNormal(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
