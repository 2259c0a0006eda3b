/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. Not an ad
 * service: it shows plain views labelled "广告" and reports through the same callbacks.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/**
 * Banner ad: its view is the plain labelled view.
 */
public class TTNativeExpressAd {
    private final View view;

    TTNativeExpressAd(Context context) {
        view = AdViews.label(context);
    }

    public View getExpressAdView() {
        return view;
    }
}
