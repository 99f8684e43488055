/*
 * Reads and writes the user's strings in the private "user" SharedPreferences, each under its
 * PrefKey's enum name, for example LOGINSTATE. The preferences are fetched through FiftyApp's
 * context on every call.
 */
package com.jalrano.fifty.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalrano.fifty.FiftyApp;

/**
 * The user's preferences, kept as strings under the names of PrefKey.
 */
public class SpUtils {
    public enum PrefKey {
        USERNAME, LOGINSTATE, USERTOKEN, USERTEL, USERID, USERSEX, LOGINTIME
    }

    private static final SpUtils INSTANCE = new SpUtils();

    public static SpUtils getInstance() {
        return INSTANCE;
    }

    public void put(PrefKey key, String value) {
        // apply updates memory at once and disk later, so a get that follows already sees the
        // value.
        preferences().edit().putString(key.name(), value).apply();
    }

    public String get(PrefKey key) {
        // Returns null for a key never stored.
        return preferences().getString(key.name(), null);
    }

    private SharedPreferences preferences() {
        return FiftyApp.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }
}
