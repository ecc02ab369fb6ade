package com.valtavel.freefiresvpn;

import android.app.Application;
import android.content.SharedPreferences;

import com.valtavel.freefiresvpn.utils.AppOpenManager;

public class MainApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // VPN SDK initialisation goes here (once unified.vpn.sdk compiles).
        new AppOpenManager(this);
    }

    /**
     * The app's settings, among them the stored host URL and carrier id of the login dialog.
     */
    public SharedPreferences getPrefs() {
        return getSharedPreferences("app_prefs", MODE_PRIVATE);
    }
}
