/*
 * Checks the outcome of a temporary-parking attempt. The subscription is stored in the activity's
 * mDisposable3. Each tick hides loading and then picks a message from the Bluetooth status and the
 * activity's failure flags. With Bluetooth off, it prompts and opens Bluetooth. With isClose, it
 * counts repeat failures. Otherwise it reports a failure only when both control and Bluetooth
 * failed.
 */
package com.selletec.alvalix.ui.useCar

import com.selletec.alvalix.extension.failToast
import com.selletec.alvalix.extension.showToast
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.utils.LogUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 临时停车检查停车是否成功的Observer
 */
internal class UseCarTemporaryCheckObserver(
    private val activity: UseCarActivity,
    private val isClose: Boolean
) : Observer<Long> {
    override fun onSubscribe(disposable: Disposable) {
        // Stored on the activity so the activity can reach this subscription later.
        activity.mDisposable3 = disposable
        LogUtil.d("disposable", "mDisposable3 开始")
    }

    override fun onNext(t: Long) {
        activity.hideLoading()
        if (!CommonUtil.checkBluetoothValid()) {//蓝牙未开启
            showToast("请打开蓝牙后重试")
            CommonUtil.openBlueTooth()
            // Clearing isFirstFail makes the next close failure with Bluetooth on count.
            activity.isFirstFail = false
        } else {
            if (isClose) {//非首次失败时累计蓝牙失败次数
                // Example: with isFirstFail true and a count of 0, the first close failure leaves
                // the count at 0 and clears the flag, and the second failure raises the count to
                // 1.
                if (!activity.isFirstFail) {
                    activity.blueToothFailCount += 1
                }
                activity.isFirstFail = false
                showToast("请稍后重试")
            } else {
                if (activity.isControlFail && activity.isBlueToothFail) {
                    failToast("临时停车失败")
                }
            }
        }
        // Runs after every branch, once the message is shown.
        activity.disposable3()
    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {
    }
}
