/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. Not an ad
 * service: it shows plain views labelled "广告" and reports through the same callbacks.
 */
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

/**
 * Splash ad: showSplashView puts the labelled view in the container, reports shown, and closes on
 * its own after AdViews.SHOW_MILLIS.
 */
public class CSJSplashAd {
    /**
     * Close type the stand-in reports when the splash closes on its own.
     */
    static final int CLOSE_TYPE_TIME_OVER = 2;

    private SplashAdListener listener;

    CSJSplashAd() {
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /**
     * The listener is read when each callback runs, so it may be set after this call.
     */
    public void showSplashView(ViewGroup container) {
        container.addView(AdViews.label(container.getContext()),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdViews.main().post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSplashAdShow(CSJSplashAd.this);
                }
            }
        });
        AdViews.main().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSplashAdClose(CSJSplashAd.this, CLOSE_TYPE_TIME_OVER);
                }
            }
        }, AdViews.SHOW_MILLIS);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }
}
