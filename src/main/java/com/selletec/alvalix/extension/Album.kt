/*
 * Writes a bitmap as a PNG into the shared Pictures collection through MediaStore and returns the
 * new item's URI, or null when the row or its output stream cannot be created.
 */
package com.selletec.alvalix.extension

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

fun Bitmap.saveToAlbum(context: Context, fileName: String): Uri? {
    val values = ContentValues()
    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
    // From Android 10 on, MediaStore places the file using RELATIVE_PATH; older versions need an
    // absolute path in DATA and a directory that already exists, hence mkdirs.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    } else {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        dir.mkdirs()
        @Suppress("DEPRECATION")
        values.put(MediaStore.Images.Media.DATA, File(dir, fileName).absolutePath)
    }
    val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    val out = context.contentResolver.openOutputStream(uri) ?: return null
    // PNG is lossless, so the quality value is ignored; use closes the stream even if compress
    // throws.
    out.use { compress(Bitmap.CompressFormat.PNG, 100, it) }
    return uri
}
