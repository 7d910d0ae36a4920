// Stand-in for the ads SDK's load error (no ad network here).
package com.google.android.gms.ads;

/**
 * No getCode() or getMessage() here, unlike the SDK's error.
 */
public class LoadAdError {
}
