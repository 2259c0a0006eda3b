package tian.han.tian.ad;

import android.view.ViewGroup;

import tian.han.tian.base.BaseActivity;

/**
 * Screen that can show a video ad and banner ads. The pacing state is shared by all screens and
 * reset by LauncherActivity on each start.
 */
public abstract class AdActivity extends BaseActivity {
    /**
     * When the last video ad was shown (System.currentTimeMillis()).
     */
    public static long lastWatchVideo;
    /**
     * When the last full-screen dialog ad was shown.
     */
    public static long lastShowDialog;
    /**
     * Minimum gap in ms between two video ads (and between two dialog ads).
     */
    public static long AdDelay;
    /**
     * When true, a video requested while another is under way on the same screen shows no second
     * ad and closes with the first.
     */
    public static boolean onlyOneVideo;

    /**
     * Plays a full-screen video ad, then calls adCloseCallBack. It is called at once when ads are
     * off, paced out or fail to load.
     */
    public void showVideoAd() {
        AdManager.getInstance().setActivity(this).loadFullVideoAd(true, this::adCloseCallBack);
    }

    protected void adCloseCallBack() {
    }

    /**
     * Fills both containers with banner ads, or leaves them empty and GONE when ads are off.
     */
    public void showSecondPageAd_TwoBanner(ViewGroup banner1, ViewGroup banner2) {
        AdManager adManager = AdManager.getInstance().setActivity(this);
        adManager.loadBannerAd(banner1);
        adManager.loadBannerAd(banner2);
    }
}
