// Stand-in for the ad SDK's network response: status a, body b and headers c.
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class ta {
    public final int a;
    public final byte[] b;
    public final Map<String, String> c;

    public ta(int a, byte[] b, Map<String, String> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
