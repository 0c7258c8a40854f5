package com.valralor.therock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.valralor.therock.MWApplication;
import com.valralor.therock.ProgramDriver;
import com.valralor.therock.ShadowServiceHost;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MWLocationServiceTest.ShadowPlayServices.class)
public class MWLocationServiceTest {

    /** The device's Play services, as the program asks for them: installed. */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowPlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** Allowing location on the radio screen, a fix in Wellington asks for the stations there (the server's default is Auckland). */
    @Test
    public void aLocationFixAsksForTheStationsByLatitudeAndLongitude() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            MWApplication app = (MWApplication) RuntimeEnvironment.getApplication();
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            ProgramDriver program = new ProgramDriver();
            program.start("Skip for now", "Skip");
            assertTrue(program.current instanceof MWRadioActivity);
            assertTrue(program.click("Allow"));
            program.settle(1000);
            Location fix = new Location("fused");  // as fused location delivers it
            fix.setLatitude(-41.29);
            fix.setLongitude(174.78);
            ShadowServiceHost.service(MWLocationService.class).onLocationChanged(fix);

            // The server answers with the region nearest the coordinates it was asked for.
            program.runUntil(() -> "Wellington".equals(app.mwCurrentLocation.name), 30000);
            assertEquals("Wellington", app.mwCurrentLocation.name);
        } finally {
            server.stop();
        }
    }
}
