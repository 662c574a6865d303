/*
 * Runs a repeating main-thread tick through RxJava and keeps its subscription in one static field
 * so cancel can stop it.
 */
package com.selletec.alvalix.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;

/** One shared timer; callers cancel() before starting another. */
public class RxTimerUtil {
    private static Disposable disposable;

    public interface IRxNext {
        void doNext(long number);
    }

    /** Ticks every {@code seconds} seconds on the main thread. */
    public static void interval(long seconds, IRxNext next) {
        // The first tick comes after one full period, not at once, and the numbers count 0, 1, 2
        // and on; the field is overwritten, so only the latest timer can be cancelled.
        disposable = Observable.interval(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(number -> {
                    if (next != null) next.doNext(number);
                });
    }

    public static void cancel() {
        // Does nothing when no timer was started or it is already disposed, so it can be called
        // more than once.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
