package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's NativeAdsManager. No ad server is reachable, so loading fetches
 * nothing and there is never an ad to give: nextNativeAd() answers null, as for no fill.
 */
public class NativeAdsManager {
    /**
     * All three arguments are ignored.
     */
    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void loadAds() {
    }

    public NativeAd nextNativeAd() {
        return null;
    }
}
