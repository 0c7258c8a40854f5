package com.renvolia.framework.utils;

import android.content.Context;
import android.os.PowerManager;

/**
 * One wake lock for the whole app, held from acquire to release: it wakes the device and turns the
 * screen on (for an alarm that starts the radio). Acquiring again replaces the lock held.
 */
public final class WakeLocker {

    private static PowerManager.WakeLock wakeLock;

    private WakeLocker() {
    }

    @SuppressWarnings("deprecation")
    public static synchronized void acquire(Context context) {
        release();
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP
                | PowerManager.ON_AFTER_RELEASE, "renvolia:WakeLocker");
        wakeLock.acquire();
    }

    public static synchronized void release() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
    }
}
