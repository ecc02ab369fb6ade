/*
 * Formats byte counts as readable sizes, either in decimal or binary units or as whole mebibytes.
 */
package com.valtavel.freefiresvpn.utils;

import java.util.Locale;

public class Converter {
    public static String formatBytes(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        // For example, 1536 with si false gives unit 1024 and log 1, which prints "1.5 KiB"; with
        // si true it prints "1.5 kB".
        int log = (int) (Math.log(bytes) / Math.log(unit));
        return String.format(Locale.ENGLISH, "%.1f %sB", bytes / Math.pow(unit, log), (si ? "kMGTPE" : "KMGTPE").charAt(log - 1) + (si ? "" : "i"));
    }

    public static String formatMegabytes(long bytes) {
        // Rounds to whole mebibytes: 5242880 gives "5".
        return String.format(Locale.getDefault(), "%.0f", bytes / 1024.0d / 1024.0d);
    }
}
