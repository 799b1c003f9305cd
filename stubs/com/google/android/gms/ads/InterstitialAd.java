// Stand-in for the ad service's full-screen ad: there is no ad server, so a load never fills,
// isLoaded stays false and the listener is never told of a load.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /**
     * This stub drops the unit id. The library keeps it for every load.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
