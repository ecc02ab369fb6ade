/*
 * Holds process-wide static strings for the VPN carrier and the ad unit ids, plus a no-argument
 * callback interface; the fields are not final, so any code can replace them at runtime.
 */
package com.valtavel.freefiresvpn.utils;

public class AdsUtility {
    /**
     * Default VPN carrier, used when the login dialog's carrier field is empty.
     */
    public static String carrierId = "free-fire-vpn";
    /**
     * Ad unit ids; ids of the mobile ads stand-in, which shows placeholders.
     */
    public static String bannerAdId = "stand-in-banner";
    public static String appOpenAdId = "stand-in-app-open";

    public interface AdFinished {
        void onAdFinished();
    }
}
