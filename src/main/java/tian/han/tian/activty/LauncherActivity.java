/*
 * Runs the start screen: it fetches ad settings from a config endpoint, decides whether ads are
 * on, may show a full-screen splash ad and then opens MainActivity. init picks one of two config
 * requests. Each request writes static settings in AdConfig and AdActivity, then calls showMain.
 * After a short delay, showMain either initializes the ad SDK and loads the splash ad or goes
 * straight to the main screen. Splash load failure, render failure and close each end in
 * goToMainActivity, which starts MainActivity and finishes this activity. Both config requests
 * share loadCount for their retries.
 */
package tian.han.tian.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

import tian.han.tian.MainActivity;
import tian.han.tian.R;
import tian.han.tian.ad.AdActivity;
import tian.han.tian.ad.AdConfig;
import tian.han.tian.ad.TTAdManagerHolder;
import tian.han.tian.ad.UIUtils;
import tian.han.tian.base.BaseActivity;
import tian.han.tian.entity.AdConfigModel;
import tian.han.tian.entity.ApiConfig;

public class LauncherActivity extends BaseActivity {
    /**
     * Milliseconds the splash ad request may take, passed as the last argument of the SDK's
     * loadSplashAd call.
     */
    private static final int AD_TIME_OUT = 3500;
    /**
     * Receives the SDK's splash view; it is made visible only once an ad has rendered.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate because Android requires requestWindowFeature to be called
        // before any content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void init() {
        // Android sets FLAG_ACTIVITY_BROUGHT_TO_FRONT when the launcher icon brings an already
        // running task forward. Finishing here keeps the config fetch and splash ad from running
        // again over the open app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // These static fields live for the whole process, so ad state from an earlier run is reset
        // before any ad can show.
        AdActivity.lastWatchVideo = 0;
        AdActivity.lastShowDialog = 0;
        AdActivity.onlyOneVideo = true;
        // An app id of "1" or an empty splash code id selects queryAdMethod, which uses a fixed
        // key and fills in all ad code ids. Otherwise initAdConfig queries with the stored app id
        // and only updates the switches.
        if ("1".equals(AdConfig.getAdAppId()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            queryAdMethod();
        } else {
            initAdConfig();
        }

    }

    /**
     * Initializes analytics with this build's channel string and automatic page collection. Only
     * showMain calls it, and only when ads are enabled.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.UmengId, getString(R.string.channel),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * overridePendingTransition(0, 0) right after super.finish removes the exit animation, so
     * leaving the start screen is instant.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 展示广告
     */
    private void showMain() {
        // An empty splash code id turns ads off, whatever the config response set.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adDisable = true;
        }
        // Starts after 500 ms unless the launcher was closed meanwhile. Umeng is initialized only
        // when ads are enabled.
        new Handler().postDelayed(() -> {
            if (isFinishing()) {
                return;
            }
            if (!AdConfig.adDisable) {
                initUmeng();
                Log.i("广告TAG", "开始初始化");
                // If the SDK is already initialized, the splash ad loads at once. Otherwise it
                // loads from the init success callback, and an init failure sets adDisable and
                // opens the main screen.
                if (TTAdSdk.isInitSuccess()) {
                    Log.i("广告TAG", "初始化成功1");
                    loadSplashAd();
                } else {
                    TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            Log.i("广告TAG", "初始化成功");
                            loadSplashAd();
                        }

                        @Override
                        public void fail(int i, String s) {
                            Log.i("广告TAG", "初始化失败");
                            AdConfig.adDisable = true;
                            goToMainActivity();
                        }
                    });
                }
            } else {
                goToMainActivity();
            }

        }, 500);
    }

    /**
     * Attempt counter shared by queryAdMethod and initAdConfig. It starts at 1: the first two
     * errors raise it to 2 and 3 and retry, and the third error sees 3 > 2 and calls showMain. At
     * most three requests are made.
     */
    private int loadCount = 1;

    /**
     * 查询广告参数,这个接口专门用于查询广告参数
     */
    private void queryAdMethod() {
        // RxLife.toMain delivers the response on the main thread and ties the subscription to this
        // activity's lifecycle.
        RxHttp.postForm(ApiConfig.queryConfigByKey)
                .add("key", "tian.han.tian")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        int code = adConfigModel.getCode();
                        if (code == 200) {
                            // Each ad code id is copied from its own map key into AdConfig; a
                            // missing key passes null to the setter.
                            Map<String, String> map = adConfigModel.getObj();
                            if (map != null) {
                                AdConfig.setAdAppId(map.get("appName"));
                                AdConfig.setSplashCodeId(map.get("huawei"));
                                AdConfig.setVideoCodeId(map.get("vivo"));
                                AdConfig.setDialogCodeId(map.get("xiaomi"));
                                AdConfig.setBannerCodeId(map.get("oppo"));
                                AdConfig.setFeedCodeId(map.get("three"));
                                String channel = getString(R.string.channel);
                                // A closeAd of -1 leaves the decision to the map: ads are off when
                                // the entry keyed by this build's channel equals a fixed value,
                                // ignoring case. For any other closeAd, two specific channel names
                                // use closeAd == 1 directly and all other channels still use the
                                // map entry.
                                if (adConfigModel.getCloseAd() == -1) {
                                    AdConfig.adDisable = "1.9".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                } else {
                                    if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                        AdConfig.adDisable = adConfigModel.getCloseAd() == 1;   //1就是关
                                    } else {
                                        AdConfig.adDisable = "1.9".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                    }
                                }
                                // vacation is set in three steps that can overwrite each other:
                                // the server value, then 0 when status is "0", then 1 or 2 from a
                                // later entry, which wins. Example: server 2, status "0", later
                                // entry "1" gives 1.
                                AdConfig.vacation = adConfigModel.getVacation(); //改休假模式

                                String vacation = map.get("status");
                                if ("0".equals(vacation)) {
                                    AdConfig.vacation = 0;
                                }
                                String time = map.get("meizu");
                                if ("1".equals(time)) {
                                    AdConfig.vacation = 1;
                                } else if ("2".equals(time)) {
                                    AdConfig.vacation = 2;
                                }
                                // A numeric delay in minutes becomes AdActivity.AdDelay in
                                // milliseconds, e.g. "3" gives 3 * 60 * 1000 = 180000. Non-numeric
                                // text is logged and leaves AdDelay unchanged.
                                String delay = map.get("baidu");
                                if (!TextUtils.isEmpty(delay)) {
                                    try {
                                        int min = Integer.parseInt(delay);
                                        AdActivity.AdDelay = min * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Without a map, or on a code other than 200, only closeAd
                                // decides: 1 turns ads off and any other value turns them on.
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        // Reached after every delivered response, whatever its code, so the
                        // launcher moves on.
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Once the retries are used up, the launcher continues with whatever
                        // AdConfig already holds.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            queryAdMethod();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查询广告参数,这个接口专门用于查询广告参数
     */
    private void initAdConfig() {
        // Uses the stored app id as the key. Unlike queryAdMethod, it leaves the ad code ids
        // untouched and changes only the on/off switch, vacation and delay.
        RxHttp.postForm(ApiConfig.queryConfigByKey)
                .add("key", AdConfig.getAdAppId())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        int code = adConfigModel.getCode();
                        if (code == 200) {
                            Map<String, String> map = adConfigModel.getObj();
                            if (map != null) {
                                String vacation = map.get("status");
                                // A status of "0" together with a matching channel entry forces
                                // ads off before closeAd is looked at; otherwise the same closeAd
                                // and channel rules as in queryAdMethod apply.
                                if ("0".equals(vacation) && "1.9".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                                    AdConfig.adDisable = true;
                                } else {
                                    String channel = getString(R.string.channel);
                                    if (adConfigModel.getCloseAd() == -1) {
                                        AdConfig.adDisable = "1.9".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                    } else {
                                        if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;   //1就是关
                                        } else {
                                            AdConfig.adDisable = "1.9".equalsIgnoreCase(map.get(getString(R.string.channel)));
                                        }
                                    }
                                }
                                // Same three-step vacation override as in queryAdMethod, reusing
                                // the status value read above.
                                AdConfig.vacation = adConfigModel.getVacation(); //改休假模式
                                if ("0".equals(vacation)) {
                                    AdConfig.vacation = 0;
                                }

                                String time = map.get("meizu");
                                if ("1".equals(time)) {
                                    AdConfig.vacation = 1;
                                } else if ("2".equals(time)) {
                                    AdConfig.vacation = 2;
                                }
                                String delay = map.get("baidu");
                                if (!TextUtils.isEmpty(delay)) {
                                    try {
                                        int min = Integer.parseInt(delay);
                                        AdActivity.AdDelay = min * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Retries through initAdConfig itself, sharing the counter with
                        // queryAdMethod.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            initAdConfig();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /***
     * 加载开屏广告
     */
    final void loadSplashAd() {
        //开屏广告请求，超时3500ms
        int widthPx = UIUtils.getScreenWidthInPx(this);
        int heightPx = UIUtils.getScreenHeight(this);

        // The express size is given in dp and the image size in pixels, so both describe the full
        // screen, each in its own unit.
        float width = UIUtils.getScreenWidthDp(this);
        float height = UIUtils.px2dip(this, heightPx);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(widthPx, heightPx)
                .build();

        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        TTAdManagerHolder.get().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Nothing happens on load; the ad is shown only after it has rendered.
            @Override
            public void onSplashLoadSuccess() {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                goToMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                //获取SplashView
                if (csjSplashAd == null) {
                    // A null ad returns without showing anything and without leaving this screen.
                    return;
                }
                // The container becomes visible before the SDK attaches its view to it.
                mSplashContainer.setVisibility(View.VISIBLE);
                //把SplashView 添加到ViewGroup中
                csjSplashAd.showSplashView(mSplashContainer);
                //设置SplashView的交互监听器
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        //开屏广告展示后的回调
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        //开屏广告点击后的回调
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                        //开屏广告关闭回调
                        goToMainActivity();
                    }
                });

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                goToMainActivity();
            }
        }, AD_TIME_OUT);

    }

    /**
     * 跳转到主页面
     */
    final void goToMainActivity() {
        // MainActivity is started before finish so the app does not close when this activity ends.
        // The ad views are removed first, and finish runs the no-animation override.
        startActivity(new Intent(LauncherActivity.this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }
}
