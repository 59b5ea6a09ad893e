// Stand-in for the ad SDK value that jl1 provides.
package com.google.android.gms.internal.ads;

public final class il1 {
}
