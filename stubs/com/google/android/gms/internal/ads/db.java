// Stand-in for the ad SDK's parse result, handing on to Volley's Response.
package com.google.android.gms.internal.ads;

import com.android.volley.Cache;
import com.android.volley.Response;

public final class db {
    final Response<Object> a;

    private db(Response<Object> a) {
        this.a = a;
    }

    /** A success with result, cached under cacheEntry. */
    public static db b(Object result, Cache.Entry cacheEntry) {
        return new db(Response.success(result, cacheEntry));
    }
}
