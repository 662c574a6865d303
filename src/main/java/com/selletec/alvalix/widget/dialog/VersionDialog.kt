/*
 * Shows an update prompt built from a VersionBean. For forced updates, it follows the download
 * progress inside the dialog. createVersionDialog must run before show() or dismiss(), because
 * both use the dialog it creates. On confirm, a forced update swaps the button for a progress row,
 * which an RxTimerUtil interval refreshes from DownLoadUtils.bytesAndStatus. Otherwise a toast is
 * shown and the dialog closes. Dismissing the dialog cancels that timer.
 */
package com.selletec.alvalix.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import com.selletec.alvalix.R
import com.selletec.alvalix.databinding.DialogVersionBinding
import com.selletec.alvalix.downLoad.DownLoadUtils
import com.selletec.alvalix.extension.click
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.logic.model.VersionBean
import com.selletec.alvalix.utils.RxTimerUtil

class VersionDialog {
    private var dialog: Dialog? = null
    lateinit var binding: DialogVersionBinding

    fun createVersionDialog(
        activity: Activity, versionBean: VersionBean, sureListener: View.OnClickListener?
    ) {
        dialog = Dialog(activity, R.style.Dialog)
        binding = DialogVersionBinding.inflate(LayoutInflater.from(activity))
        dialog!!.setContentView(binding.root)
        // Back presses and outside touches do not close it. For forced updates the close icon is
        // hidden too, so only the download path remains.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)

        click(binding.tvSure){
            if (versionBean.forced_update == 1) {
                //强制升级
                binding.tvSure.visibility = View.GONE
                binding.llProgress.visibility = View.VISIBLE

                RxTimerUtil.interval(1, object : RxTimerUtil.IRxNext {
                    override fun doNext(number: Long) {
                        val status = DownLoadUtils.bytesAndStatus
                        // Gives status[0] as a truncated percentage of status[1]: 512 of 1024
                        // gives 0.5 × 100 = 50, shown as "50%" and "50/100".
                        val progress = (status[0] * 1.0 / status[1] * 100).toInt()

                        // At 100 the confirm button returns in place of the progress row.
                        if (progress == 100) {
                            binding.tvSure.visibility = View.VISIBLE
                            binding.llProgress.visibility = View.GONE
                        }

                        binding.downLoadPb.progress = progress
                        binding.tvProgress.text = "$progress%"

                        //拼接进度百分比
                        val text = "$progress/100"
                        binding.tvTotal.text = text

                        //状态为0时重新显示确认按钮
                        if (status[2] == 0) {
                            binding.tvSure.visibility = View.VISIBLE
                            binding.llProgress.visibility = View.GONE
                        }
                    }
                })
            }else{
                //后台下载
                showToast("正在后台为您下载最新版")
                dismiss()
            }
            // Runs after either branch, so the caller hears of every confirm click.
            sureListener?.onClick(binding.tvSure)
        }

        if (versionBean.forced_update == 1) {
            binding.ivClose.visibility = View.GONE
        }

        binding.tvVersion.text = String.format(activity.getString(R.string.latest_version), versionBean.version_name)
        binding.tvContent.text = versionBean.description
        binding.ivClose.setOnClickListener {
          dismiss()
        }
        //设置对话框消失监听
        dialog!!.setOnDismissListener { RxTimerUtil.cancel() }
    }

    fun show() {
        dialog!!.show()
    }

    fun dismiss() {
        dialog!!.dismiss()
    }

}
