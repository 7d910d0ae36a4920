// Stand-in for the ads SDK's ad request (no ad network here).
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * The builder is ignored here, while the SDK's request keeps the builder's settings.
     */
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
