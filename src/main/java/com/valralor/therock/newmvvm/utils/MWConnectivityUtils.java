/*
 * Static methods that each pass a Context to one framework connectivity function
 * (isDeviceConnected, isWifi, isCellular) and return its boolean unchanged.
 */
package com.valralor.therock.newmvvm.utils;

import android.content.Context;

import com.renvolia.framework.utils.connectivity.ContextExtensionsKt;

/**
 * The app's network checks, on the framework's connectivity functions.
 */
public class MWConnectivityUtils {
    public static boolean isConnected(Context context) {
        return ContextExtensionsKt.isDeviceConnected(context);
    }

    public static boolean isConnectedWifi(Context context) {
        return ContextExtensionsKt.isWifi(context);
    }

    public static boolean isConnectedMobile(Context context) {
        return ContextExtensionsKt.isCellular(context);
    }
}
