/*
 * A lazily created singleton whose getters and setters pass keys straight to the default MMKV
 * instance, fetched on every call; MMKV must be initialised before the first call.
 */
package com.selletec.alvalix.utils;

import com.tencent.mmkv.MMKV;

/** Reads and writes the same store the app's MMKV callers use. */
public class SPUtil {
    private static SPUtil instance;

    public static synchronized SPUtil getInstance() {
        if (instance == null) instance = new SPUtil();
        return instance;
    }

    private MMKV kv() {
        return MMKV.defaultMMKV();
    }

    public String getString(String key) {
        // A missing key gives an empty string, not null.
        return kv().decodeString(key, "");
    }

    public String getString(String key, String def) {
        return kv().decodeString(key, def);
    }

    public int getInt(String key) {
        // A missing key gives 0, the same as a stored 0.
        return kv().decodeInt(key, 0);
    }

    public int getInt(String key, int def) {
        return kv().decodeInt(key, def);
    }

    public void putInt(String key, int value) {
        kv().encode(key, value);
    }

    public void putString(String key, String value) {
        kv().encode(key, value);
    }
}
