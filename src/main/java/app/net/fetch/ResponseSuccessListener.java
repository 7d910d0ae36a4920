package app.net.fetch;

import com.android.volley.Response;

/**
 * Wraps a RemoteCallback for the success side of a request.
 */
public final class ResponseSuccessListener implements Response.Listener<String> {
    public final RemoteCallback callback;

    public ResponseSuccessListener(RemoteCallback callback) {
        this.callback = callback;
    }

    /** The body is the result; a Volley request has no key. */
    @Override
    public void onResponse(String response) {
        this.callback.onResult(null, response);
    }

}
