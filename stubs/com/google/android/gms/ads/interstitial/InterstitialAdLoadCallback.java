// Stand-in for the ad SDK's interstitial load callback; there is no ad network here.
package com.google.android.gms.ads.interstitial;

/**
 * Only onAdLoaded here; the SDK also reports failures.
 */
public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }
}
