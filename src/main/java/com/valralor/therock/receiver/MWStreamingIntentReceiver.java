/*
 * Maps "audio becoming noisy" broadcasts and media-button presses onto STOP and PLAY commands for
 * MWStreamingService. The pause and play/pause keys toggle by asking the application whether
 * playback is running. An IllegalArgumentException from any step is printed and dropped.
 */
package com.valralor.therock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.valralor.therock.service.MWStreamingService;
import com.renvolia.framework.controller.MainApplication;

public class MWStreamingIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {

        // Each intent names MWStreamingService: startService refuses implicit intents on Android
        // 5.0 and later.
        try {

            if (intent.getAction().equals(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
                // This action is built from the app's package name, while the button cases below
                // build theirs from MWStreamingService's Java package name.
                context.startService(new Intent(context.getPackageName() + ".action.STOP").setClass(context, MWStreamingService.class));

            } else if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {

                final KeyEvent event = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);

                // Only key-down events send a command, so one press does not send it twice.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (event.getKeyCode()) {
                        case KeyEvent.KEYCODE_MEDIA_STOP:
                            context.startService(new Intent(MWStreamingService.class.getPackage().getName() + ".action.STOP").setClass(context, MWStreamingService.class));
                            break;
                        case KeyEvent.KEYCODE_MEDIA_PLAY:
                            context.startService(new Intent(MWStreamingService.class.getPackage().getName() + ".action.PLAY").setClass(context, MWStreamingService.class));
                            break;

                        // Both keys toggle: STOP if the application reports playing, PLAY
                        // otherwise, so a pause key can also start playback.
                        case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                            // The application context must be a MainApplication for this cast to
                            // succeed.
                            if (((MainApplication) context.getApplicationContext()).isPlaying()) {
                                context.startService(new Intent(MWStreamingService.class.getPackage().getName() + ".action.STOP").setClass(context, MWStreamingService.class));
                            } else {
                                context.startService(new Intent(MWStreamingService.class.getPackage().getName() + ".action.PLAY").setClass(context, MWStreamingService.class));
                            }
                            break;
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
