package com.valralor.therock.newmvvm.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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

@RunWith(RobolectricTestRunner.class)
public class MWSleepTimerFragmentTest {

    /** A station plays on until the sleep timer runs out, and is stopped then. */
    @Test
    public void sleepTimerStopsThePlayingStationWhenItRunsOut() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            program.launchToRadioTab();
            MWApplication app = MWApplication.getInstance();
            assertTrue(program.click("Settings"));
            program.settle(1000);
            assertTrue(program.click("Sleep timer"));
            program.settle(1000);
            assertTrue(program.click("15 minutes"));
            assertTrue(program.click("Play"));
            for (int i = 0; i < 50 && app.getPlayerState() != PlayerState.PLAYING; i++) program.settle(100);
            assertEquals(PlayerState.PLAYING, app.getPlayerState());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
            program.settle(500);
            System.out.println("STATE " + app.getPlayerState() + " " + app.sleepTimerSecondsRemaining + " " + program.visibleTexts());
            assertNotEquals(PlayerState.STOPPED, app.getPlayerState());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            program.settle(500);
            assertEquals(PlayerState.STOPPED, app.getPlayerState());
        } finally {
            server.stop();
        }
    }
}
