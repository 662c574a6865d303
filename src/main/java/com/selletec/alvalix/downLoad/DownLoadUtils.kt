/*
 * Runs the update in three steps: downLoadApk clears any earlier download and file, enqueues a new
 * download and saves its id; callers then poll bytesAndStatus or getDownloadStatus, which look up
 * that saved id in DownloadManager; once the download has succeeded, installApk opens the file
 * DownloadManager wrote. The saved id and the fixed file name are the only state shared between
 * calls, so only one update download is tracked at a time.
 */
package com.selletec.alvalix.downLoad

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import com.selletec.alvalix.BaseApplication
import com.tencent.mmkv.MMKV
import java.io.File

/**
 * Downloads the update APK with the system DownloadManager (id kept in MMKV "download_id") and
 * hands it to the package installer.
 */
object DownLoadUtils {
    /**
     * Both the DownloadManager destination and apkFile use this name, so the installer opens
     * exactly the file that was downloaded.
     */
    private const val APK_NAME = "update.apk"

    private val manager: DownloadManager
        get() = BaseApplication.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Returns 0 when nothing has been stored yet; removeFile treats 0 as having no download to
     * cancel.
     */
    private fun downloadId(): Long = MMKV.defaultMMKV().decodeInt("download_id", 0).toLong()

    private fun apkFile(context: Context) =
        File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME)

    fun downLoadApk(url: String?) {
        val context = BaseApplication.context
        removeFile(context)
        val request = DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setMimeType("application/vnd.android.package-archive")
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, APK_NAME)
        // Every later query and removeFile find the download only through this saved id.
        MMKV.defaultMMKV().encode("download_id", manager.enqueue(request).toInt())
    }

    /** [0] bytes downloaded, [1] total bytes, [2] DownloadManager status. */
    val bytesAndStatus: IntArray
        get() {
            // The array stays -1, -1, 0 when the cursor is null or has no row, for example after
            // removeFile; 0 matches none of the DownloadManager status constants.
            val result = intArrayOf(-1, -1, 0)
            manager.query(DownloadManager.Query().setFilterById(downloadId()))?.use { c ->
                if (c.moveToFirst()) {
                    result[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    result[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    result[2] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                }
            }
            return result
        }

    fun getDownloadStatus(): Int = bytesAndStatus[2]

    fun installApk(context: Context) {
        // The authority must equal a FileProvider declared in the manifest, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", apkFile(context))
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK lets a non-Activity context start the installer, and the read grant lets the
        // installer open the content URI.
        context.startActivity(intent)
    }

    fun removeFile(context: Context) {
        val id = downloadId()
        // Removing a download also deletes DownloadManager's copy; delete then returns false
        // without throwing if the file is already gone.
        if (id != 0L) manager.remove(id)
        apkFile(context).delete()
    }
}
