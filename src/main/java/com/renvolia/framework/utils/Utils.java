package com.renvolia.framework.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Collection;

/**
 * Small helpers: device and app versions, emptiness checks and a null-safe string comparison.
 */
public final class Utils {

    private Utils() {
    }

    /** The Android release the device runs, e.g. "14". */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The versionName of the package that holds cls (cls must not be null); null when the package
     * is unknown. The older app's model.utils.Utils.getVersionName does the same.
     */
    public static String getVersionName(Context context, Class<?> cls) {
        ComponentName component = new ComponentName(context, cls);
        try {
            return context.getPackageManager().getPackageInfo(component.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmpty(Collection<?> values) {
        return values == null || values.isEmpty();
    }

    public static boolean isEmpty(Object[] values) {
        return values == null || values.length == 0;
    }

    /** True when both are null, or both hold the same characters. */
    public static boolean safeStringCompare(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
