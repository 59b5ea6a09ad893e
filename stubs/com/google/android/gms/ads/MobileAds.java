// Stand-in for the ad SDK's entry point; there is no ad network here, so no adapter reports.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.n00;
import com.google.android.gms.internal.ads.o00;

import java.util.ArrayList;
import java.util.List;

public final class MobileAds {
    private MobileAds() {}

    /** Reports completion to listener through an o00 callback, across its binder. */
    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        o00 callback = new o00() {
            @Override
            public void i4(List statuses) {
                Log.d("MobileAds", "Initialization complete: " + statuses.size() + " adapters");
                listener.onInitializationComplete(new InitializationStatus() {});
            }
        };
        // Completes at once; the SDK initializes asynchronously.
        new n00(callback.asBinder()).i4(new ArrayList());
    }
}
