/*
 * Searches from the radio screen and checks that one query returns results of several kinds. It
 * opens an article result and checks that its web view was handed the article URL. It then goes
 * back to the same radio activity and checks that a nonsense query shows the no-results text. The
 * activity returned by start is kept so the return can be compared by identity.
 */
package com.valralor.therock.newmvvm.fragments.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.valralor.therock.ProgramDriver;
import com.valralor.therock.newmvvm.activities.MWWebActivity;

import contentserver.ContentServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MWSearchFragmentTest {

    /** Queries find a channel, a podcast, a video, a competition and an article, which opens its web page; no match says so. */
    @Test
    public void searchFindsEachKindAndAnArticleOpensItsPage() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            Activity radio = program.start("Skip for now", "Skip");
            program.settle(2000);
            assertTrue(program.click("Search"));
            program.settle(1000);
            program.type("Search", "harbour");
            program.settle(3000);
            List<String> texts = program.visibleTexts();
            // Each expected title is asserted alone, with the full list in its message, so a
            // failure names the absent one.
            for (String found : new String[] {"Harbour Hits", "Harbour Countdown", "Harbour Countdown backstage",
                    "Win tickets to the Harbour Countdown live show"})
                assertTrue(found + " in " + texts, texts.contains(found));

            program.type("Search", "winter soup");
            program.settle(3000);
            assertTrue(program.click("The Early Flock's winter soup recipes"));
            assertTrue(program.runUntilNextScreen(10000) instanceof MWWebActivity);
            WebView page = program.findView(WebView.class);
            // getLastLoadedUrl comes from Robolectric's WebView shadow, which records the
            // requested URL.
            assertEquals("https://www.example.org/articles/winter-soup", shadowOf(page).getLastLoadedUrl());
            assertTrue(program.runUntil(page::isShown, 10000));  // loaded (another host's page: offline): shown in place of the progress ring

            program.back();
            // assertSame rather than instanceof: going back must resume the very activity kept
            // from start, not a new radio screen.
            assertSame(radio, program.runUntilNextScreen(10000));
            program.type("Search", "zzz");
            program.settle(3000);
            assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("No results found."));
        } finally {
            server.stop();
        }
    }
}
