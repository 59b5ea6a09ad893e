// Stand-in for the ad SDK interface that oo0 implements.
package com.google.android.gms.internal.ads;

public interface db4 {
}
