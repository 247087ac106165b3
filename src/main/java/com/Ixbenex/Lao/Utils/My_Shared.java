package com.Ixbenex.Lao.Utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Single shared helper that reads and writes values in the default shared preferences, where the
 * keyboard and the theme screen keep the theme choice.
 */
public class My_Shared {
    private static My_Shared instance;

    /**
     * Created on first use. It holds no state, so any instance behaves the same.
     */
    public static My_Shared getInstance() {
        if (instance == null) {
            instance = new My_Shared();
        }
        return instance;
    }

    public int getIntValueFromPreference(String key, int def, Context context) {
        // def is returned only when the key is absent. A key stored with another type throws
        // ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, def);
    }

    public boolean getBooleanValueFromPreference(String key, boolean def, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, def);
    }

    public void saveIntToPreferences(String key, int value, Context context) {
        // commit writes before returning, so a value saved just before an activity finishes is
        // already stored. Its success result is dropped.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public void saveBooleanToPreferences(String key, boolean value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }
}
