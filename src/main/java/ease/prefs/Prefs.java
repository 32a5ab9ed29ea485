package ease.prefs;

import com.tencent.mmkv.MMKV;

/**
 * The app's one key-value store, on MMKV's default instance. AppApplication calls
 * MMKV.initialize before the first use. A key never written reads as false, 0 or null unless a
 * default is given.
 */
public class Prefs {

    private static MMKV store() {
        return MMKV.defaultMMKV();
    }

    public static boolean contains(String key) {
        return store().containsKey(key);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store().decodeBool(key, defaultValue);
    }

    public static int getInt(String key) {
        return store().decodeInt(key, 0);
    }

    public static long getLong(String key) {
        return store().decodeLong(key, 0L);
    }

    public static String getString(String key) {
        return store().decodeString(key, null);
    }

    public static void putBoolean(String key, boolean value) {
        store().encode(key, value);
    }

    public static void putInt(String key, int value) {
        store().encode(key, value);
    }

    public static void putLong(String key, long value) {
        store().encode(key, value);
    }

    public static void putString(String key, String value) {
        store().encode(key, value);
    }
}
