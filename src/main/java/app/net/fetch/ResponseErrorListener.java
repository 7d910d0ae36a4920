/*
 * Adapts Volley failures to a RemoteCallback, passing on only the error's message text, which is
 * null when the error carries none.
 */
package app.net.fetch;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ResponseErrorListener implements Response.ErrorListener {
    public final RemoteCallback callback;

    public ResponseErrorListener(RemoteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.callback.onError(error.getMessage());
    }

}
