/*
 * Volley GET request whose result is the raw NetworkResponse; the helper records the URL at
 * construction and then the headers, status and body on delivery, before the listener gets the
 * response.
 */
package app.net;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.android.gms.internal.ads.kg0;
import com.google.android.gms.internal.ads.pf0;

import java.util.Map;

public final class BinaryRequest extends Request<NetworkResponse> {
    private final kg0 listener;
    private final pf0 requestHelper;

    public BinaryRequest(String url, Map headers, kg0 listener) {
        // Errors go to the same listener through an ErrorListenerAdapter wrapper.
        super(Method.GET, url, new ErrorListenerAdapter(listener));
        this.listener = listener;
        requestHelper = new pf0(null);
        requestHelper.d(url, "GET", null, null);
    }

    @Override
    protected final Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Nothing is decoded: the response itself is the result, with cache entries taken from its
        // HTTP headers.
        return Response.success(response,HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected final void deliverResponse(NetworkResponse response) {
        // Headers and status reach the helper before the body does.
        requestHelper.f(response.headers,response.statusCode);
        byte[] body = response.data;
        // The body is only handed over when the helper is enabled and a body exists
        if (pf0.k() && body != null) {
            requestHelper.h(body);
        }
        // The listener is called even when the body was not passed on.
        listener.d(response);
    }
}
