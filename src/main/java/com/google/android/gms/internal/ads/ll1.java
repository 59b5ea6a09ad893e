/*
 * Each b() call builds a new x91 from the il1 that field b supplies, paired with fg0.e.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements a44 {
    private final kl1 a;
    private final n44 b;

    public ll1(kl1 a, n44 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object b() {
        il1 provided = ((jl1) b).b();
        return new x91(provided, fg0.e);
    }
}
