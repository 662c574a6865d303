/*
 * WeChat opens this activity with a pay result, and the IWXAPI parses the intent and calls onResp.
 * Every pay response, including failed and cancelled ones, goes to the RxBus as a WxPayResult
 * carrying the raw error code, and then the activity closes.
 */
package com.selletec.alvalix.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.eightbitlab.rxbus.Bus
import com.selletec.alvalix.AppConstant
import com.selletec.alvalix.ui.eventbean.WxPayResult
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Receives WeChat Pay's answer and passes its error code on as a WxPayResult (0 paid, -2 cancelled).
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, AppConstant.WX_APP_ID, false)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handling a new intent the same way lets a reused instance deliver a later result.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Only pay-type responses are posted; any other response, or a null one, just closes the
        // activity.
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Bus.send(WxPayResult(resp.errCode))
        }
        finish()
    }
}
