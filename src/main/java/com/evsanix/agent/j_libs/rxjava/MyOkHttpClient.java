/*
 * Builds one shared OkHttpClient with a 10 MB disk cache under the app cache directory, a logging
 * interceptor, the caller's request interceptor, SSL settings from SslUtils and a 30-second
 * connect timeout. The client is created on the first getInstance call. That call needs
 * J_SDK.start to have run, because it reads the stored Context and config.
 */
package com.evsanix.agent.j_libs.rxjava;

import com.evsanix.agent.j_libs.J_SDK;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import unnamed.SslUtils;

public class MyOkHttpClient {

    private volatile static MyOkHttpClient instance = null;
    private OkHttpClient okHttpClient;

    private MyOkHttpClient(Interceptor requestInterceptor) {
        //设置缓存路径
        File cacheDirectory = new File(J_SDK.getContext().getCacheDir(), "HttpCache");
        //设置缓存 10M
        Cache cache = new Cache(cacheDirectory, 10 * 1024 * 1024);

        okHttpClient = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(createLoggingInterceptor())
                .addInterceptor(requestInterceptor)
                .sslSocketFactory(SslUtils.getSslSocketFactory(), SslUtils.getTrustManager())
                .hostnameVerifier(SslUtils.getHostnameVerifier())
                .connectTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Only the first call's interceptor is used; later calls return the existing client and ignore
     * their argument.
     */
    public static MyOkHttpClient getInstance(Interceptor requestInterceptor) {
        if (instance == null) {
            synchronized (MyOkHttpClient.class) {
                if (instance == null) {
                    instance = new MyOkHttpClient(requestInterceptor);
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    private HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // When logging is off, the level stays at the interceptor's default, NONE, so nothing is
        // logged.
        if (J_SDK.getConfig().logEnable) {
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }
        return loggingInterceptor;
    }


    //缓存有效期为28天
    public static final long CACHE_STALE_SEC = 60 * 60 * 24 * 28;
}
