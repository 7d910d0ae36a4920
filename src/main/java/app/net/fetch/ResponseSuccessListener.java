package app.net.fetch;

import c.b.c.p;

/**
 * Wraps a RemoteCallback for the success side of a request.
 */
public final class ResponseSuccessListener implements p.b {
    public final RemoteCallback callback;

    public ResponseSuccessListener(RemoteCallback callback) {
        this.callback = callback;
    }

}
