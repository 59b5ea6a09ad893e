// Stand-in for the ad SDK's initialization listener; there is no ad network here.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
