/*
 * Initializes the unified VPN SDK and constructs an AppOpenManager for the application once per
 * process, and gives the screens the private app_prefs store through getPrefs.
 */
package com.valtavel.freefiresvpn;

import android.app.Application;
import android.content.SharedPreferences;

import com.valtavel.freefiresvpn.utils.AppOpenManager;

import unified.vpn.sdk.UnifiedSdk;

public class MainApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UnifiedSdk.init(this);
        new AppOpenManager(this);
    }

    /**
     * The app's settings, among them the stored host URL and carrier id of the login dialog.
     */
    public SharedPreferences getPrefs() {
        return getSharedPreferences("app_prefs", MODE_PRIVATE);
    }
}
