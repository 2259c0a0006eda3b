package tian.han.tian.ad;

import android.content.Context;
import android.content.SharedPreferences;

import tian.han.tian.App;

/**
 * Ad switches for this run (adDisable, vacation) and the ad ids, which are kept in
 * SharedPreferences so the next launch finds them. Setting null removes the stored id.
 */
public class AdConfig {
    public static final String UmengId = "tianhantian";

    public static boolean adDisable;
    /**
     * 2 adds the full-screen ad on the main screen.
     */
    public static int vacation;

    private static SharedPreferences sp() {
        return App.getContext().getSharedPreferences("AdConfig", Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * "1" until an app id has been stored.
     */
    public static String getAdAppId() {
        return sp().getString("appId", "1");
    }

    public static void setAdAppId(String id) {
        put("appId", id);
    }

    /**
     * "" until a splash code id has been stored.
     */
    public static String getSplashCodeId() {
        return sp().getString("splashCodeId", "");
    }

    public static void setSplashCodeId(String id) {
        put("splashCodeId", id);
    }

    public static String getVideoCodeId() {
        return sp().getString("videoCodeId", "");
    }

    public static void setVideoCodeId(String id) {
        put("videoCodeId", id);
    }

    public static String getDialogCodeId() {
        return sp().getString("dialogCodeId", "");
    }

    public static void setDialogCodeId(String id) {
        put("dialogCodeId", id);
    }

    public static String getBannerCodeId() {
        return sp().getString("bannerCodeId", "");
    }

    public static void setBannerCodeId(String id) {
        put("bannerCodeId", id);
    }

    public static void setFeedCodeId(String id) {
        put("feedCodeId", id);
    }
}
