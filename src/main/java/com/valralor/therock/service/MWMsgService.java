/*
 * Receives Firebase Cloud Messaging messages and, when the user's notifications setting is on,
 * turns each into a system notification. onMessageReceived takes the title, body and data payload,
 * and reads them only from messages that carry a notification part. createNotification builds a
 * notification that opens the intro activity, with extras taken from the data payload. When the
 * app is in the foreground, it creates only an activity intent and shows nothing. Every
 * notification uses ID 0, so a new one replaces the one already shown.
 */
package com.valralor.therock.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.newmvvm.activities.MWIntroActivity;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.utils.DLog;

import java.util.Collections;
import java.util.Map;

public class MWMsgService extends FirebaseMessagingService {
    private MWApplication mwApp;

    public MWMsgService() {
        // The application instance is read once, when the service object is constructed.
        mwApp = MWApplication.getInstance();
    }

    @Override
    public void onNewToken(String token) {
        // The token is only logged here.
        DLog.i("MEDIA_WORKS_FIREBASE", "onNewToken: " + token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        DLog.i("MEDIA_WORKS_FIREBASE", "onMessageReceived From: " + remoteMessage.getFrom());

        String title = "";
        String messageBody = "";
        String notificationId = "";
        // Starts as an empty map, so data is never null when passed on.
        Map<String, String> data = Collections.emptyMap();
        // The setting must exist and be true; otherwise the message is dropped without a
        // notification.
        if (mwApp.settings != null && mwApp.settings.contains("app_settings_notifications") && mwApp.settings.getBoolean("app_settings_notifications") == true) {

            RemoteMessage.Notification notification = remoteMessage.getNotification();
            // For a data-only message, title and body stay empty and data stays empty, yet
            // createNotification still runs.
            if (notification != null) {
                title = remoteMessage.getNotification().getTitle() != null ? remoteMessage.getNotification().getTitle() : "";
                messageBody = remoteMessage.getNotification().getBody() != null ? remoteMessage.getNotification().getBody() : "";
                if (remoteMessage.getData() != null) {
                    data = remoteMessage.getData();
                    DLog.d("MEDIA_WORKS_FIREBASE", "data: " + data);
                }
            }
            // The message ID is passed as a fallback identifier for the launched activity.
            notificationId = remoteMessage.getMessageId();
            createNotification(title, messageBody, notificationId, data);
        }
    }

    private void createNotification(String title, String messageBody, String notificationId, Map<String, String> data) {

        DLog.i("MEDIA_WORKS_FIREBASE", "createNotification");
        DLog.i("MEDIA_WORKS_FIREBASE", "title " + title + " messageBody " + messageBody + " notificationId " + notificationId);
        Intent intent = null;
        String type = "";
        // In the foreground only this intent is created; everything that posts a notification sits
        // in the else branch.
        if (mwApp.isAppInForeground) {
            intent = new Intent(this, MWRadioActivity.class);
        } else {
            intent = new Intent(this, MWIntroActivity.class);
            type = "";
            String dataNotificationId = "";
            if (data != null && !data.isEmpty()) {
                DLog.i("MEDIA_WORKS_FIREBASE", "data != null && !data.isEmpty()");
                // An ID from the data payload takes priority. For example, data
                // {"notificationId":"42"} puts "42" under "notificationId"; without it, the
                // message ID goes under "google.message_id".
                dataNotificationId = data.containsKey("notificationId") ? data.get("notificationId") : "";
                if (data.containsKey("launchPage")) {
                    type = data.get("launchPage");
                    DLog.d("MEDIA_WORKS_FIREBASE", "launchPage " + type);
                }
                if (type != null && !type.isEmpty()) {
                    // launchPage is matched ignoring case, so "Station" adds the stationId extra.
                    // The extra is null if that key is absent, and other launchPage values add no
                    // extra.
                    if (type.equalsIgnoreCase("station")) {
                        intent.putExtra("stationId", data.get("stationId"));
                    } else if (type.equalsIgnoreCase("podcast")) {
                        intent.putExtra("podcastId", data.get("podcastId"));
                    } else if (type.equalsIgnoreCase("url")) {
                        intent.putExtra("launchUrl", data.get("launchUrl"));
                    }
                }
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            if (dataNotificationId != null && !dataNotificationId.isEmpty()) {
                intent.putExtra("notificationId", dataNotificationId);
            } else {
                intent.putExtra("google.message_id", notificationId);
            }

            // FLAG_ONE_SHOT lets this PendingIntent be sent only once; FLAG_UPDATE_CURRENT gives one
            // that is still pending this message's extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.setBigContentTitle(title);
            bigTextStyle.bigText(messageBody);

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                            .setStyle(bigTextStyle)
                            .setSmallIcon(R.drawable.status)
                            .setContentTitle(title)
                            .setContentText(messageBody)
                            .setTicker(messageBody)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel is created on every notification; creating one whose ID already
                // exists does not duplicate it.
                NotificationChannel channel = new NotificationChannel(
                        getString(R.string.default_notification_channel_id),
                        getString(R.string.default_notification_channel_name),
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // With the fixed ID 0, each new notification replaces the previous one instead of
            // stacking.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
    }
}
