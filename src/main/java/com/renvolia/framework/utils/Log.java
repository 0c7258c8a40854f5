package com.renvolia.framework.utils;

/**
 * The framework's log: android.util.Log under the given tag, or the framework's own tag when a
 * line is logged without one.
 */
public final class Log {

    public static final String TAG = "RenvoliaFramework";

    private Log() {
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, String.valueOf(message));
    }

    public static void w(String message) {
        w(TAG, message);
    }

    public static void w(String tag, String message) {
        android.util.Log.w(tag, String.valueOf(message));
    }
}
