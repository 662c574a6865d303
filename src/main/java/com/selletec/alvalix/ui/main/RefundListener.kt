/*
 * Confirm handler for the deposit refund dialog: it shows the loading indicator, then sends a
 * refund request with no parameters.
 */
package com.selletec.alvalix.ui.main

import com.selletec.alvalix.widget.dialog.DialogRefund

/**
 * 主界面申请退押金的弹框确定按钮
 */
class RefundListener(private val activity: MainActivity) :
    DialogRefund.MyListener {
    override fun onCommitListener() {
        //去退押金
        activity.showLoading()
        activity.viewModel.refund(emptyMap())
    }
}
