package tian.han.tian.util;

import android.app.Application;

import okhttp3.OkHttpClient;

import rxhttp.wrapper.param.RxHttp;

import tian.han.tian.entity.ApiConfig;

/**
 * Sets up the network client once, from App.onCreate.
 */
public class RxHttpManager {

    /**
     * The base URL is the system property api.baseUrl when set, else ApiConfig.baseUrl.
     */
    public static void init(Application context) {
        OkHttpClient client = new OkHttpClient.Builder().build();
        String baseUrl = System.getProperty("api.baseUrl", ApiConfig.baseUrl);
        RxHttp.init(client, baseUrl);
    }
}
