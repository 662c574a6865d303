/*
 * Runs APK downloads in the background: callers enqueue an Intent with a "url" extra, and
 * onHandleWork hands that URL to DownLoadUtils.downLoadApk.
 */
package com.selletec.alvalix.downLoad

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService

class DownLoadJobService: JobIntentService() {

    companion object{
        fun enqueueWork(context: Context, work: Intent) {

            JobIntentService.enqueueWork(context, DownLoadJobService::class.java, 10011, work)
        }}

    override fun onHandleWork(intent: Intent) {
        // If the extra is missing, the url is null and is passed on unchanged.
        val url = intent.extras?.getString("url")
        DownLoadUtils.downLoadApk(url)
    }
}
