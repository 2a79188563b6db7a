package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's AdOptionsView: a plain view in the place of an ad's options button.
 */
public class AdOptionsView extends FrameLayout {
    /**
     * Ignores the ad and layout.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
