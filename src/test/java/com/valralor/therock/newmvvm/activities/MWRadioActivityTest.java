package com.valralor.therock.newmvvm.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.valralor.therock.MWApplication;
import com.valralor.therock.ProgramDriver;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MWRadioActivityTest {

    /**
     * Also, with no car: a headset's keys stop and restart the station and pause the episode,
     * unplugging it stops the episode, and an episode that can't be loaded stops, the bar offering
     * Play again.
     */
    @Test
    public void thePlayerBarResumesAPausedEpisodeWhereItWas() throws Exception {
        ContentServer server = ContentServer.start(8765);  // the port of the bundled config's URLs
        try {
            MWApplication app = (MWApplication) RuntimeEnvironment.getApplication();
            ProgramDriver program = new ProgramDriver();
            program.start("Skip for now", "Skip");
            assertTrue(program.click("Play"));  // the player bar's station
            assertTrue(program.runUntil(app::isPlaying, 10000));
            program.mediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
            assertEquals(PlayerState.STOPPED, app.getPlayerState());
            program.mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
            assertTrue(app.isPlaying());

            assertTrue(program.click("Podcasts"));
            assertTrue(program.runUntil(() -> program.click("The Early Flock"), 10000));
            assertTrue(program.runUntil(() -> program.click("Flock 3: Winter warmers"), 10000));
            assertTrue(program.runUntil(() -> app.getOnDemandState() == PlayerState.PLAYING && app.getOnDemandPosition() > 0, 20000));
            assertTrue(program.click("Pause"));
            int pausedAt = app.getOnDemandPosition();
            program.settle(300);
            assertTrue(program.click("Play"));
            assertTrue(program.runUntil(() -> app.getOnDemandState() == PlayerState.PLAYING, 10000));
            assertFalse(app.isPlaying());  // the station stays off
            assertTrue(app.getOnDemandPosition() >= pausedAt);

            program.mediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
            assertEquals(PlayerState.PAUSED, app.getOnDemandState());
            program.mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
            assertEquals(PlayerState.PLAYING, app.getOnDemandState());
            app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));  // headphones unplugged
            program.settle(200);
            program.runServices();
            assertEquals(PlayerState.STOPPED, app.getOnDemandState());

            server.stop();
            assertTrue(program.click("Flock 2: The great bake-off"));
            assertTrue(program.runUntil(() -> app.getOnDemandState() == PlayerState.STOPPED, 10000));
            assertTrue(program.click("Play"));
        } finally {
            server.stop();
        }
    }
}
