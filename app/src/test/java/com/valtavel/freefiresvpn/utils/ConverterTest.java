/*
 * Checks Converter's byte formatting with one decimal: SI units step at 1000 (1500 gives 1.5 kB,
 * 999 stays in bytes) and binary units step at 1024 (1536 gives 1.5 KiB, 1000 stays in bytes).
 * formatMegabytes gives whole mebibytes, so 3 × 1024 × 1024 gives 3.
 */
package com.valtavel.freefiresvpn.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConverterTest {
    @Test
    public void formatsBytesInSiAndBinaryUnitsAndWholeMegabytes() {
        assertEquals("1.5 kB", Converter.formatBytes(1500, true));
        assertEquals("1.5 KiB", Converter.formatBytes(1536, false));
        assertEquals("999 B", Converter.formatBytes(999, true));
        assertEquals("1000 B", Converter.formatBytes(1000, false));
        assertEquals("3", Converter.formatMegabytes(3 * 1024 * 1024));
    }
}
