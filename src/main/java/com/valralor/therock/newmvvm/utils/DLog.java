package com.valralor.therock.newmvvm.utils;

import android.util.Log;

/**
 * The app's debug log: each call goes to android.util.Log under the caller's tag.
 */
public class DLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
