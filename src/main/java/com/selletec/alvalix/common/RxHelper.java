/*
 * Turns a stream of server envelopes into a stream of their data and maps failures to
 * ApiException. RxObserver later reads that exception back into a message and a code.
 */
package com.selletec.alvalix.common;

import com.eightbitlab.rxbus.Bus;
import com.selletec.alvalix.base.BaseModel;
import com.selletec.alvalix.ui.eventbean.LogoutEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {
    /**
     * Runs the call on io and answers on the main thread: status 0 gives data, 99 logs out, any
     * other status is an error with the server's msg and status.
     */
    public static <T> ObservableTransformer<BaseModel<T>, T> handleResult() {
        // flatMap comes after observeOn, so the status checks and the logout event both run on the
        // main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    if (result.getStatus() == 0) {
                        // Observable.just rejects null, so status 0 with no data becomes an error
                        // that RxObserver reports with code -1.
                        return Observable.just(result.getData());
                    } else if (result.getStatus() == 99) {
                        Bus.INSTANCE.send(new LogoutEvent(result.getMsg(), 1));
                        // Empty completes without a value, so subscribers see only onComplete.
                        return Observable.<T>empty();
                    }
                    return Observable.<T>error(new ApiException(result.getMsg(), result.getStatus()));
                });
    }

    public static class ApiException extends RuntimeException {
        public final int code;

        public ApiException(String message, int code) {
            super(message);
            this.code = code;
        }
    }
}
