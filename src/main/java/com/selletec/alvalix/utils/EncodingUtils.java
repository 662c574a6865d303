/*
 * addLogo draws a source bitmap into a new ARGB_8888 bitmap and centres a logo over it. The logo
 * is scaled so its width is one fifth of the source width.
 */
package com.selletec.alvalix.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * @Desaction 二维码工具
 */
public class EncodingUtils {

    public static Bitmap createQRCode(String content, int widthPix, int heightPix,
                                      Bitmap logoBm) {
        return null;
    }

    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        if (src == null) {
            return null;
        }

        if (logo == null) {
            return src;
        }

        //获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();

        // A source with zero width or height gives null, while a zero-sized logo returns the
        // source unchanged.
        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }

        if (logoWidth == 0 || logoHeight == 0) {
            return src;
        }

        //logo大小为二维码整体大小的1/5
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = null;
        try {
            canvas = new Canvas(bitmap);
            canvas.drawBitmap(src, 0, 0, null);
            // The canvas scales about the source centre, so a logo drawn at the offset that
            // centres it unscaled stays centred after scaling.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any exception during drawing returns null instead of a partly drawn bitmap.
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }
}
