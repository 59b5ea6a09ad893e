// Stand-in for the ad SDK's response future: d completes it, an error fails it.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class kg0 extends CompletableFuture<Object> {
    public final boolean d(Object response) {
        return complete(response);
    }
}
