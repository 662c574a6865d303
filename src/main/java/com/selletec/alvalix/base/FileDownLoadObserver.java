/*
 * Adapts an Rx observer to download callbacks: each item goes to onDownLoadSuccess, any error goes
 * to onDownLoadFail, and completion is ignored. saveFile streams a response body to disk in
 * 2048-byte chunks. When the length is known, it posts a percentage to onProgress on the main
 * thread after every chunk.
 */
package com.selletec.alvalix.base;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import okhttp3.ResponseBody;

public abstract class FileDownLoadObserver<T> extends DefaultObserver<T> {

    @Override
    public void onNext(T t) {
        onDownLoadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onDownLoadFail(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onDownLoadSuccess(T t);

    public abstract void onDownLoadFail(Throwable throwable);

    public abstract void onProgress(int progress, long total);

    /** Writes the body to destFileDir/destFileName, reporting the percentage on the main thread. */
    public File saveFile(ResponseBody responseBody, String destFileDir, String destFileName) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        // contentLength is -1 when the length is unknown, and then no progress is posted.
        long total = responseBody.contentLength();
        long sum = 0;
        byte[] buf = new byte[2048];
        try (InputStream is = responseBody.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
            int len;
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                if (total > 0) {
                    // The arithmetic is done in long before the cast, so it cannot overflow; for
                    // example, 2048 of 10000 bytes gives 204800 / 10000 = 20.
                    final int progress = (int) (sum * 100 / total);
                    AndroidSchedulers.mainThread().scheduleDirect(() -> onProgress(progress, total));
                }
            }
            fos.flush();
        } finally {
            // The body is closed even when reading or writing throws; the exception still reaches
            // the caller.
            responseBody.close();
        }
        return file;
    }
}
