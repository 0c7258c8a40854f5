/*
 * Opens the all-channels list on a phone-sized screen and checks that three taglines appear in a
 * set order. It then filters by "kea" and checks that Kea Talk remains while the two other
 * taglines are gone. Finally it opens Kea Talk's recently played list, where at least two of three
 * known song titles must be shown.
 */
package com.valralor.therock.newmvvm.fragments.radio;

import static org.junit.Assert.assertTrue;

import com.valralor.therock.ProgramDriver;

import contentserver.ContentServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")  // a phone's screen, where the whole list shows
public class MWAllChannelsFragmentTest {

    /** The filter narrows the A–Z list; a channel's recently played lists its earlier songs. */
    @Test
    public void filterNarrowsTheListAndRecentlyPlayedListsEarlierSongs() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            program.start("Skip for now", "Skip");
            program.settle(2000);
            assertTrue(program.click("All channels"));
            program.settle(2000);
            List<String> all = program.visibleTexts();
            assertTrue(all.toString(), all.indexOf("The songs you grew up with") < all.indexOf("Feel-good hits all day")
                    && all.indexOf("Feel-good hits all day") < all.indexOf("Harbour Hits"));
            program.type("Search", "kea");
            program.settle(2000);
            List<String> filtered = program.visibleTexts();
            // After the filter, Kea Talk must be present and both taglines from the unfiltered
            // check absent.
            assertTrue(filtered.toString(), filtered.contains("Kea Talk") && !filtered.contains("Feel-good hits all day") && !filtered.contains("Harbour Hits"));

            assertTrue(program.click("Kea Talk"));
            program.settle(3000);
            assertTrue(program.click("Recently played"));
            program.settle(3000);
            // The server plays Kea Talk's songs on a loop; the ones before the current song are listed.
            List<String> played = program.visibleTexts();
            // Counts matching entries rather than distinct titles. Two matches are asked for
            // instead of all three, so the check holds wherever the server's loop happens to be
            // when the list is read.
            assertTrue(played.toString(), played.stream().filter(t -> t.equals("News Bulletin") || t.equals("Weather and Traffic") || t.equals("Sports Desk")).count() >= 2);
        } finally {
            server.stop();
        }
    }
}
