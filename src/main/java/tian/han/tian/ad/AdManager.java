package tian.han.tian.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads and shows ads through the ad SDK for the activity last given to setActivity.
 */
public class AdManager {
    private static AdManager instance;

    private Activity activity;
    /**
     * Close callbacks of the full-screen ad now loading or showing, and its activity; null when
     * none is under way.
     */
    private List<Runnable> waiting;
    private Activity waitingActivity;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void loadFullVideoAd(boolean isVideo) {
        loadFullVideoAd(isVideo, null);
    }

    /**
     * Full-screen ad: with the video code id, paced by AdActivity.lastWatchVideo, when isVideo;
     * else with the dialog code id, paced by AdActivity.lastShowDialog. onClose (may be null) runs
     * when the ad closes, or at once when ads are off, when the last one was shown less than
     * AdActivity.AdDelay ago, or when the load fails.
     */
    public void loadFullVideoAd(final boolean isVideo, Runnable onClose) {
        long last = isVideo ? AdActivity.lastWatchVideo : AdActivity.lastShowDialog;
        if (AdConfig.adDisable || System.currentTimeMillis() - last < AdActivity.AdDelay) {
            if (onClose != null) {
                onClose.run();
            }
            return;
        }
        final Activity act = activity;
        if (AdActivity.onlyOneVideo && waiting != null && waitingActivity == act) {
            // One full-screen ad at a time: this request closes with the one under way.
            if (onClose != null) {
                waiting.add(onClose);
            }
            return;
        }
        final List<Runnable> callbacks = new ArrayList<>();
        if (onClose != null) {
            callbacks.add(onClose);
        }
        waiting = callbacks;
        waitingActivity = act;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(isVideo ? AdConfig.getVideoCodeId() : AdConfig.getDialogCodeId())
                .build();
        TTAdManagerHolder.get().createAdNative(act).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                closed(callbacks);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (isVideo) {
                            AdActivity.lastWatchVideo = System.currentTimeMillis();
                        } else {
                            AdActivity.lastShowDialog = System.currentTimeMillis();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        closed(callbacks);
                    }
                });
                ad.showFullScreenVideoAd(act);
            }
        });
    }

    private void closed(List<Runnable> callbacks) {
        if (waiting == callbacks) {
            waiting = null;
            waitingActivity = null;
        }
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }

    /**
     * Fills container with a banner ad. When ads are off or the load fails it is left empty and
     * GONE.
     */
    public void loadBannerAd(final ViewGroup container) {
        if (AdConfig.adDisable) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
                container.setVisibility(View.VISIBLE);
            }
        });
    }
}
