/*
 * Wraps the ad SDK's one-time setup and a stored switch for personalised ads. init goes through
 * doInit, which calls TTAdSdk.init once with the config from buildConfig and afterwards only
 * reports success to later callers. The config's data string comes from getData, fed by the switch
 * kept in the "ADNotice" preferences. updateNotice writes that switch and pushes a fresh data
 * string to the running SDK, so the stored value and the SDK agree after each change.
 */
package tian.han.tian.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.json.JSONArray;
import org.json.JSONObject;

import tian.han.tian.App;

public class TTAdManagerHolder {
    /**
     * Set right after TTAdSdk.init is called, not when its callback reports success, so a second
     * call made while the first is still running gets an immediate success.
     */
    private static boolean sInit;


    /**
     * Returns the SDK's manager directly and does not look at sInit.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.InitCallback callback){
        doInit(callback);
    }

    //step1:接入网盟广告sdk的初始化操作
    private static void doInit(TTAdSdk.InitCallback callback) {
        if (!sInit) {
            TTAdSdk.init(App.getContext(),buildConfig(),callback);
            sInit = true;
        } else {
            // A null callback is allowed on both paths, so a repeat call with null does nothing.
            if (callback!=null){
                //如果已经初始化过，执行这个
                callback.success();
            }
        }
    }

    private static TTAdConfig buildConfig() {
        // Both branches set the same app id, data, TextureView, notification and single-process
        // options; they differ only in the other branch's extra directDownloadNetworkType call.
        if (AdConfig.vacation == 2){
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .data(getData(getNoticeState()))
                    .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .debug(false) //一定得关掉！
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .supportMultiProcess(false) //是否支持多进程，true支持
                    .build();
        }else {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .directDownloadNetworkType()
                    .data(getData(getNoticeState()))
                    .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .debug(false) //一定得关掉！
                    .supportMultiProcess(false) //是否支持多进程，true支持
                    .build();
        }
    }

    public static void updateNotice(boolean state){
        //开关广告通知
        SharedPreferences sp = App.getContext().getSharedPreferences("ADNotice",Context.MODE_PRIVATE);
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // following getNoticeState already sees the new state.
        sp.edit().putBoolean("isOpen",state).apply();

        //step2:更新SDK的全局配置,开关个性化推送
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(getData(state)).build());
    }

    public static boolean getNoticeState(){
        SharedPreferences sp = App.getContext().getSharedPreferences("ADNotice",Context.MODE_PRIVATE);
        // Defaults to true when nothing is stored, so personalised ads stay on until
        // updateNotice(false) is called.
        return sp.getBoolean("isOpen",true);
    }

    //是否开启个性化推送
    private static String getData(boolean state) {
        try {
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("name", "personal_ads_type");
            // For example, state true yields [{"name":"personal_ads_type","value":"1"}] and false
            // yields the same with "0".
            object.put("value", state?"1":"0");
            array.put(object);
            return array.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when building the JSON throws; the empty string is then handed to the SDK
        // as the data value.
        return "";
    }

}
