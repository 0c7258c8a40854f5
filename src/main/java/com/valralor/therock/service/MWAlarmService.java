/*
 * Plays the alarm from a foreground service, which the alarm receiver starts. On Android 8.0 and
 * later, onCreate creates a silent notification channel, posts a notification to enter the
 * foreground, and then asks the application to start the alarm stream. Binding is not supported.
 * On destroy the service leaves the foreground and removes its notification.
 */
package com.valralor.therock.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.renvolia.framework.utils.Log;

public class MWAlarmService extends Service {

    /**
     * Notification ID passed to startForeground; it must be nonzero.
     */
    private static final int FOREGROUND_SERVICE_ID = 444;
    private NotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("onCreate()");

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enterForeground();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The lint suppression covers APIs from Android 8.0, so callers must check the SDK level
     * first, as onCreate does.
     */
    @SuppressLint("NewApi")
    public void enterForeground() {

        Log.d("enterForeground()");

        // The app name string serves as both channel ID and channel name.
        String channelId = getString(R.string.app_name);

        NotificationChannel notificationChannel = null;
        notificationChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.setDescription(channelId);
        // The channel has no sound, so the notification itself is silent.
        notificationChannel.setSound(null, null);

        if (notificationManager == null) return;
        notificationManager.createNotificationChannel(notificationChannel);

        Notification notification = new Notification.Builder(this, channelId)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.alarm_notification_text))
                .setSmallIcon(R.drawable.status)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .build();
        // A service started with startForegroundService must call startForeground shortly
        // afterwards; doing it in onCreate meets that.
        startForeground(FOREGROUND_SERVICE_ID, notification);

        MWApplication app = MWApplication.getInstance();
        // The stream is started only after the service is in the foreground.
        app.startStreamForAlarm();
    }

    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground();
        }
    }

    private void stopForeground() {
        Log.d("stopForeground()");
        // true also removes the notification posted by enterForeground.
        stopForeground(true);
    }
}
