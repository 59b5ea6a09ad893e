// Stand-in for the ad SDK's parcel helper.
package com.google.android.gms.internal.ads;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class tj {
    private tj() {}

    /** Fails when the parcel still holds data that nobody read. */
    public static void c(Parcel parcel) {
        if (parcel.dataAvail() > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + parcel.dataAvail());
        }
    }
}
