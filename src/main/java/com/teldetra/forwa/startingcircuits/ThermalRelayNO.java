/*
 * Shows a fixed layout with a banner ad: onCreate inflates the layout, initialises the ads SDK,
 * applies a slide-in transition and then requests a banner for the ad view taken from that layout.
 */
package com.teldetra.forwa.startingcircuits;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class ThermalRelayNO extends AppCompatActivity {
    private AdView myAdviews;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thermal_relay_no);
        // Initialisation with the app id precedes the banner request and runs each time this
        // screen is created.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        overridePendingTransition(R.anim.left_in,R.anim.left_out);
        // The banner view comes from the layout, so setContentView must run before this lookup.
        myAdviews= findViewById(R.id.thermal_relay_normally_open_adunit);
        AdRequest adRequest2=new AdRequest.Builder().build();
        myAdviews.loadAd(adRequest2);
        // Both callbacks only delegate to the base listener, so a failed or successful load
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
