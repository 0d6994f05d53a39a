package com.galnovik.lib;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The library's stored values, kept as Gson JSON in its own preference file so that they last
 * across restarts.
 */
public class PreferenceManager {
    private static final PreferenceManager instance = new PreferenceManager();
    private final Gson gson = new Gson();
    private SharedPreferences preferences;

    public static PreferenceManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("galnovik", Context.MODE_PRIVATE);
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public <T> T get(String key, Class<T> type) {
        if (!preferences.contains(key)) {
            return null;
        }
        return gson.fromJson(preferences.getString(key, ""), type);
    }

    public <T> void save(String key, T value, Class<T> type) {
        preferences.edit().putString(key, gson.toJson(value, type)).commit();
    }
}
