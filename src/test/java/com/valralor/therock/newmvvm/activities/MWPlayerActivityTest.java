package com.valralor.therock.newmvvm.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valralor.therock.MWApplication;
import com.valralor.therock.ProgramDriver;

import contentserver.ContentServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MWPlayerActivityTest {

    /** A thumbs-up on the playing song reaches the server; a second rating of that song is refused. */
    @Test
    public void thumbsUpReachesTheServerAndASecondRatingIsRefused() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            program.launchToRadioTab();
            MWApplication app = MWApplication.getInstance();
            String title = app.currentNowPlaying.title, artist = app.currentNowPlaying.artist;
            assertTrue(program.click(title + " - " + artist));
            assertTrue(program.runUntilNextScreen(10000) instanceof MWPlayerActivity);
            assertTrue(program.click("Like " + title + " by " + artist));
            program.settle(2000);
            assertEquals(List.of("bellbird-fm|" + title + "|" + artist + "|thumbsup"), server.ratings());

            assertTrue(program.click("Dislike " + title + " by " + artist));
            program.settle(2000);
            assertEquals("You have already rated this song.", ShadowToast.getTextOfLatestToast());
            assertEquals(1, server.ratings().size());
        } finally {
            server.stop();
        }
    }
}
