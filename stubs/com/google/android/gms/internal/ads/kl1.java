// Stand-in for the ad SDK module that ll1 is handed.
package com.google.android.gms.internal.ads;

public final class kl1 {
}
