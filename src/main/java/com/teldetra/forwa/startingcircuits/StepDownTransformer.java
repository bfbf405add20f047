/*
 * Shows a fixed layout with a banner ad and starts loading a full-screen interstitial ad when the
 * screen is created, then offers that interstitial when the user presses back. The interstitial
 * field is created in onCreate and read in onBackPressed, so onCreate must have run before back is
 * handled.
 */
package com.teldetra.forwa.startingcircuits;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class StepDownTransformer extends AppCompatActivity {

    private AdView myAdviews;
    private InterstitialAd myInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_down_transformer);

        // The ads SDK is initialised with the app id before either ad request is made, and this
        // happens on every creation of this screen.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Applies the left_in and left_out slide animations to the transition into this screen.
        overridePendingTransition(R.anim.left_in,R.anim.left_out);
        myInterstitialAd = new InterstitialAd(this);
        myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load finishes asynchronously, so isLoaded stays false until the ad arrives.
        myInterstitialAd.loadAd(adRequest);
        myAdviews= findViewById(R.id.stepdown_transformer_adunit);
        AdRequest adRequest2=new AdRequest.Builder().build();
        myAdviews.loadAd(adRequest2);
        // Both callbacks only delegate to the base listener, so a failed or successful banner load
        // changes nothing on screen.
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
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Checked after the default back handling; if the interstitial has not finished loading,
        // nothing extra is shown.
        if (myInterstitialAd.isLoaded()){
            myInterstitialAd.show();
        }

    }
}
