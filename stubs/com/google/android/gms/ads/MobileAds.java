// Stand-in for Google Mobile Ads, which no registry here serves: hands out the rewarded video,
// which has no ad server to load from.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {
    private MobileAds() {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // A new object each call, unlike the library's singleton.
        return new RewardedVideoAd();
    }
}
