/*
 * Keeps the stored servers as an ordered guid list plus a guid-to-config map, rebuilt from
 * ServerConfigLoader on demand, and three LiveData streams that MainActivity observes.
 * connectionState is set by VpnController on the UI thread, while delayResult is posted by
 * ConnectDelayTask from its timer thread.
 */
package com.pvpn.mm.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.ServerConfigLoader;

import com.pvpn.mm.dto.ServerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * MainActivity's view model: the stored servers, the list position that changed, and the connection
 * state with its delay result.
 */
public final class MainViewModel extends ViewModel {
    /** The stored guids, in order. */
    public final List<String> serverKeys = new ArrayList<>();
    /** Guid to its stored config. */
    public final Map<String, ServerConfig> serverConfigs = new HashMap<>();
    public final MutableLiveData<Integer> updatedPosition = new MutableLiveData<>();
    public final MutableLiveData<Boolean> connectionState = new MutableLiveData<>();
    public final MutableLiveData<Pair<Boolean, String>> delayResult = new MutableLiveData<>();

    /** Reads the store again. */
    public void loadServers() {
        // Both are emptied first, so the result mirrors the store with nothing left from an
        // earlier load.
        this.serverKeys.clear();
        this.serverConfigs.clear();
        for (String guid : ServerConfigLoader.getAllGuids()) {
            ServerConfig config = ServerConfigLoader.load(guid);
            // A guid whose JSON is gone is skipped, so after a load each key in serverKeys has its
            // config, e.g. guids [a, b] with only a stored give keys [a].
            if (config != null) {
                this.serverKeys.add(guid);
                this.serverConfigs.put(guid, config);
            }
        }
    }

    /** Reads the store again and tells the observers that every row changed (-1). */
    public void refresh() {
        loadServers();
        // setValue may only be called on the main thread, so refresh must be called from it.
        this.updatedPosition.setValue(-1);
    }

    /** A changed row's position, or -1 for all. */
    public MutableLiveData<Integer> getUpdatedPosition() {
        return this.updatedPosition;
    }

    /** true while the tunnel is up. */
    public MutableLiveData<Boolean> getConnectionState() {
        return this.connectionState;
    }

    /** The delay test's result: success and the text to show. */
    public MutableLiveData<Pair<Boolean, String>> getDelayResult() {
        return this.delayResult;
    }
}
