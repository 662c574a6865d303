/*
 * Builds one Retrofit client lazily and hands out service proxies from it. Gson parses the bodies,
 * and the RxJava2 call adapter lets service methods return Observables that RxHelper.handleResult
 * can consume.
 */
package com.selletec.alvalix.common;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceManager {
    /**
     * volatile makes the double-checked lock work: other threads see the instance only once it is
     * fully built.
     */
    private static volatile ApiServiceManager instance;
    private final Retrofit retrofit;

    private ApiServiceManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .build();
        // Retrofit rejects a base URL that does not end in a slash, so an overriding property must
        // end with one.
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstant.API_BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static ApiServiceManager getInstance() {
        if (instance == null) {
            synchronized (ApiServiceManager.class) {
                if (instance == null) {
                    instance = new ApiServiceManager();
                }
            }
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
