/*
 * Shows a fixed layout with a banner ad and starts loading a full-screen interstitial ad when the
 * screen is created, then offers that interstitial when the user presses back. The interstitial
 * field is set in onCreate and read in onBackPressed, so onCreate must run before back is handled.
 */
package com.teldetra.forwa.startingcircuits;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class TimerNO extends AppCompatActivity {

    private AdView myAdviews;
    private InterstitialAd myInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer_no);
        // The ads SDK is initialised with the app id before either ad request, each time this
        // screen is created.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        // Applies the left_in and left_out slide animations to the transition into this screen.
        overridePendingTransition(R.anim.left_in,R.anim.left_out);
        myInterstitialAd = new InterstitialAd(this);
        myInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load completes asynchronously; isLoaded stays false until the ad has arrived.
        myInterstitialAd.loadAd(adRequest);
        // Found only after setContentView, because the banner view belongs to that layout.
        myAdviews= findViewById(R.id.timer_normally_open_adunit);
        AdRequest adRequest2=new AdRequest.Builder().build();
        myAdviews.loadAd(adRequest2);
        // Both callbacks only delegate to the base listener, so banner load results have no
        // visible effect.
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
        // Checked after the default back handling; if the interstitial is not loaded yet, nothing
        // extra is shown.
        if (myInterstitialAd.isLoaded()){
            myInterstitialAd.show();
        }

    }
}
