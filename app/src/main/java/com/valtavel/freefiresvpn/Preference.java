/*
 * Wraps the private "preference" SharedPreferences file that holds the premium flag written by
 * GetPremiumActivity and SplashActivity. setBoolean saves with apply, so a read right after sees
 * the new value while the disk write finishes later; readFlag returns the same value as
 * getBoolean.
 */
package com.valtavel.freefiresvpn;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Boolean flags of the app (such as "primium_state", the user has premium) kept in
 * SharedPreferences; a flag never set reads false.
 */
public class Preference {
    public final SharedPreferences prefs;

    public Preference(Context context) {
        prefs = context.getSharedPreferences("preference", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean readFlag(String key) {
        return getBoolean(key);
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
