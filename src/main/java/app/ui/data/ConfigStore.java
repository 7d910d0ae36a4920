/*
 * Turns fetched servers and legacy vmess entries into ServerConfig records and hands them to
 * ServerConfigLoader.save, so both paths share one store and one guid order. The migration helpers
 * are separate steps: back up the raw legacy JSON, save each entry, carry over the selected guid,
 * and clear the in-memory entry list.
 */
package app.ui.data;

import android.content.SharedPreferences;

import app.core.ServerConfigLoader;

import com.pvpn.mm.dto.AngConfig;
import com.pvpn.mm.dto.ServerConfig;
import com.pvpn.mm.model.ServerModel;
import com.tencent.mmkv.MMKV;

/**
 * Writes server configs to the store that ServerConfigLoader reads, and migrates the legacy
 * "ang_config" preference into it.
 */
public final class ConfigStore {
    /** Stores the server under its document id with this subscription id, replacing an older one. */
    public static void importServer(ServerModel model, String subscriptionId) {
        // The document id is used as the guid, so a server fetched again overwrites its earlier
        // record and keeps its place in the order.
        ServerConfigLoader.save(model.documentId, new ServerConfig(model.server.keyName, model.server.serverName,
                subscriptionId, model.server.address, model.server.port));
    }

    /** Stores one legacy entry under its guid; its remarks become the key name, its address the server name. */
    public static void migrateVmess(AngConfig.VmessBean vmess) {
        ServerConfigLoader.save(vmess.guid, new ServerConfig(vmess.remarks, vmess.address, vmess.subid,
                vmess.address, vmess.port));
    }

    /** Keeps a copy of the legacy JSON in the "BACKUP" store before the preference is removed. */
    public static void backupPreferences(SharedPreferences preferences) {
        MMKV.mmkvWithID("BACKUP", MMKV.MULTI_PROCESS_MODE).encode("ang_config", preferences.getString("ang_config", null));
    }

    /** Carries the legacy selection (the entry at index) over as SELECTED_SERVER. */
    public static void saveConfig(AngConfig angConfig, SharedPreferences preferences) {
        // An index outside the list skips the carry-over, e.g. index -1, or index 3 with three
        // entries, leaves SELECTED_SERVER as it was.
        if (angConfig.index >= 0 && angConfig.index < angConfig.getVmess().size()) {
            MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE).encode("SELECTED_SERVER", angConfig.getVmess().get(angConfig.index).guid);
        }
    }

    /** Drops the migrated entries from the legacy config, which now lives only in the store. */
    public static void removeLegacy(AngConfig angConfig) {
        angConfig.getVmess().clear();
    }
}
