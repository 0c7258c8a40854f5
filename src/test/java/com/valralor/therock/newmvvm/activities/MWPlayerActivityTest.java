package com.valralor.therock.newmvvm.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.valralor.therock.MWApplication;
import com.valralor.therock.ProgramDriver;
import com.valralor.therock.R;
import com.valralor.therock.newmvvm.database.AppDatabase;

import contentserver.ContentServer;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MWPlayerActivityTest {

    /**
     * A guest opens the full player from the player bar: it shows the show on air, a thumbs-up on
     * the playing song reaches the server, a second rating of that song is refused, and the station
     * becomes a favourite; Back from its sleep timer returns to the full player.
     */
    @Test
    public void guestRatesTheSongOnceFavouritesTheStationAndComesBackFromTheSleepTimerInTheFullPlayer() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            program.start("Skip for now", "Skip");
            program.settle(2000);
            MWApplication app = MWApplication.getInstance();
            String title = app.currentNowPlaying.title, artist = app.currentNowPlaying.artist;
            assertTrue(program.click("Bellbird FM"));  // the player bar
            assertTrue(program.runUntilNextScreen(60000) instanceof MWPlayerActivity);

            // The show on air now, as the app stored it from the station's feed (Room reads off the main thread)
            String show = Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getDatabaseInstance(program.current)
                    .onAirFeedDao().getOnAirInfoById("bellbird-fm")).get()
                    .stream().filter(item -> "current".equalsIgnoreCase(item.status)).findFirst().get().title;
            program.runUntil(() -> program.visibleTexts().contains(show), 5000);
            assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains(show));

            assertTrue(program.click("Like " + title + " by " + artist));
            program.settle(2000);
            assertEquals(List.of("bellbird-fm|" + title + "|" + artist + "|thumbsup"), server.ratings());
            assertTrue(program.click("Dislike " + title + " by " + artist));
            program.settle(2000);
            assertEquals("You have already rated this song.", ShadowToast.getTextOfLatestToast());
            assertEquals(1, server.ratings().size());

            program.current.findViewById(R.id.btnFav).performClick();
            program.settle(500);
            // A guest's favourites are kept on the device until they sign in
            assertTrue(PreferenceManager.getDefaultSharedPreferences(program.current)
                    .getStringSet("skipped_favourites", null).contains("bellbird-fm"));

            // The sleep timer opens over the player, and Back returns to the player
            assertTrue(program.click("More"));
            program.settle(500);
            assertTrue(program.click("Sleep timer"));
            program.settle(500);
            assertTrue(program.visibleTexts().contains("15 minutes"));
            program.back();
            program.settle(500);
            assertFalse(program.current.isFinishing());
            assertFalse(program.visibleTexts().contains("15 minutes"));
        } finally {
            server.stop();
        }
    }
}
