/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. Not an ad
 * service: it shows plain views labelled "广告" and reports through the same callbacks.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shared parts of the stand-in: the labelled view every ad shows, and the main-looper handler its
 * callbacks go through.
 */
final class AdViews {
    /**
     * How long a splash or full-screen ad stays up before it closes on its own.
     */
    static final long SHOW_MILLIS = 1000;

    static TextView label(Context context) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }
}
