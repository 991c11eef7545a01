/*
 * Keeps one SharedPreferences instance shared across the package through the static field prefs.
 */
package com.garvaza.cruise.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHolder {
    /**
     * Null until init runs. Each init call replaces it with the named private file.
     */
    static SharedPreferences prefs = null;

    /**
     * 初始化 SharedPreferences
     * @param context
     * @param name
     */
    public static void init(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
