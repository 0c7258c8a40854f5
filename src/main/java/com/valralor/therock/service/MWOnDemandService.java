package com.valralor.therock.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.valralor.therock.MWApplication;

/**
 * Runs while an episode plays, and takes its actions from media buttons and notifications:
 * {@code <app package>.action.PLAY_PAUSE}, {@code .action.PAUSE_ONDEMAND}, {@code .action.PLAY}
 * and {@code .action.STOP}.
 */
public class MWOnDemandService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MWApplication app = MWApplication.getInstance();
        String action = intent == null || intent.getAction() == null ? "" : intent.getAction();
        if (action.endsWith(".action.PLAY_PAUSE")) app.pauseResumeOnDemand();
        else if (action.endsWith(".action.PAUSE_ONDEMAND") && app.isOnDemandPlaying()) app.pauseResumeOnDemand();
        else if (action.endsWith(".action.PLAY") && app.isOnDemandPaused()) app.pauseResumeOnDemand();
        else if (action.endsWith(".action.STOP")) app.stopOnDemand();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
