/*
 * Tells whether Build.MANUFACTURER reports vivo or OPPO, ignoring case.
 */
package com.evritro.kzf.utils;

import android.os.Build;

public class RomUtil {
    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
