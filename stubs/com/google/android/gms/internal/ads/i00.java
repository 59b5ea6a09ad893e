// Stand-in for the ad SDK's adapter status: the adapter's name, whether it is ready, and a description.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class i00 implements Parcelable {
    public final String a;
    public final boolean b;
    public final String c;

    public i00(String a, boolean b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeInt(b ? 1 : 0);
        out.writeString(c);
    }

    public static final Creator<i00> CREATOR = new Creator<i00>() {
        @Override
        public i00 createFromParcel(Parcel in) {
            return new i00(in.readString(), in.readInt() != 0, in.readString());
        }

        @Override
        public i00[] newArray(int size) {
            return new i00[size];
        }
    };
}
