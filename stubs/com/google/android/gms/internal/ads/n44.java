// Stand-in for the ad SDK's provider type that ll1 is handed.
package com.google.android.gms.internal.ads;

public interface n44 extends a44 {
}
