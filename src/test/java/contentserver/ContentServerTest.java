/*
 * Checks that the bundled release config's feed URLs reach a local ContentServer and that its JSON
 * parses with the app's MWStationItem and MWShowItem parsers. The server's port is taken from the
 * config's stations URL, so the test follows whatever port the config names. get reads a whole
 * response body as one JSON object.
 */
package contentserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvolia.framework.model.Config;
import com.valralor.therock.R;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.models.MWStationItem;

import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentServerTest {

    private static JSONObject get(String url) throws Exception {
        try (InputStream in = URI.create(url).toURL().openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\\A" delimiter makes next() return the whole stream as one token. An empty body
            // throws NoSuchElementException.
            return new JSONObject(s.useDelimiter("\\A").next());
        }
    }

    /** The bundled config leads to the stand-in, whose feeds parse into the app's own models. */
    @Test
    public void bundledConfigFeedsParseIntoTheAppsModels() throws Exception {
        Config config;
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.android_config_5_3_release)) {
            config = new Config(in);
        }
        ContentServer server = ContentServer.start(URI.create(config.getValue("urls", "stationsFeedUrl")).getPort());
        try {
            ArrayList<MWStationItem> stations = MWStationItem.parseFromJson(get(config.getValue("urls", "stationsFeedUrl") + "?region=christchurch"));
            MWStationItem kea = null;
            for (MWStationItem s : stations) {
                if (s.id.equals("kea-talk")) kea = s;
                assertTrue(!s.id.equals("harbour-hits"));  // Auckland and Wellington only
            }
            // If no station has the id kea-talk, kea is still null here and this throws
            // NullPointerException rather than failing the assertion.
            assertEquals("Kea Talk", kea.name);
            // The stream URL points back at the same server, so playback stays local.
            assertTrue(kea.highQualityStreamUrl.startsWith(server.baseUrl()));

            ArrayList<MWShowItem> shows = MWShowItem.parseFromJson(get(config.getValue("urls", "podcastsFeedUrl")));
            assertEquals("The Early Flock", shows.get(0).title);
            // Only the suffix is checked, so the host and port do not matter.
            assertTrue(shows.get(0).rssFeedUrl.endsWith("/rss/the-early-flock"));
        } finally {
            server.stop();
        }
    }
}
