/*
 * A stateless db4 singleton; the private constructor makes a the only instance.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements db4 {
    public static final oo0 a = new oo0();

    private oo0() {}
}
