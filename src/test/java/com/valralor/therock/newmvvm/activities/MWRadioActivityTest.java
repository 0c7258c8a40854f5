package com.valralor.therock.newmvvm.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

    @Test
    public void thePlayerBarResumesAPausedEpisodeWhereItWas() throws Exception {
        ContentServer server = ContentServer.start(8765);  // the port of the bundled config's URLs
        try {
            MWApplication app = (MWApplication) RuntimeEnvironment.getApplication();
            ProgramDriver program = new ProgramDriver();
            program.start("Skip for now", "Skip", "Podcasts");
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
        } finally {
            server.stop();
        }
    }
}
