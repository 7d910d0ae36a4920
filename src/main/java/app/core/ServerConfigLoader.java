/*
 * Persists server configs in MMKV as Gson JSON: each config sits in its own store under its guid,
 * while a separate ordered guid list in the main store lets callers enumerate them. save and
 * remove keep the two in step, and every call fetches the stores by id in multi-process mode, so
 * no store handle is held between calls.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pvpn.mm.dto.ServerConfig;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the stored server configs: each one as JSON under its guid in the "SERVER_CONFIG" store, and
 * their guids, in the order they were first stored, as a JSON list under "ANG_CONFIGS" in "MAIN".
 */
public final class ServerConfigLoader {
    public static ServerConfig load(String guid) {
        String json = configs().decodeString(guid);
        return json == null ? null : new Gson().fromJson(json, ServerConfig.class);
    }

    public static List<String> getAllGuids() {
        String json = MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE).decodeString("ANG_CONFIGS");
        // With no list stored yet this gives an empty, changeable list, so save can append the
        // first guid.
        return json == null ? new ArrayList<>() : new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
    }

    public static void remove(String guid) {
        List<String> guids = getAllGuids();
        // Removing a guid that is not listed leaves the list as it was, and it is still written
        // back.
        guids.remove(guid);
        saveGuids(guids);
        configs().encode(guid, null);
    }

    static MMKV configs() {
        return MMKV.mmkvWithID("SERVER_CONFIG", MMKV.MULTI_PROCESS_MODE);
    }

    static void saveGuids(List<String> guids) {
        MMKV.mmkvWithID("MAIN", MMKV.MULTI_PROCESS_MODE).encode("ANG_CONFIGS", new Gson().toJson(guids));
    }

    /** Stores config under guid; a guid already stored keeps its place in the order. */
    public static void save(String guid, ServerConfig config) {
        configs().encode(guid, new Gson().toJson(config));
        List<String> guids = getAllGuids();
        // The contains check keeps each guid listed once, so saving a known guid again only
        // rewrites its JSON.
        if (!guids.contains(guid)) {
            guids.add(guid);
            saveGuids(guids);
        }
    }
}
