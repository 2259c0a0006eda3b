/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. Not an ad
 * service: it shows plain views labelled "广告" and reports through the same callbacks.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static boolean initSuccess;
    private static TTAdConfig adConfig;
    private static final TTAdManager adManager = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * Keeps the config and answers success on the main looper.
     */
    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        adConfig = config;
        AdViews.main().post(new Runnable() {
            @Override
            public void run() {
                initSuccess = true;
                if (callback != null) {
                    callback.success();
                }
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    /**
     * Replaces the kept config.
     */
    public static void updateAdConfig(TTAdConfig config) {
        adConfig = config;
    }

    /**
     * The config last given to init or updateAdConfig (stand-in only, so tests can read it).
     */
    public static TTAdConfig getAdConfig() {
        return adConfig;
    }
}
