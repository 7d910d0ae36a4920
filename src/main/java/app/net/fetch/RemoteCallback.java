/*
 * Receives a fetch's start, its keyed result, or an error message.
 */
package app.net.fetch;

public abstract class RemoteCallback {
    public abstract void onResult(String key, String source);

    public abstract void onError(String errorMsg);

    public abstract void onStart();
}
