package app.net.fetch;

import c.b.c.p;
import c.b.c.w.i_2;

import java.util.HashMap;
import java.util.Map;

public final class GithubRawRequest extends i_2 {
    public GithubRawRequest(String url, p.b<String> listener, p.a errorListener) {
        super(0, url, listener, errorListener);
    }

    @Override
    public Map<String, String> g() {
        // A new map is built on every call. This Accept value asks GitHub for raw file content
        // instead of JSON.
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/vnd.github.v3.raw");
        return headers;
    }
}
