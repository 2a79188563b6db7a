/*
 * Caches the subviews of one native ad row so ACTADAPTER can fill and register them without
 * repeated lookups. Every field is set once in the constructor from the given NativeAdLayout.
 */
package com.alvivo.themagicofthinkingbig.adapters;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.alvivo.themagicofthinkingbig.R;

public class UnifiedFBHolder extends RecyclerView.ViewHolder {
    /**
     * ACTADAPTER also hands this to AdOptionsView and registerViewForInteraction.
     */
    public NativeAdLayout nativeAdLayout;
    public MediaView mvAdMedia;
    public TextView tvAdTitle;
    public TextView tvAdBody;
    public TextView tvAdSocialContext;
    public TextView tvAdSponsoredLabel;
    public Button btnCallToAction;
    public MediaView ivAdIcon;
    /**
     * ACTADAPTER empties this and adds a fresh options view on each ad bind.
     */
    public LinearLayout adChoicesContainer;


    /**
     * The layout passed in becomes both the RecyclerView item view and nativeAdLayout.
     */
    public UnifiedFBHolder(NativeAdLayout itemView) {

        super(itemView);
        this.nativeAdLayout = itemView;
        // Each id must exist in native_ads_layout with its field's type, or construction fails.
        this.mvAdMedia = nativeAdLayout.findViewById(R.id.native_ad_media);
        this.tvAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
        this.tvAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);
        this.tvAdSocialContext = nativeAdLayout.findViewById(R.id.native_ad_social_context);
        this.tvAdSponsoredLabel = nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
        this.btnCallToAction = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);
        this.ivAdIcon = nativeAdLayout.findViewById(R.id.native_ad_icon);
        this.adChoicesContainer = nativeAdLayout.findViewById(R.id.ad_choices_container);
    }
}
