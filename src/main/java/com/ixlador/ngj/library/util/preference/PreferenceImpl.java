/*
 * Stores and reads values in one private SharedPreferences file. Each instance opens the same
 * named file, so every instance sees the same data. Single values are written by runtime type
 * through put(). String lists are saved as one JSON array string and parsed back into a new list.
 */
package com.ixlador.ngj.library.util.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SharedPreferences封装
 */
public class PreferenceImpl {

    private static final String FILE_NAME = "ngj_preference";

    private final SharedPreferences sp;

    private PreferenceImpl(Context context) {
        // Taking the application context means the instance does not keep a reference to an
        // Activity passed in.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceImpl getPreference(Context context) {
        // Each call builds a new wrapper, but all of them point at the same preference file.
        return new PreferenceImpl(context);
    }

    /**
     * Boolean, Integer, Long and Float keep their native type. Any other value, such as a Double
     * or a custom object, is stored as its toString() text.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        editor.apply();
    }

    /**
     * 保存字符串列表（以JSON数组保存，保留顺序）
     */
    public void putAll(String key, List<String> list) {
        // For example, ["a","b"] is stored as the string ["a","b"], and getAll rebuilds the list
        // in that same order.
        sp.edit().putString(key, new Gson().toJson(list)).apply();
    }

    public List<String> getAll(String key) {
        String json = sp.getString(key, null);
        // Returns null when the key is absent. Otherwise it returns a new ArrayList that the
        // caller may change.
        return json == null ? null : new ArrayList<>(Arrays.asList(new Gson().fromJson(json, String[].class)));
    }

    public String getString(String key) {
        return sp.getString(key, null);
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public int getInteger(String key) {
        return sp.getInt(key, 0);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
