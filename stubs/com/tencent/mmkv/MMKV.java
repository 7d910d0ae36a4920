// Stand-in for MMKV, whose native library loads only on a device: a string store per id, kept in the
// application's private preferences. Only the members that the app calls.
package com.tencent.mmkv;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public final class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;

    public final SharedPreferences store;

    private MMKV(SharedPreferences store) {
        this.store = store;
    }

    /** Opens the store with this id; the mode (single or multi process) makes no difference here. */
    public static MMKV mmkvWithID(String id, int mode) {
        // Works without MMKV.initialize(), which the real library requires first, and keeps data
        // in a preferences file named "mmkv_" plus the id instead of MMKV's own files.
        return new MMKV(ActivityThread.currentApplication().getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE));
    }

    /** Reads a string, null when absent. */
    public String decodeString(String key) {
        return this.store.getString(key, null);
    }

    /** Writes a string; null removes the key. */
    public boolean encode(String key, String value) {
        return this.store.edit().putString(key, value).commit();
    }
}
