/*
 * Keeps an in-memory copy of the "settings" shared preferences; getters and set work only on that
 * map under the object's lock, and storage changes only when save rewrites the whole file from it.
 */
package com.renvolia.framework.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's key-value settings. Values are read and changed in memory; save() writes them all to
 * the shared preferences they were loaded from. A missing key reads as null, false or 0.
 */
public class Settings {
    private final SharedPreferences preferences;
    private final Map<String, Object> values = new HashMap<>();

    public Settings(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // The map is filled only here, from a snapshot of every stored entry.
        values.putAll(preferences.getAll());
    }

    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    public synchronized String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    public synchronized boolean getBoolean(String key) {
        Object value = values.get(key);
        // A stored String is parsed, so "TRUE" gives true; a missing key gives the text "null",
        // which parses to false.
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(String.valueOf(value));
    }

    public synchronized int getInt(String key) {
        Object value = values.get(key);
        // Only numbers convert: a String such as "5" reads as 0, and a Float is narrowed, e.g.
        // 7.9f gives 7.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public synchronized long getLong(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    /** Stores a Boolean, String, Integer, Long or Float; null deletes the key. */
    public synchronized void set(String key, Object value) {
        if (value == null) values.remove(key);
        else values.put(key, value);
    }

    public synchronized void delete(String key) {
        values.remove(key);
    }

    public synchronized void save() {
        // clear() first, so keys deleted from the map also disappear from storage; apply writes
        // without waiting.
        SharedPreferences.Editor editor = preferences.edit().clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            // Stored by runtime type; anything else is written as its toString text and reads back
            // as a String.
            if (value instanceof Boolean) editor.putBoolean(entry.getKey(), (Boolean) value);
            else if (value instanceof Integer) editor.putInt(entry.getKey(), (Integer) value);
            else if (value instanceof Long) editor.putLong(entry.getKey(), (Long) value);
            else if (value instanceof Float) editor.putFloat(entry.getKey(), (Float) value);
            else editor.putString(entry.getKey(), value.toString());
        }
        editor.apply();
    }
}
