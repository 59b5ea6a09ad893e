// Stand-in for the ad SDK's interstitial; there is no ad network here, so show only logs.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Loads at once and never fails, unlike the SDK, which loads over the network.
        callback.onAdLoaded(new InterstitialAd());
    }

    public void show(Activity activity) {
        Log.d("InterstitialAd", "show on " + activity.getClass().getSimpleName());
    }
}
