package com.facebook.ads;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the ad SDK's NativeAd. No ad server is reachable, so no ad is ever loaded: an ad
 * has no texts and no call to action, and registering its views does nothing.
 */
public class NativeAd {
    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView,
                                           List<View> clickableViews) {
    }
}
