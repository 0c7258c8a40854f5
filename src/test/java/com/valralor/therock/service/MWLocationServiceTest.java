package com.valralor.therock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valralor.therock.MWApplication;
import com.valralor.therock.ProgramDriver;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MWLocationServiceTest {

    /** Allowing location on the radio screen of a device in Wellington asks for the stations there (the server's default is Auckland). */
    @Test
    public void aLocationFixAsksForTheStationsByLatitudeAndLongitude() throws Exception {
        ContentServer server = ContentServer.start(8765);
        System.setProperty("start.location", "-41.29,174.78");  // the device's position
        try {
            MWApplication app = (MWApplication) RuntimeEnvironment.getApplication();
            ProgramDriver program = new ProgramDriver();
            program.start("Skip for now", "Skip");
            assertTrue(program.current instanceof MWRadioActivity);
            assertTrue(program.click("Allow"));

            // The server answers with the region nearest the coordinates it was asked for.
            program.runUntil(() -> app.mwCurrentLocation != null && "Wellington".equals(app.mwCurrentLocation.name), 30000);
            assertEquals("Wellington", app.mwCurrentLocation.name);
        } finally {
            System.clearProperty("start.location");
            server.stop();
        }
    }
}
