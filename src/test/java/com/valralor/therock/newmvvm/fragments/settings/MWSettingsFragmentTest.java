/*
 * Walks through three parts of Settings. About must show its web view titled About. In App
 * settings, location is turned off and Wellington chosen, after which the channel search for "kea"
 * must not find Kea Talk. In Help, opening a question must show its answer.
 */
package com.valralor.therock.newmvvm.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.valralor.therock.ProgramDriver;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MWSettingsFragmentTest {

    /** About shows the server's page; another region brings that region's stations; Help shows a question's answer. */
    @Test
    public void aboutLoadsItsPageAnotherRegionBringsItsStationsAndHelpAnswersAQuestion() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            program.start("Skip for now", "Skip");
            program.settle(2000);
            assertTrue(program.click("Settings"));
            program.settle(1000);
            assertTrue(program.click("About"));
            // findView is called again on every poll, so the condition stays false until a WebView
            // exists and is shown.
            assertTrue(program.runUntil(() -> program.findView(WebView.class) != null && program.findView(WebView.class).isShown(), 10000));
            assertEquals("About", program.findView(WebView.class).getTitle());  // loaded: the page shows in place of the progress ring
            program.back();
            program.settle(1000);
            assertTrue(program.click("App settings"));
            program.settle(1000);
            assertTrue(program.clickControlBeside("Use my location"));
            program.settle(1000);
            assertTrue(program.click("Region"));
            program.settle(2000);
            assertTrue(program.click("Wellington"));
            program.settle(1000);
            // Back leaves the region list; three seconds give the newly chosen region's stations
            // time to load before the radio tab opens.
            program.back();
            program.settle(3000);
            assertTrue(program.click("Radio"));
            program.settle(1000);
            assertTrue(program.click("All channels"));
            program.settle(2000);
            // This is the same search that finds Kea Talk in the all-channels test, where no
            // region is chosen.
            program.type("Search", "kea");
            program.settle(1000);
            assertFalse(program.visibleTexts().toString(), program.visibleTexts().contains("Kea Talk"));  // Auckland and Christchurch only

            assertTrue(program.click("Settings"));
            program.settle(1000);
            // Up to three back presses, stopping as soon as Help is visible; if it never appears,
            // the click below fails the test.
            for (int i = 0; i < 3 && !program.visibleTexts().contains("Help"); i++) {
                program.back();
                program.settle(500);
            }
            assertTrue(program.click("Help"));
            program.settle(2000);
            assertTrue(program.click("How do I change my region?"));
            program.settle(1000);
            assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains(
                    "Open Settings, turn off automatic location and pick a region from the list."));
        } finally {
            server.stop();
        }
    }
}
