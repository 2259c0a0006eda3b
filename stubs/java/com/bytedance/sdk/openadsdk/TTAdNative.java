/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. Not an ad
 * service: it shows plain views labelled "广告" and reports through the same callbacks.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * Loads ads. A slot with an empty or null code id fails to load; any other loads. Results are
 * posted to the main looper.
 */
public class TTAdNative {
    /**
     * The stand-in's error code for a slot with no code id.
     */
    static final int ERROR_NO_CODE_ID = -1;
    private static final String NO_CODE_ID = "empty code id";

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /**
     * timeout is not used: the stand-in answers at once.
     */
    public void loadSplashAd(final AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        answer(adSlot, () -> listener.onSplashLoadFail(new CSJAdError()), () -> {
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new CSJSplashAd());
        });
    }

    public void loadFullScreenVideoAd(final AdSlot adSlot, final FullScreenVideoAdListener listener) {
        answer(adSlot, () -> listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID),
                () -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()));
    }

    public void loadBannerExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        answer(adSlot, () -> listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID),
                () -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context))));
    }

    /**
     * On the main looper: fail when the slot has no code id, else load.
     */
    private static void answer(final AdSlot adSlot, final Runnable fail, final Runnable load) {
        AdViews.main().post(() -> {
            if (TextUtils.isEmpty(adSlot.getCodeId())) {
                fail.run();
            } else {
                load.run();
            }
        });
    }
}
