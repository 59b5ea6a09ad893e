// Stand-in for the ad SDK's initialization callback interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

import java.util.List;

public interface p00 extends IInterface {
    void i4(List statuses);
}
