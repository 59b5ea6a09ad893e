// Stand-in for the ad SDK's provider of an il1.
package com.google.android.gms.internal.ads;

public final class jl1 implements n44 {
    @Override
    public il1 b() {
        return new il1();
    }
}
