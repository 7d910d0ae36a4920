// Stand-in for the ads SDK's initialization status (no ad network here).
package com.google.android.gms.ads.initialization;

/**
 * Lacks the SDK's getAdapterStatusMap().
 */
public interface InitializationStatus {
}
