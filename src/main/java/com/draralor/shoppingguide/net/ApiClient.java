/*
 * Factory for the API's Retrofit service. Each call to create builds a fresh Retrofit and service,
 * with RxJava call adapters and Gson JSON conversion.
 */
package com.draralor.shoppingguide.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit service of the shop's API. The system property "shop.api.url", when set,
 * replaces the base url, so runs and tests reach a server on this machine.
 */
public class ApiClient {
    public static final String BASE_URL = "http://mapi.shop.example/";

    /**
     * The system property is read on every call, so setting it affects later calls. The baseUrl
     * argument applies only when the property is unset.
     */
    public static ApiService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("shop.api.url", baseUrl))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
