package com.valralor.therock.newmvvm.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.valralor.therock.MWApplication;
import com.valralor.therock.ProgramDriver;

import contentserver.ContentServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")  // a phone's screen, where the whole list shows
public class MWSleepTimerFragmentTest {

    /** A station plays on until the sleep timer runs out, and is stopped then. */
    @Test
    public void sleepTimerStopsThePlayingStationWhenItRunsOut() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            program.start("Skip for now", "Skip");
            program.settle(2000);
            MWApplication app = MWApplication.getInstance();
            assertTrue(program.click("Settings"));
            program.settle(1000);
            assertTrue(program.click("Sleep timer"));
            program.settle(1000);
            assertTrue(program.click("15 minutes"));
            assertTrue(program.click("Play"));
            assertTrue(program.runUntil(() -> app.getPlayerState() == PlayerState.PLAYING, 20000));

            // the device left alone: its clock moves on 14 minutes, a second at a time (a frame pending holds its timers until it is drawn)
            for (int i = 0; i < 14 * 60; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            program.settle(500);
            assertTrue(app.isPlaying());  // still on a minute before the end
            for (int i = 0; i < 300 && app.sleepTimerSecondsRemaining > 0; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            program.settle(500);
            assertEquals(PlayerState.STOPPED, app.getPlayerState());
        } finally {
            server.stop();
        }
    }
}
