/*
 * Builds a WeChat PayReq from a server-issued WxPayBean, or runs Alipay's payV2 on a new thread.
 * One Alipay variant posts back to the main looper and sends the result on the Bus; the other
 * hands the raw map to a Handler the caller supplies.
 */
package com.selletec.alvalix.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.alipay.sdk.app.PayTask;
import com.eightbitlab.rxbus.Bus;
import com.selletec.alvalix.AppConstant;
import com.selletec.alvalix.BaseApplication;
import com.selletec.alvalix.logic.model.WxPayResponse;
import com.selletec.alvalix.ui.eventbean.AliPayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.util.Map;

/**
 * Starts a WeChat or Alipay payment. The WeChat answer comes back through wxapi.WXPayEntryActivity,
 * the Alipay answer as an AliPayResult on the Bus.
 */
public class PayUtils {
    /**
     * The Message.what value of the Handler variant, so callers can tell the payment result from
     * other messages.
     */
    public static final int SDK_PAY_FLAG = 1;

    public static void wxPay(WxPayResponse.WxPayBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(BaseApplication.context, AppConstant.WX_APP_ID);
        // The app id is registered before the request is sent.
        api.registerApp(AppConstant.WX_APP_ID);
        PayReq req = new PayReq();
        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayid();
        // A fixed value; every other field is copied unchanged from the bean.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = bean.getTimeStamp();
        req.signType = bean.getSignType();
        req.sign = bean.getPaySign();
        api.sendReq(req);
    }

    public static void zfbPay(Activity activity, String orderInfo) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // payV2 blocks until the payment flow ends, which is why it runs off the main thread.
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            // Posting to the main looper delivers the Bus event on the main thread; a null map or
            // a missing key becomes an empty string.
            main.post(() -> Bus.INSTANCE.send(new AliPayResult(value(result, "resultStatus"), value(result, "result"), value(result, "memo"))));
        }).start();
    }

    /** Sends the Alipay result map to {@code handler} as message {@link #SDK_PAY_FLAG}. */
    public static void zfbPay(Activity activity, Handler handler, String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // The map is sent as is, missing keys included, and arrives on the handler's own
            // looper.
            handler.sendMessage(msg);
        }).start();
    }

    private static String value(Map<String, String> map, String key) {
        String v = map == null ? null : map.get(key);
        return v == null ? "" : v;
    }
}
