/*
 * The activity that the WeChat SDK opens to deliver results. onCreate and onNewIntent both hand
 * the intent to the IWXAPI, which calls onReq or onResp, and each of those ends the activity. Only
 * a successful SendAuth response is forwarded, as a WxLoginEvent on the RxBus; cancelled, failed
 * or other responses just close the activity.
 */
package com.selletec.alvalix.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.eightbitlab.rxbus.Bus
import com.selletec.alvalix.AppConstant
import com.selletec.alvalix.ui.eventbean.WxLoginEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Receives WeChat's answers to sign-in and share requests; a granted sign-in goes out as a
 * WxLoginEvent with its code.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, AppConstant.WX_APP_ID, false)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent current on the reused instance before the new intent is
        // handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Bus.send(WxLoginEvent(resp.code))
        }
        finish()
    }
}
