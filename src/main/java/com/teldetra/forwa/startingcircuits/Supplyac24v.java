/*
 * Shows a fixed layout with a banner ad: onCreate inflates the layout, initialises the ads SDK,
 * applies a slide-in transition and then requests a banner for the ad view found in that layout.
 */
package com.teldetra.forwa.startingcircuits;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Supplyac24v extends AppCompatActivity {

    private AdView myAdviews;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplyac24v);

        // The SDK is initialised with the app id before the banner request, on every creation of
        // this screen.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        overridePendingTransition(R.anim.left_in,R.anim.left_out);
        // Looked up only after setContentView, since the view comes from that layout.
        myAdviews= findViewById(R.id.ac_supply_adunit);
        AdRequest adRequest2=new AdRequest.Builder().build();
        myAdviews.loadAd(adRequest2);
        // Both callbacks only call the base listener, so success or failure of the banner load
        // changes nothing.
        myAdviews.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }
}
