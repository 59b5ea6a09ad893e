// Stand-in for the ad SDK's request base, handing on to Volley's Request.
package com.google.android.gms.internal.ads;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

public abstract class xa extends Request<Object> {
    public xa(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    /** Turns the network response into the result to deliver. */
    protected abstract db j(ta response);

    /** Delivers the result on the main thread. */
    protected abstract void q(Object response);

    @Override
    protected final Response<Object> parseNetworkResponse(NetworkResponse response) {
        return j(new ta(response.statusCode, response.data, response.headers)).a;
    }

    @Override
    protected final void deliverResponse(Object response) {
        q(response);
    }
}
