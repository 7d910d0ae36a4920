/*
 * Pairs a fetched server with the id ConfigStore.importServer stores it under, so fetching the
 * same id again overwrites it.
 */
package com.pvpn.mm.model;

/**
 * A server of the response under its document id, the key it is stored under.
 */
public final class ServerModel {
    public final String documentId;
    public final Server server;

    public ServerModel(String documentId, Server server) {
        this.documentId = documentId;
        this.server = server;
    }
}
