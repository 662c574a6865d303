// Stand-in for the Alipay payment SDK's PayTask: a payment service that can't be had here. With no
// Alipay to pay in, every payment ends unpaid, as Alipay reports a payment the user did not make.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Ignores both arguments and returns at once; the real call runs Alipay's payment flow.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
