/*
 * Builds Retrofit service proxies for two hosts. Each call gets a builder from
 * ApiClient.newBuilder, sets the host's base URL and creates the interface proxy, and no proxy is
 * kept between calls.
 */
package com.tellenix.xingtiku.topic;

import com.tellenix.net.api.ApiClient;

import retrofit2.Retrofit;

public class ApiServiceFactory {

    public static MainApi createMainApi(){
        return newRetrofitBuilder()
            .baseUrl("https://www.quizhub.example")
            .build()
            .create(MainApi.class);
    }

    public static TopicPowerUpApi createMobileApi(){
        return newRetrofitBuilder()
            .baseUrl("https://mobile.quizhub.example")
            .build()
            .create(TopicPowerUpApi.class);
    }

    private static Retrofit.Builder newRetrofitBuilder() {
        return ApiClient.newBuilder();
    }

}
