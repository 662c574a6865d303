package com.selletec.alvalix.logic.network

import android.text.TextUtils

import com.selletec.alvalix.utils.LogUtil
import com.tencent.mmkv.MMKV

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceCreator {

    /**
     * Read once, when the object is initialized; changing the property later has no effect.
     */
    private val BASE_URL = System.getProperty("alvalix.api.url", "https://api.bikeshare.example/")
    /**
     * Overwritten from MMKV on every request, so it always holds the most recently read value.
     */
    private var token: String? = null
    private val mRewriteCacheControlInterceptor: Interceptor = Interceptor { chain -> rewriteCacheControl(chain) }
    /**
     * Collects the logging interceptor's lines for one exchange, indenting whole-line JSON by two
     * spaces, and emits them as one log entry.
     */
    private class MyLog : HttpLoggingInterceptor.Logger {
        private val messages = StringBuffer()
        private val JSON_INDENT = 2

        override fun log(message: String) {
            var msg = message
            try {
                if (msg.startsWith("{") && msg.endsWith("}")) {
                    msg = JSONObject(msg).toString(JSON_INDENT)
                } else if (msg.startsWith("[") && msg.endsWith("]")) {
                    msg = JSONArray(msg).toString(JSON_INDENT)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            messages.append(msg).append("\n")
            // 以<-- END HTTP开头，则说明一次完整请求信息集完毕
            if (msg.startsWith("<-- END HTTP")) {
                // Shows URL-encoded commas as plain commas, then clears the buffer for the next
                // exchange.
                LogUtil.d("zy",messages.toString().replace("%2C",","))
                messages.delete(0, messages.length)
            }
        }
    }
    private var httpLoggingInterceptor = HttpLoggingInterceptor(MyLog())
    private val okHttpBuilder: OkHttpClient.Builder = OkHttpClient.Builder()
        .addInterceptor(mRewriteCacheControlInterceptor)
        .addInterceptor(httpLoggingInterceptor.apply { redactHeader("Authorization") }.setLevel(HttpLoggingInterceptor.Level.NONE))
    private val retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(okHttpBuilder.build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()


    /**
     * A null or empty token gets only the BRAND header; any other value also gets "Authorization:
     * Bearer <token>".
     */
    private fun rewriteCacheControl(chain: Interceptor.Chain): Response {
        var request = chain.request()
        token = MMKV.defaultMMKV().decodeString("token")
        request = if (!TextUtils.isEmpty(token)) {
            request.newBuilder()
                .addHeader("Authorization", "Bearer $token")
                .addHeader("BRAND", 6.toString())
                .build()
        } else {
            request.newBuilder()
                .addHeader("BRAND", 6.toString())
                .build()
        }
        val originalResponse = chain.proceed(request)
        val cacheControl = request.cacheControl.toString()
        return originalResponse.newBuilder()
            .header("Cache-Control", cacheControl)
            .removeHeader("Pragma")
            .build()

    }

    fun <T> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)
    inline fun <reified T> create(): T = create(T::class.java)
}
