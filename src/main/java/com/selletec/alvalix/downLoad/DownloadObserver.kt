/*
 * Watches one DownloadManager download by its id. On each content change it queries that
 * download's row through getBytesAndStatus and reads bytes so far, total size and status from the
 * returned array, in that order.
 */
package com.selletec.alvalix.downLoad

import android.app.DownloadManager
import android.content.Context
import android.database.ContentObserver
import android.os.Handler

class DownloadObserver(val context: Context, handler: Handler, private val downloadId: Long) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        val statusAndProgress = getBytesAndStatus(downloadId)
        val bytesSoFar = statusAndProgress[0]
        val totalSize = statusAndProgress[1]
        val status = statusAndProgress[2]
    }

    private fun getBytesAndStatus(downloadId: Long): IntArray {
        // These defaults are returned when the cursor is null or has no row: -1 bytes so far, -1
        // total size and status 0.
        val bytesAndStatus = intArrayOf(-1, -1, 0)
        val query = DownloadManager.Query().setFilterById(downloadId)
        val c = context.getSystemService(Context.DOWNLOAD_SERVICE).let {
            (it as DownloadManager).query(query)
        }
        if (c != null && c.moveToFirst()) {
            bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
        }
        // The cursor is closed whether or not a row was read, and a null cursor is skipped.
        c?.close()
        return bytesAndStatus
    }
}
