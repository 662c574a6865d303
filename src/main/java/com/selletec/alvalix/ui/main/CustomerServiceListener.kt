/*
 * Callbacks for the contact-support dialog: one opens the phone dialer with the stored support
 * number, the other opens WeChat online support through CommonUtil.
 */
package com.selletec.alvalix.ui.main

import android.content.Intent
import android.net.Uri
import com.selletec.alvalix.utils.CommonUtil
import com.selletec.alvalix.widget.dialog.DialogCustomerService

/**
 * 主界面联系客服的弹框回调监听
 */
class CustomerServiceListener(private val activity: MainActivity) : DialogCustomerService.MyListener {

    override fun onPhone() {
        //跳转到电话
        val num = activity.kv.decodeString("config_phone")
        // ACTION_DIAL only fills the number into the dialer, so no call permission is needed and
        // the user still places the call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$num"))
        //用intent启动拨打电话
        activity.startActivity(intent)
    }

    override fun onLine() {
        //跳转到微信在线客服
        CommonUtil.wxOnlineService(activity)

    }
}
