// Stand-in for the ad SDK's request logger, writing to the Android log.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.Map;

public final class pf0 {
    private static final String TAG = "Ads";
    private final String requestId;

    public pf0(String requestId) {
        this.requestId = requestId;
    }

    /** Whether bodies are logged. */
    public static boolean k() {
        return Log.isLoggable(TAG, Log.VERBOSE);
    }

    public void d(String url, String method, Map headers, byte[] body) {
        Log.d(TAG, "Request " + requestId + ": " + method + " " + url + " headers " + headers);
        if (k() && body != null) {
            h(body);
        }
    }

    public void f(Map headers, int status) {
        Log.d(TAG, "Response " + requestId + ": " + status + " headers " + headers);
    }

    public void h(byte[] body) {
        Log.v(TAG, "Body " + requestId + ": " + new String(body));
    }
}
