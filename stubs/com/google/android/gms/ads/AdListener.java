// Stand-in for the ad service's AdListener: there is no ad service here. The screens override
// both callbacks and only call these defaults.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
