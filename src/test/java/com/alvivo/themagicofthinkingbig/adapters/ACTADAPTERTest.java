/*
 * Tests how ACTADAPTER places ad rows and binds them, without a network. It swaps in an anonymous
 * NativeAdsManager whose nextNativeAd counts its calls and hands out ads from a test-filled list.
 * Each ad is an anonymous NativeAd whose flags choose the call-to-action and invalidation
 * branches, and which records the clickable views it registers. The tests check row types, the
 * texts and views of an ad row, and that only a usable ad is kept for its slot.
 */
package com.alvivo.themagicofthinkingbig.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import com.alvivo.themagicofthinkingbig.OuterMenuHandler;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ACTADAPTERTest {
    /**
     * Ads are given out in order; remove(0) throws on an empty list, so each test queues one ad
     * for every fetch it expects.
     */
    private final List<NativeAd> served = new ArrayList<>();
    /**
     * Counts nextNativeAd calls, which shows when a cached ad was reused instead.
     */
    private int asked;
    /**
     * Holds the clickable list from the last registerViewForInteraction call.
     */
    private List<View> registered;
    private ACTADAPTER adapter;
    private FrameLayout parent;

    @Before
    public void setUp() {
        // The real menu activity serves only as a Context; its own adapter is not used.
        OuterMenuHandler menu = Robolectric.buildActivity(OuterMenuHandler.class).setup().get();
        adapter = new ACTADAPTER(new ArrayList<>(), menu, new NativeAdsManager(menu, "test", 5) {
            @Override
            public NativeAd nextNativeAd() {
                asked++;
                return served.remove(0);
            }
        });
        parent = new FrameLayout(menu);
    }

    /**
     * The two flags pick the branch: callToAction sets the button's visibility, and invalidated
     * keeps the ad out of the cache.
     */
    private NativeAd ad(String name, boolean callToAction, boolean invalidated) {
        return new NativeAd() {
            @Override public String getAdvertiserName() { return name; }
            @Override public String getAdBodyText() { return name + " body"; }
            @Override public String getAdSocialContext() { return name + " social"; }
            @Override public String getAdCallToAction() { return name + " action"; }
            @Override public boolean hasCallToAction() { return callToAction; }
            @Override public boolean isAdInvalidated() { return invalidated; }
            @Override
            public void registerViewForInteraction(View view, MediaView media, MediaView icon, List<View> clickable) {
                registered = clickable;
            }
        };
    }

    private UnifiedFBHolder adRow() {
        // The view type of position 13 is the ad type, so the holder can be cast to
        // UnifiedFBHolder.
        return (UnifiedFBHolder) adapter.createViewHolder(parent, adapter.getItemViewType(13));
    }

    @Test
    public void everyThirteenthPositionAfterTheFirstIsAnAdRow() {
        // Positions 0 and 12 are both chapter rows, and 13 is the first ad row.
        assertEquals(adapter.getItemViewType(0), adapter.getItemViewType(12));
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(13));
        assertTrue(adapter.createViewHolder(parent, adapter.getItemViewType(0)) instanceof ACTADAPTER.viewHolder);
    }

    @Test
    public void adRowShowsTheAdAndReusesTheOneCachedForItsSlot() {
        served.addAll(Arrays.asList(ad("A", true, false), ad("B", false, false)));
        UnifiedFBHolder row = adRow();

        // The first bind at slot 13 fetches A, so asked becomes 1.
        adapter.bindViewHolder(row, 13);
        assertEquals("A", row.tvAdTitle.getText().toString());
        assertEquals("A body", row.tvAdBody.getText().toString());
        assertEquals("A social", row.tvAdSocialContext.getText().toString());
        assertEquals("Sponsored", row.tvAdSponsoredLabel.getText().toString());
        assertEquals("A action", row.btnCallToAction.getText().toString());
        assertEquals(View.VISIBLE, row.btnCallToAction.getVisibility());
        // The clickables are registered in the order icon, media, then button.
        assertEquals(Arrays.asList(row.ivAdIcon, row.mvAdMedia, row.btnCallToAction), registered);

        // Slot 26 has its own cache entry, so it fetches B (asked 2). B has no call to action,
        // which leaves the button invisible.
        adapter.bindViewHolder(row, 26);
        assertEquals(2, asked);
        assertEquals("B", row.tvAdTitle.getText().toString());
        assertEquals(View.INVISIBLE, row.btnCallToAction.getVisibility());
        // A single AdOptionsView after a second bind shows the container is emptied before each
        // fill.
        assertEquals(1, row.adChoicesContainer.getChildCount());
        assertTrue(row.adChoicesContainer.getChildAt(0) instanceof AdOptionsView);

        // Rebinding slot 13 reuses the cached A, so asked stays at 2.
        adapter.bindViewHolder(row, 13);
        assertEquals(2, asked);
        assertEquals("A", row.tvAdTitle.getText().toString());
    }

    @Test
    public void missingAndInvalidatedAdsAreNotCached() {
        // A null ad, then an invalidated X, then a usable A.
        served.addAll(Arrays.asList(null, ad("X", true, true), ad("A", true, false)));
        UnifiedFBHolder row = adRow();

        adapter.bindViewHolder(row, 13);
        // A null ad adds nothing to the ad choices container.
        assertEquals(0, row.adChoicesContainer.getChildCount());
        adapter.bindViewHolder(row, 13);
        assertEquals("X", row.tvAdTitle.getText().toString());
        // X was shown but not cached because it was invalidated, so this bind fetches again: three
        // calls, and A is shown.
        adapter.bindViewHolder(row, 13);
        assertEquals(3, asked);
        assertEquals("A", row.tvAdTitle.getText().toString());
    }
}
