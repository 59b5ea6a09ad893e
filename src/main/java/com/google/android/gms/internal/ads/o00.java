/*
 * Receives initialization-callback calls over Binder: x5 reads the list of i00 results from the
 * incoming parcel and hands it to i4, while y5 turns any IBinder into a p00.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.ArrayList;

public abstract class o00 extends sj implements p00 {
    public o00() {
        super("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
    }

    public static p00 y5(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A binder living in this process yields its own p00 directly; any other binder is wrapped
        // in an n00.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
        if (localInterface instanceof p00) {
            return (p00) localInterface;
        }
        return new n00(binder);
    }

    // The first call transaction delivers the list of initialization results.
    @Override
    protected final boolean x5(int code, Parcel data, Parcel reply, int flags) {
        if (code == IBinder.FIRST_CALL_TRANSACTION) {
            ArrayList list = data.createTypedArrayList(i00.CREATOR);
            tj.c(data);
            i4(list);
            // The reply carries no result value, only the marker that no exception occurred.
            reply.writeNoException();
            return true;
        }
        return false;
    }
}
