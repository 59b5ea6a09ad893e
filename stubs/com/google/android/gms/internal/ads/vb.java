// Stand-in for the ad SDK's cache-header parser, handing on to Volley's HttpHeaderParser.
package com.google.android.gms.internal.ads;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

public final class vb {
    private vb() {}

    /** The cache entry that the response's headers allow, or null when they forbid caching. */
    public static Cache.Entry b(ta response) {
        return HttpHeaderParser.parseCacheHeaders(new NetworkResponse(response.a, response.b, response.c, false));
    }
}
