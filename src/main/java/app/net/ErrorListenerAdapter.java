package app.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.internal.ads.kg0;

/** Hands a failed request's error on to its kg0 listener. */
final class ErrorListenerAdapter implements Response.ErrorListener {
    private final kg0 listener;

    ErrorListenerAdapter(kg0 listener) {
        this.listener = listener;
    }

    /**
     * Every Volley failure, HTTP error statuses included, completes the listener exceptionally
     * with that error.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        listener.completeExceptionally(error);
    }
}
