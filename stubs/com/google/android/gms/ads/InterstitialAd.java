// Stand-in for Google Mobile Ads, which no registry here serves: there is no ad server, so an
// interstitial never loads, is never ready and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // The library returns true once an ad has loaded.
        return false;
    }

    public void show() {
    }
}
