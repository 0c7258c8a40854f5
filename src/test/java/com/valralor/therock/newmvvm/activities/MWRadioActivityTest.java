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
     * The player bar plays the station live (its stream comes in real time, as its audio plays),
     * then an episode plays in real time, stands still while paused and resumes where it was.
     * Also, with no car: a headset's keys stop and restart the station and pause the episode,
     * unplugging it stops the episode, and an episode that can't be loaded stops, the bar offering
     * Play again.
     */
    @Test
    public void thePlayerBarPlaysTheStationLiveAndResumesAPausedEpisodeWhereItWas() throws Exception {
        ContentServer server = ContentServer.start(8765);  // the port of the bundled config's URLs
        try {
            MWApplication app = (MWApplication) RuntimeEnvironment.getApplication();
            ProgramDriver program = new ProgramDriver();
            program.start("Skip for now", "Skip");
            assertTrue(program.click("Play"));
            assertTrue(program.runUntil(() -> app.getPlayerState() == PlayerState.PLAYING, 20000));
            program.settle(10000);  // twice the server's head start
            assertEquals(PlayerState.PLAYING, app.getPlayerState());
            program.mediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
            assertEquals(PlayerState.STOPPED, app.getPlayerState());
            program.mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
            assertTrue(app.isPlaying());

            assertTrue(program.click("Podcasts"));
            assertTrue(program.runUntil(() -> program.click("The Early Flock"), 10000));
            assertTrue(program.runUntil(() -> program.click("Flock 3: Winter warmers"), 10000));
            assertTrue(program.runUntil(() -> app.getOnDemandState() == PlayerState.PLAYING && app.getOnDemandPosition() > 0, 20000));
            assertPlaysInRealTime(program, app);
            assertTrue(program.click("Pause"));
            program.settle(500);
            int pausedAt = app.getOnDemandPosition();
            program.settle(1000);
            assertEquals(pausedAt, app.getOnDemandPosition());
            assertTrue(program.click("Play"));
            assertTrue(program.runUntil(() -> app.getOnDemandState() == PlayerState.PLAYING, 10000));
            assertFalse(app.isPlaying());  // the station stays off
            assertTrue(app.getOnDemandPosition() >= pausedAt);
            assertPlaysInRealTime(program, app);

            program.mediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
            assertEquals(PlayerState.PAUSED, app.getOnDemandState());
            program.mediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
            assertEquals(PlayerState.PLAYING, app.getOnDemandState());
            app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));  // headphones unplugged
            program.settle(200);
            assertEquals(PlayerState.STOPPED, app.getOnDemandState());

            server.stop();
            assertTrue(program.click("Flock 2: The great bake-off"));
            assertTrue(program.runUntil(() -> app.getOnDemandState() == PlayerState.STOPPED, 10000));
            assertTrue(program.click("Play"));
        } finally {
            server.stop();
        }
    }

    /** Over three seconds the episode's position moves on about three seconds. */
    private static void assertPlaysInRealTime(ProgramDriver program, MWApplication app) throws InterruptedException {
        int from = app.getOnDemandPosition();
        long since = System.currentTimeMillis();
        program.settle(3000);
        long played = app.getOnDemandPosition() - from, took = System.currentTimeMillis() - since;
        assertTrue(played + " ms played in " + took + " ms", Math.abs(played - took) < 750);
    }
}
