package com.valralor.therock.newmvvm.activities;

import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.valralor.therock.ProgramDriver;
import com.valralor.therock.R;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MWPlayerActivityTest {

    /** A guest opens the full player from the player bar and makes its station a favourite. */
    @Test
    public void guestFavouritesTheStationFromTheFullPlayer() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            program.start("Skip for now", "Skip");
            assertTrue(program.click("Bellbird FM"));  // the player bar
            assertTrue(program.runUntilNextScreen(60000) instanceof MWPlayerActivity);

            program.current.findViewById(R.id.btnFav).performClick();
            program.settle(500);
            // A guest's favourites are kept on the device until they sign in
            assertTrue(PreferenceManager.getDefaultSharedPreferences(program.current)
                    .getStringSet("skipped_favourites", null).contains("bellbird-fm"));
        } finally {
            server.stop();
        }
    }
}
