/*
 * Helpers that take a photo from a content, document or file URI to a local path or a sampled-down
 * bitmap, turn it upright by its EXIF tag, shrink its JPEG size and encode it as Base64.
 * handleImageOnKitKat and getRealFilePath both end in getDataColumn, which reads the MediaStore
 * DATA column of the first matching row. getImageContentUri goes the other way, from a file to its
 * MediaStore URI. Every method is static and keeps no state, so calls can come in any order.
 */
package com.selletec.alvalix.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /**
     * Encodes at JPEG quality 100 with NO_WRAP, giving one Base64 line with no line breaks; a null
     * bitmap gives null rather than an empty string.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Turns the bitmap by the EXIF orientation of the photo file at {@code path}. */
    public static Bitmap rotateIfRequired(Bitmap bitmap, String path) {
        int degree = 0;
        try {
            // A missing tag reads as ORIENTATION_NORMAL, and mirrored orientations match none of
            // the branches, so both leave degree at 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) degree = 90;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) degree = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) degree = 270;
        } catch (IOException e) {
            // An unreadable file also leaves degree at 0, so the caller gets its own bitmap back
            // unchanged.
            e.printStackTrace();
        }
        if (degree == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Rotating by 90 or 270 swaps the sides, so a 4000x3000 bitmap comes back 3000x4000; the
        // result is a new bitmap and the input stays with the caller.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Decodes the image at {@code uri}, sampled down to about {@code reqWidth} x {@code reqHeight}. */
    public static Bitmap decodeUri(Context context, Uri uri, int reqWidth, int reqHeight) {
        ContentResolver resolver = context.getContentResolver();
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass only fills outWidth and outHeight, returns no bitmap and consumes
            // the stream, which is why the URI is opened a second time below.
            options.inJustDecodeBounds = true;
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Doubles the sample while halving once more still meets both requested sides, so the
            // decoded image never drops below the request. For 4000x3000 with a request of
            // 1000x750: 2 passes (2000x1500), 4 passes (1000x750), 8 fails (500), so sample is 4.
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A URI that cannot be opened ends here, so callers must accept null.
            return null;
        }
    }

    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null)) {
            // A row whose DATA equals the absolute path already exists, so its _ID is appended to
            // the images collection URI.
            if (cursor != null && cursor.moveToFirst()) {
                @SuppressLint("Range") int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
            }
        }
        // With no matching row, a missing file gives null; an existing one gets a new row holding
        // only its path, and the URI from the insert is returned.
        if (!imageFile.exists()) return null;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) return uri.getPath();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) return getDataColumn(context, uri, null, null);
        return null;
    }

    public static String handleImageOnKitKat(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids carry a type before the colon and the row id after it, e.g.
                // image:42 gives 42, which is then matched against _ID in the images collection.
                String id = docId.split(":")[1];
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media._ID + "=?", new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A raw: prefix means the rest of the id is already a file path.
                if (docId.startsWith("raw:")) return docId.substring(4);
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    // Download ids that are neither raw: nor a number give null instead of
                    // throwing.
                    return null;
                }
            }
            // Document URIs from any other provider give null.
            return null;
        }
        // Non-document URIs fall through to the plain content and file handling.
        return getRealFilePath(context, uri);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] args) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // A provider without a DATA column gives index -1, and null is returned instead of
                // reading it.
                if (index > -1) return cursor.getString(index);
            }
        }
        return null;
    }

    /** Lowers the JPEG quality until the image is at most 100 KB. */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Lowers quality in steps of 10 while the size, by integer division in KB, is over 100, so
        // up to 103423 bytes still passes; quality never goes below 10, even if the image is still
        // larger.
        while (out.toByteArray().length / 1024 > 100 && quality > 10) {
            // Each pass empties the stream so only the latest encoding is measured.
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The returned bitmap keeps the pixel size of the input; only the JPEG loss at the chosen
        // quality is baked in.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(out.toByteArray()), null, null);
    }
}
