package com.renvolia.framework.chromecast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that would keep playback going on a cast device. The app has no cast sender (the
 * cast SDK isn't available), so nothing is ever played there: the service has no work, offers no
 * binding and stops as soon as it is started.
 */
public class AimChromecastService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
