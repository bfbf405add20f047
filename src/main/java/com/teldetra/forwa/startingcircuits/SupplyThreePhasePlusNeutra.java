/*
 * Shows a fixed layout for this screen with a banner ad at the bottom of the work done in
 * onCreate: the ads SDK is initialised, a slide transition is applied, and then a banner request
 * is sent to the view found in the layout.
 */
package com.teldetra.forwa.startingcircuits;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class SupplyThreePhasePlusNeutra extends AppCompatActivity {

    private AdView myAdviews;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_three_phase_plus_neutra);
        // Initialisation with the app id comes before the banner request, and it runs each time
        // this screen is created.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        overridePendingTransition(R.anim.left_in,R.anim.left_out);
        // The banner view must exist in the inflated layout, so setContentView has to run first.
        myAdviews= findViewById(R.id.supply_3phase_plus_neutral_adunit);
        AdRequest adRequest=new AdRequest.Builder().build();
        myAdviews.loadAd(adRequest);
        // Both callbacks only delegate to the base listener, so load results have no effect here.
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
