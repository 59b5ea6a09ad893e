// Stand-in for the ad SDK's pair of a value and the executor it runs on.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class x91 {
    public final Object a;
    public final Executor b;

    public x91(Object a, Executor b) {
        this.a = a;
        this.b = b;
    }
}
