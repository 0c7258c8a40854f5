/*
 * Checks how MWStationItem.processLocationBasedStationsUrl builds the stations feed URL from the
 * app's location setting, chosen region, location permission and current location. Before each
 * test, the bundled release config is loaded into the app and the feed base is read from it. The
 * test then changes one input at a time and expects that base plus a different query string.
 */
package com.valralor.therock.newmvvm.models;

import static org.junit.Assert.assertEquals;

import android.Manifest;

import com.renvolia.framework.model.Config;
import com.valralor.therock.MWApplication;
import com.valralor.therock.R;

import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MWStationItemTest {
    private MWApplication app;
    private String feed;

    @Before
    public void loadConfig() throws Exception {
        app = (MWApplication) RuntimeEnvironment.getApplication();
        try (InputStream in = app.getResources().openRawResource(R.raw.android_config_5_3_release)) {
            app.config = new Config(in);
        }
        feed = app.getUrlFromConfig("stationsFeedUrl");
    }

    /** The stations feed asks by location, by the chosen region, or for the default region. */
    @Test
    public void stationsUrlFollowsTheLocationSettingAndPermission() {
        // With the settings as the app starts and no permission or location, the query asks for
        // region auckland.
        assertEquals(feed + "?region=auckland", MWStationItem.processLocationBasedStationsUrl(app));

        app.settings.set("app_settings_location", false);
        app.settings.set("app_selected_region", "wellington");
        assertEquals(feed + "?region=wellington", MWStationItem.processLocationBasedStationsUrl(app));

        // Granting coarse location and setting a position adds lat and lon. The location setting
        // is still false here, so the chosen region stays in the query as well.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        app.mwCurrentLocation = new MWCurrentLocation();
        app.mwCurrentLocation.lat = -43.5;
        app.mwCurrentLocation.lon = 172.6;
        assertEquals(feed + "?lat=-43.5&lon=172.6&region=wellington", MWStationItem.processLocationBasedStationsUrl(app));

        // Turning the location setting on drops the region, leaving only the coordinates.
        app.settings.set("app_settings_location", true);
        assertEquals(feed + "?lat=-43.5&lon=172.6", MWStationItem.processLocationBasedStationsUrl(app));
    }
}
