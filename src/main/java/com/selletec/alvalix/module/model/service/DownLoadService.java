/*
 * Downloads from whatever full URL is passed at call time, handing back the raw body for the
 * caller to read.
 */
package com.selletec.alvalix.module.model.service;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadService {
    @Streaming // 大文件时要加不然会OOM
    @GET
    Observable<ResponseBody> downLoad(@Url String url);
}
