package com.renvolia.framework.chromecast;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.mediarouter.media.MediaControlIntent;

/**
 * Keeps playback going on the chosen cast device. Each start brings a remote-playback request (a
 * MediaControlIntent action with its data and extras, from StreamingApplication), which goes to
 * the device through AimChromecast. While the device has the item, its status is asked for each
 * second, so what changes there comes back. A stop request, or the device being let go, ends it.
 */
public class AimChromecastService extends Service {

    private static final int STATUS_INTERVAL_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable statusRequest = new Runnable() {
        @Override
        public void run() {
            if (!AimChromecast.getInstance().isConnected()) {
                stopSelf();
                return;
            }
            AimChromecast.getInstance().sendControlRequest(new Intent(MediaControlIntent.ACTION_GET_STATUS));
            handler.postDelayed(this, STATUS_INTERVAL_MS);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(statusRequest);
        if (intent != null) AimChromecast.getInstance().sendControlRequest(intent);
        if (intent == null || MediaControlIntent.ACTION_STOP.equals(intent.getAction())) stopSelf(startId);
        else handler.postDelayed(statusRequest, STATUS_INTERVAL_MS);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(statusRequest);
        super.onDestroy();
    }
}
