/*
 * Builds the one Retrofit instance shared by API classes that extend this one, with OkHttp for
 * transport, RxJava call adapters and Gson conversion.
 */
package com.solveren.logistic.api;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求基类, 提供共用的Retrofit
 */
public class BaseApi {

    /** 服务器地址, 由系统属性 logistic.server 指定 */
    public static final String SERVER = System.getProperty("logistic.server", "http://wlsite.example/");

    private static Retrofit sRetrofit;

    /**
     * Built on first call and reused afterwards. SERVER is read once when the class loads, so the
     * property must be set before then, and Retrofit requires the URL to end with a slash.
     */
    protected static Retrofit getRetrofit() {
        if (sRetrofit == null) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(SERVER)
                    .client(new OkHttpClient())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return sRetrofit;
    }
}
