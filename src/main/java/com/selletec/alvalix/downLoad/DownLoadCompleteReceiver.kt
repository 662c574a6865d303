/*
 * Reacts to the system's download-complete broadcast by asking DownLoadUtils for the download
 * status. On success it installs the APK, and on failure it shows a toast. Any other status resets
 * the stored "download_id" to 0 and removes the file.
 */
package com.selletec.alvalix.downLoad

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.selletec.alvalix.extension.showToast
import com.tencent.mmkv.MMKV

class DownLoadCompleteReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A null action compares unequal here, so such intents are ignored.
        if (intent.action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            when(DownLoadUtils.getDownloadStatus()) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    DownLoadUtils.installApk(context)
                }
                DownloadManager.STATUS_FAILED -> {
                    showToast("下载失败")
                }
                else -> {
                    MMKV.defaultMMKV().encode("download_id",0)
                    DownLoadUtils.removeFile(context)
                }
            }
        }
    }
}
