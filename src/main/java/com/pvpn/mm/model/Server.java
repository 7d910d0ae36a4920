/*
 * An immutable record Gson fills by field name; ConfigStore.importServer copies all four fields
 * into a ServerConfig.
 */
package com.pvpn.mm.model;

/**
 * One entry of the server-list response's "servers" object, read by Gson.
 */
public final class Server {
    public final String keyName;
    public final String serverName;
    public final String address;
    public final int port;

    public Server(String keyName, String serverName, String address, int port) {
        this.keyName = keyName;
        this.serverName = serverName;
        this.address = address;
        this.port = port;
    }
}
