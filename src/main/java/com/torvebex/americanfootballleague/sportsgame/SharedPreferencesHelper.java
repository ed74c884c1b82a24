/*
 * Wraps one app-private SharedPreferences file, opened by name, for string and int reads that fall
 * back to a default and writes saved with apply.
 */
package com.torvebex.americanfootballleague.sportsgame;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values of the named SharedPreferences.
 */
class SharedPreferencesHelper {

    private final SharedPreferences preferences;

    SharedPreferencesHelper(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    String getValue(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    void putValue(String key, String value) {
        // apply makes the value readable at once and writes it to disk in the background.
        preferences.edit().putString(key, value).apply();
    }

    int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
