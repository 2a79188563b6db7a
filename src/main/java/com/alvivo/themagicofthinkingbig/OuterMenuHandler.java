/*
 * Builds the menu screen: each string in the chapters array becomes one ACT row, and the rows go
 * to an ACTADAPTER on a vertical RecyclerView together with a NativeAdsManager. The ad manager
 * starts loading before the adapter is attached, and the adapter gets that same manager to draw
 * ads from.
 */
package com.alvivo.themagicofthinkingbig;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvivo.themagicofthinkingbig.adapters.ACTADAPTER;
import com.alvivo.themagicofthinkingbig.models.ACT;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;

/**
 * The menu: lists the chapter titles through ACTADAPTER, which puts native ads among them.
 */
public class OuterMenuHandler extends AppCompatActivity {
    RecyclerView recyclerView;
    NativeAdsManager nativeAdsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outer_menu_handler);
        recyclerView = findViewById(R.id.recyclerView);

        ArrayList<ACT> list = new ArrayList<>();
        // Array order is kept, so row order follows the resource order.
        for (String title : getResources().getStringArray(R.array.chapters)) {
            list.add(new ACT(title));
        }
        // Asks for five ads under the placement id kept in string resources.
        nativeAdsManager = new NativeAdsManager(this, getString(R.string.native_ad_placement_id), 5);
        nativeAdsManager.loadAds();

        // A LinearLayoutManager lays the rows out as one vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ACTADAPTER(list, this, nativeAdsManager));
    }
}
