package com.valralor.therock.newmvvm.fragments.podcasts;

import static org.junit.Assert.assertTrue;

import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.valralor.therock.MWApplication;
import com.valralor.therock.ProgramDriver;
import com.valralor.therock.newmvvm.network.MWDownloadRepo;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MWPodcastDownloadsFragmentTest {

    @Test
    public void aDownloadedEpisodeIsMarkedAndPlaysFromItsFile() throws Exception {
        MWApplication app = (MWApplication) RuntimeEnvironment.getApplication();
        ProgramDriver program = new ProgramDriver();
        ContentServer server = ContentServer.start(8765);  // the port of the bundled config's URLs
        try {
            // the first episode's ⋮, then the sheet's action, then the permission dialog
            program.start("Skip for now", "Skip", "Podcasts", "The Early Flock", "Download episode", "Download episode", "Allow");
            assertTrue(program.runUntil(() -> !MWDownloadRepo.getDownloads().isEmpty(), 20000));
            assertTrue(program.click("Download episode"));  // its ⋮ again, on the same page: the sheet offers to delete it
            program.settle(500);
            assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("Delete episode"));
            program.click("Cancel");
            program.click("Radio");
            program.settle(500);
            program.click("Podcasts");  // the episodes page, made anew: the episode is marked downloaded
            assertTrue(program.runUntil(() -> program.click("Delete downloaded episode"), 5000));
        } finally {
            server.stop();
        }
        program.click("Downloads");
        program.settle(1000);
        assertTrue(program.click("Flock 3: Winter warmers"));
        assertTrue(program.runUntil(() -> app.getOnDemandState() == PlayerState.PLAYING, 10000));
    }
}
