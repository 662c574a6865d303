/*
 * Wraps a Retrofit instance that makes a DownLoadService for each download. The response body goes
 * to the observer's saveFile, and the File it returns is delivered to the same observer.
 */
package com.selletec.alvalix.utils;

import com.selletec.alvalix.base.FileDownLoadObserver;
import com.selletec.alvalix.module.model.service.DownLoadService;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Downloads a file through DownLoadService, saving it on the io thread and answering on the main
 * thread.
 */
public class DownloadUtils {
    private final Retrofit retrofit;

    public DownloadUtils(String baseUrl) {
        // Only an RxJava2 call adapter is added, and no converter.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public void download(String url, final String destDir, final String fileName, final FileDownLoadObserver<File> observer) {
        // The request and saveFile both run on io threads, so neither the network nor the disk
        // write blocks the main thread; only the final File or an error reaches the observer on
        // the main thread.
        retrofit.create(DownLoadService.class)
                .downLoad(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(body -> observer.saveFile(body, destDir, fileName))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
