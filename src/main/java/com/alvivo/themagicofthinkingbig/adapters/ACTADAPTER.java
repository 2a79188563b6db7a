/*
 * Interleaves ACT entries with native ad rows in one RecyclerView. getItemViewType marks every
 * thirteenth position after zero as an ad, getItemCount adds those rows to the list size, and
 * onBindViewHolder maps the other positions back to list indexes. Ads come from the
 * NativeAdsManager and are cached in mAdItems. An ad slot whose index the cache already covers
 * reuses the stored ad, so scrolling back shows the same one.
 */
package com.alvivo.themagicofthinkingbig.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.alvivo.themagicofthinkingbig.R;
import com.alvivo.themagicofthinkingbig.models.ACT;

import java.util.ArrayList;
import java.util.List;

public class ACTADAPTER extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
ArrayList<ACT>list;
Context context;
NativeAdsManager nativeAdsManager;
    /**
     * Valid ads in the order they were fetched; onBindViewHolder reads slot k from index k.
     */
    List<NativeAd> mAdItems;
    private static final int Ad_type=1;
    private static final int Post_type=0;
    /**
     * Positions 13, 26, 39 and so on hold ads; position 0 never does.
     */
    private static final int AD_DISPLAY_FREQ=13;

    public ACTADAPTER(ArrayList<ACT> list, Context context, NativeAdsManager nativeAdsManager) {
        this.list = list;
        this.context = context;
        this.nativeAdsManager = nativeAdsManager;
        mAdItems=new ArrayList<>();
    }

    @NonNull
    @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == Ad_type) {
            // The ad layout's root must be a NativeAdLayout for this cast.
            NativeAdLayout nativeAdLayout = (NativeAdLayout) LayoutInflater.from(context).inflate(R.layout.native_ads_layout, parent, false);

            return new UnifiedFBHolder(nativeAdLayout);

        }


        View view = LayoutInflater.from(context).inflate(R.layout.sample_recyclerview,parent,false);
        return new viewHolder(view);
    }
    @Override
    public int getItemViewType(int position) {

        if (position % AD_DISPLAY_FREQ == 0 && position != 0) {

            return Ad_type;
        } else {

            return Post_type;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        switch (viewType) {
            case Post_type:

                // Position 27 has two ad rows before it, so it shows entry 25.
                viewHolder view=( viewHolder)holder;
                // The ad rows before this position are skipped, so every list entry is shown.
                ACT act=list.get(position - position / AD_DISPLAY_FREQ);
               view.textView.setText(act.getText());
                break;
            case Ad_type:

                NativeAd unifiedNativeAd;
                // Slot is position / 13 - 1: 13 gives 0, 26 gives 1. A cached ad is reused once
                // the cache holds that slot.
                if (mAdItems.size() > (position / AD_DISPLAY_FREQ - 1)) {

                    unifiedNativeAd = mAdItems.get((position / AD_DISPLAY_FREQ - 1));
                } else {
                    // Only a non-null ad that is not invalidated enters the cache; otherwise the
                    // ad, or null, serves this bind alone.
                    unifiedNativeAd = nativeAdsManager.nextNativeAd();
                    if (unifiedNativeAd != null && !unifiedNativeAd.isAdInvalidated()) {
                        mAdItems.add(unifiedNativeAd);
                    }

                }
                UnifiedFBHolder adHolder = (UnifiedFBHolder) holder;


                // A recycled holder may still carry an options view from an earlier ad, so the
                // container is emptied before a new one is added.
                adHolder.adChoicesContainer.removeAllViews();


                if (unifiedNativeAd != null) {


                    adHolder.tvAdTitle.setText(unifiedNativeAd.getAdvertiserName());
                    adHolder.tvAdBody.setText(unifiedNativeAd.getAdBodyText());
                    adHolder.tvAdSocialContext.setText(unifiedNativeAd.getAdSocialContext());
                    adHolder.tvAdSponsoredLabel.setText("Sponsored");


                    adHolder.btnCallToAction.setText(unifiedNativeAd.getAdCallToAction());
                    // INVISIBLE keeps the button's space in the layout when the ad has no call to
                    // action.
                    adHolder.btnCallToAction.setVisibility(
                            unifiedNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);


                    AdOptionsView adOptionsView = new AdOptionsView(context, unifiedNativeAd, adHolder.nativeAdLayout);
                    adHolder.adChoicesContainer.addView(adOptionsView, 0);




                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(adHolder.ivAdIcon);
                    clickableViews.add(adHolder.mvAdMedia);
                    clickableViews.add(adHolder.btnCallToAction);


                    // Clicks on the icon, media and call-to-action button go to the ad; the title
                    // and body text are not in the list.
                    unifiedNativeAd.registerViewForInteraction(
                            adHolder.nativeAdLayout, adHolder.mvAdMedia, adHolder.ivAdIcon, clickableViews);
                }

                break;
        }
    }




    /**
     * For 26 entries: 26 + 24 / 12 = 28 rows, with ads at 13 and 26 and the last entry at 27.
     * Division truncates toward zero, so 0 and 1 entries give 0 and 1 rows.
     */
    @Override
    public int getItemCount() {
        // One ad row comes before each twelve entries past the first thirteen.
        return list.size() + (list.size() - 2) / (AD_DISPLAY_FREQ - 1);
    }
   /**
    * Holds the single text view, id chaps, of a sample_recyclerview row.
    */
   public class viewHolder extends RecyclerView.ViewHolder {
TextView textView;
        public viewHolder(View itemView) {
            super(itemView);
         textView=itemView.findViewById(R.id.chaps);
        }
    }


}
