package com.valtavel.freefiresvpn;

public final class BuildConfig {
    /**
     * When true, odd rows of the server list are locked to premium users.
     */
    public static final boolean premiumEnabled = true;
}
