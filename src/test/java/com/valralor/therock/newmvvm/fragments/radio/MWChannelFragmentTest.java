/*
 * Sets the content server's clock through a system property and taps the first carousel logo. It
 * checks that the opened page shows the on-air show and a shown view whose content description is
 * the channel-ad talkback string.
 */
package com.valralor.therock.newmvvm.fragments.radio;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valralor.therock.ProgramDriver;
import com.valralor.therock.R;

import contentserver.ContentServer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MWChannelFragmentTest {

    /** A station's page, opened from its logo while a show is on air, shows the configured channel ad. */
    @Test
    public void channelPageWithAShowOnAirShowsItsAd() throws Exception {
        // Set before the server starts and cleared in finally, so the pinned time stays within
        // this test.
        System.setProperty("contentserver.time", "07:00");  // The Early Flock (06:00-10:00) on Bellbird FM
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            program.start("Skip for now", "Skip");
            RecyclerView carousel = program.current.findViewById(R.id.rcvPrimaryStations);
            // Position 0 must already be laid out after start, because
            // findViewHolderForAdapterPosition returns null for a position without a laid-out
            // holder.
            carousel.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgGalleryItemIcon).performClick();
            program.settle(3000);

            assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("The Early Flock"));
            ArrayList<View> ads = new ArrayList<>();
            program.current.getWindow().getDecorView().findViewsWithText(ads,
                    program.current.getString(R.string.talkback_channel_ad), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            // ads.get(0) throws when no view carries that description, so the test fails in that
            // case too.
            assertTrue(ads.get(0).isShown());
        } finally {
            server.stop();
            System.clearProperty("contentserver.time");
        }
    }
}
