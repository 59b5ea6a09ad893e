package app.net;

import com.google.android.gms.internal.ads.db;
import com.google.android.gms.internal.ads.kg0;
import com.google.android.gms.internal.ads.pf0;
import com.google.android.gms.internal.ads.ta;
import com.google.android.gms.internal.ads.vb;
import com.google.android.gms.internal.ads.xa;

import java.util.Map;

public final class BinaryRequest extends xa {
    private final kg0 listener;
    private final pf0 requestHelper;

    public BinaryRequest(String url, Map headers, kg0 listener) {
        super(0, url, new ErrorListenerAdapter(listener));
        this.listener = listener;
        requestHelper = new pf0(null);
        requestHelper.d(url, "GET", null, null);
    }

    @Override
    protected  final db j(ta response) {
        return db.b(response,vb.b(response));
    }

    @Override
    protected final void q(Object response) {
        // The cast relies on j always wrapping a ta response, so q only ever receives ta objects.
        ta taResponse = (ta) response;
        // The helper gets the response fields before the listener is called.
        requestHelper.f(taResponse.c,taResponse.a);
        byte[] body = taResponse.b;
        // The body is only handed over when the helper is enabled and a body exists
        if (pf0.k() && body != null) {
            requestHelper.h(body);
        }
        // The listener receives the response even when the body is null or pf0.k() is false.
        listener.d(taResponse);
    }
}
