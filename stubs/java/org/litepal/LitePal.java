/*
 * Stand-in for LitePal's entry point (org.litepal.LitePal), which no registry serves. The app only
 * initializes it; its data is read by util.SQLdm, not through LitePal.
 */
package org.litepal;

import android.content.Context;

public class LitePal {
    private static Context context;

    /**
     * Keeps the application context, as LitePal does.
     */
    public static void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
    }
}
