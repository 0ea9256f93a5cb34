/*
 * Reads the installed app's version name and version code from its own package info through the
 * package manager.
 */
package sk.bralaren.ccsi.control.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * Version of the installed package.
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Turns the checked lookup failure for the app's own package into an unchecked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    public static long getVersionCode(Context context) {
        // The compat helper uses longVersionCode on newer platforms and the int versionCode before
        // them, so callers always get a long.
        return PackageInfoCompat.getLongVersionCode(getPackageInfo(context));
    }
}
