/*
 * Sends a Volley GET to the given URL and hands the body to the listener as a string; the only
 * header it supplies is Accept, which asks the GitHub API for raw file content instead of JSON.
 */
package app.net.fetch;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class GithubRawRequest extends StringRequest {
    public GithubRawRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/vnd.github.v3.raw");
        return headers;
    }
}
