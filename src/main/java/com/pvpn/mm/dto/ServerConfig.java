/*
 * An immutable record whose fields Gson writes and reads by name; ServerConfigLoader stores it as
 * JSON, and VpnController takes address and port from it to open the tunnel.
 */
package com.pvpn.mm.dto;

/**
 * One stored server: the names the list shows, the subscription it came from, and where the tunnel
 * connects. Stored as JSON by ConfigStore.
 */
public final class ServerConfig {
    /**
     * Renaming a field changes its JSON key, so configs already stored would read back with that
     * field unset.
     */
    public final String keyName;
    public final String serverName;
    public final String subscriptionId;
    public final String address;
    public final int port;

    public ServerConfig(String keyName, String serverName, String subscriptionId, String address, int port) {
        this.keyName = keyName;
        this.serverName = serverName;
        this.subscriptionId = subscriptionId;
        this.address = address;
        this.port = port;
    }

    public String getKeyName() {
        return this.keyName;
    }

    public String getServerName() {
        return this.serverName;
    }

    public String getSubscriptionId() {
        return this.subscriptionId;
    }

    public String getAddress() {
        return this.address;
    }

    public int getPort() {
        return this.port;
    }
}
