package com.valralor.therock.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.valralor.therock.MWApplication;

/**
 * Runs while the live stream plays, and takes the stream's actions from media buttons and
 * notifications: {@code <this package>.action.PLAY} and {@code .action.STOP}.
 */
public class MWStreamingService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (action != null && action.endsWith(".action.PLAY")) MWApplication.getInstance().startStreaming();
        else if (action != null && action.endsWith(".action.STOP")) MWApplication.getInstance().stopStreaming();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
