/*
 * Turns "audio becoming noisy" broadcasts and media-button presses into action intents for a
 * service in this app. Each action name is the package name plus a suffix. Each intent is limited
 * to this package but names no class, so the service is chosen by intent filters. Only key-down
 * events are acted on.
 */
package com.valralor.therock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

public class MWOnDemandIntentReciever extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
            // Audio becoming noisy, such as headphones being unplugged, is handled like a stop
            // key.
            Intent stop = new Intent(context.getPackageName() + ".action.STOP");
            stop.setPackage(context.getPackageName());
            context.startService(stop);

        } else if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
            KeyEvent event = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);
            // Each button press delivers both a down and an up event. Acting only on down sends
            // one command per press, and a missing key event is ignored.
            if (event != null && event.getAction() == KeyEvent.ACTION_DOWN ) {
                Intent service;
                switch (event.getKeyCode()) {
                    // The headset hook button falls through to the same play/pause command.
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        service = new Intent(context.getPackageName() + ".action.PLAY_PAUSE");
                        service.setPackage(context.getPackageName());
                        context.startService(service);
                        break;
                    case KeyEvent.KEYCODE_MEDIA_STOP:
                        service = new Intent(context.getPackageName() + ".action.STOP");
                        service.setPackage(context.getPackageName());
                        context.startService(service);
                        break;
                    // Next and previous are accepted but send nothing, the same as any key not
                    // listed.
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        break;
                    // The pause key sends PAUSE_ONDEMAND rather than STOP.
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        service = new Intent(context.getPackageName() + ".action.PAUSE_ONDEMAND");
                        service.setPackage(context.getPackageName());
                        context.startService(service);
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        service = new Intent(context.getPackageName() + ".action.PLAY");
                        service.setPackage(context.getPackageName());
                        context.startService(service);
                        break;
                }
            }
        }
    }
}
