package app.net.fetch;

import c.b.c.p;

/**
 * Wraps a RemoteCallback for the error side of a request.
 */
public final class ResponseErrorListener implements p.a {
    public final RemoteCallback callback;

    public ResponseErrorListener(RemoteCallback callback) {
        this.callback = callback;
    }

}
