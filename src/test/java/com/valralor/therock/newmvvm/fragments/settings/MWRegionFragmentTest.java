/*
 * Turns off location-based region in App settings and writes a region id straight into the app
 * settings, saving it. It then opens Region, checks that three regions from the server are listed,
 * and picks one. The pick is read back under a different settings key from the one written.
 */
package com.valralor.therock.newmvvm.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valralor.therock.MWApplication;
import com.valralor.therock.ProgramDriver;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MWRegionFragmentTest {

    /** With a stored region the server no longer lists, Region still lists the server's regions and one can be chosen. */
    @Test
    public void regionListsTheServersRegionsWhenTheStoredRegionIsNotAmongThem() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            program.start("Skip for now", "Skip");
            program.settle(2000);
            assertTrue(program.click("Settings"));
            program.settle(1000);
            assertTrue(program.click("App settings"));
            program.settle(1000);
            assertTrue(program.clickControlBeside("Use my location"));
            program.settle(1000);
            MWApplication app = (MWApplication) RuntimeEnvironment.getApplication();
            // Written after the toggle and saved before Region opens, so the region list starts
            // from this stored value.
            app.settings.set("app_selected_region", "dunedin");  // chosen earlier, since dropped from the feed
            app.settings.save();
            assertTrue(program.click("Region"));
            program.settle(2000);
            // containsAll passes when the three names appear anywhere among the visible texts, in
            // any order.
            assertTrue(program.visibleTexts().toString(), program.visibleTexts().containsAll(
                    Arrays.asList("Auckland", "Wellington", "Christchurch")));
            assertTrue(program.click("Wellington"));
            program.settle(1000);
            // Choosing "Wellington" is expected to store the lower-case id "wellington" under this
            // key.
            assertEquals("wellington", app.settings.getString("MANUALLY_SELECTED_REGION_ID"));
        } finally {
            server.stop();
        }
    }
}
