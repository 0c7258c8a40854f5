/*
 * Takes a guest from the welcome screen into onboarding, pages through it with Next, and opens the
 * radio tab with Get started. Each page shows only its own caption, so the texts of every page
 * visited go into one set and the three captions are checked together at the end.
 */
package com.valralor.therock.newmvvm.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.valralor.therock.ProgramDriver;

import contentserver.ContentServer;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MWOnboardingActivityTest {

    /** The onboarding pages are the server's, "Next" moves to the next one, and "Get started" on the last one opens the radio tab. */
    @Test
    public void pagesComeFromTheServerAndGetStartedOpensTheRadioTab() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            program.launch();
            program.runUntilNextScreen(60000);
            assertTrue(program.click("Skip for now"));
            assertTrue(program.runUntilNextScreen(60000) instanceof MWOnboardingActivity);
            Set<String> seen = new HashSet<>();
            // Lets the first page lay out, so the pager's width is known before the loop compares
            // scroll offsets against it.
            program.settle(1000);
            ViewPager pages = program.findView(ViewPager.class);
            // Three pages need two Next clicks: the first and second pages are read inside the
            // loop, and the third, which holds Get started, is read after it.
            for (int page = 1; page <= 2; page++) {
                seen.addAll(program.visibleTexts());
                assertTrue(program.click("Next"));
                program.settle(1000);
                // A ViewPager scrolls by whole page widths, so a pager 720 px wide must be at
                // scrollX 720 after the first Next and 1440 after the second. The settle before
                // this lets the scroll animation finish.
                assertEquals("scrolled to page " + page, page * pages.getWidth(), pages.getScrollX());  // as frames are drawn
            }
            seen.addAll(program.visibleTexts());
            assertTrue(seen.toString(), seen.containsAll(List.of("All your local stations in one place",
                    "Podcasts on demand, downloads for later", "Wake up to your favourite station")));
            assertTrue(program.click("Get started"));
            // Get started is expected to lead straight to the radio tab, with no further
            // onboarding screen.
            assertTrue(program.runUntilNextScreen(30000) instanceof MWRadioActivity);
        } finally {
            server.stop();
        }
    }
}
