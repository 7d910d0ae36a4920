/*
 * Gives the fixed ad unit ids and the address the server list is fetched from, which the system
 * property replaces whenever it is set.
 */
package app.core;

/**
 * Ad unit ids (the ads SDK's public test units) and the server-list address, which the setting
 * pvpn.serverListUrl points elsewhere, such as at this machine's server-list stand-in.
 */
public final class AppConstants {
    public static final String BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    public static String serverListUrl() {
        // Read on every call, so a property set while the app runs changes the target of the next
        // fetch.
        return System.getProperty("pvpn.serverListUrl", "http://localhost:18765/servers.json");
    }
}
