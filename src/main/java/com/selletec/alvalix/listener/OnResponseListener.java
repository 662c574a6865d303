/*
 * Callback contract with three outcomes: success, failure carrying a message, or cancellation.
 */
package com.selletec.alvalix.listener;

public interface OnResponseListener {

    void onSuccess();

    void onFail(String errorMsg);

    void onCancel();
}
