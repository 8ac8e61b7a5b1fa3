// Stand-in for com.tencent.mmkv.MMKV (Tencent's key-value store). The served library's native code
// is an Android build that cannot load on the JVM, so this stand-in keeps each store in the
// application's SharedPreferences of the same name instead; the members are the ones the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class MMKV {

    /** SharedPreferences name of the store that defaultMMKV() returns. */
    static final String DEFAULT_ID = "mmkv.default";

    private static Context appContext;
    private static final Map<String, MMKV> stores = new HashMap<>();

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Must be called once before any store is opened; a later call starts over with its context. */
    public static void initialize(Context context) {
        Context app = context.getApplicationContext();
        synchronized (stores) {
            appContext = app != null ? app : context;
            stores.clear();
        }
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    /** The same id gives the same store. */
    public static MMKV mmkvWithID(String mmapID) {
        synchronized (stores) {
            if (appContext == null) {
                throw new IllegalStateException("MMKV.initialize(context) has not been called");
            }
            MMKV kv = stores.get(mmapID);
            if (kv == null) {
                kv = new MMKV(appContext.getSharedPreferences(mmapID, Context.MODE_PRIVATE));
                stores.put(mmapID, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        prefs.edit().remove(key).commit();
    }

    /** Removes every key of this store. */
    public void clear() {
        prefs.edit().clear().commit();
    }

    /** Removes every key of this store. */
    public void clearAll() {
        clear();
    }
}
