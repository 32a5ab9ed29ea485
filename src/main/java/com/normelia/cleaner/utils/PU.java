package com.normelia.cleaner.utils;

import ease.prefs.Prefs;

/**
 * The user's answers to the privacy dialog, kept in the app's store.
 */
public class PU {

    public static void setAgreePrivacy(boolean agree) {
        Prefs.putBoolean("agree_privacy", agree);
    }

    public static void setUseCache(boolean useCache) {
        Prefs.putBoolean("use_cache", useCache);
    }
}
