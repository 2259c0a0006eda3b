/*
 * Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. Not an ad
 * service: it shows plain views labelled "广告" and reports through the same callbacks.
 */
package com.bytedance.sdk.openadsdk;

/**
 * A splash load error. The app reads nothing from it, so it carries nothing.
 */
public class CSJAdError {
    CSJAdError() {
    }
}
