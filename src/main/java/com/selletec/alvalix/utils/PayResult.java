/*
 * Holds the two strings read from a payment result map; a null map leaves both null.
 */
package com.selletec.alvalix.utils;

import java.util.Map;

/** The Alipay SDK's result map: resultStatus and result. */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(Map<String, String> rawResult) {
        // Missing keys also give null here, unlike PayUtils.value, which turns them into empty
        // strings.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
