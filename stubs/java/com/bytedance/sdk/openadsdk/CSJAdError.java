/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. Not an ad
 * service: it shows plain views labelled "广告" and reports through the same callbacks.
 */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
