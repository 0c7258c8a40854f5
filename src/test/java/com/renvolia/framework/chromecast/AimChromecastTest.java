/*
 * Robolectric test that drives the whole app through ProgramDriver, with a local ContentServer
 * serving the audio and a CastDevice published on the app's Context. Each step clicks by visible
 * text or content description, then lets the looper run for a while of real time before checking
 * three things: the device's item URL and state, the app's playing flags, and the labels on
 * screen. The private helpers read the screen back, one as the full player's elapsed time and one
 * as an exact content-description match.
 */
package com.renvolia.framework.chromecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.mediarouter.media.MediaItemStatus;
import androidx.mediarouter.media.MediaRouter;

import castdevice.CastDevice;

import com.valralor.therock.MWApplication;
import com.valralor.therock.ProgramDriver;

import contentserver.ContentServer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AimChromecastTest {

    /**
     * Chosen in the full player, the stand-in device gets the station's stream and its stop; let go
     * while it plays, it stops there and the app shows it stopped. Chosen again, it plays an
     * episode, whose time runs on in the full player.
     */
    @Test
    public void aStationPlaysOnTheChosenCastDeviceUntilStopped() throws Exception {
        // Stopped in the finally block, so a failed assertion still frees the port for later
        // tests.
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            // Set on the driver before launch(), so the device exists from the app's start;
            // launch() replaces it only when the start.cast property is true.
            CastDevice device = program.castDevice = CastDevice.publish(RuntimeEnvironment.getApplication());
            program.launch();
            // Each wait allows up to 60 s of real time for the next activity; the two skips pass
            // the screens shown before the one listing Bellbird FM.
            program.runUntilNextScreen(60000);
            program.click("Skip for now");
            program.runUntilNextScreen(60000);
            program.click("Skip");
            program.runUntilNextScreen(60000);
            assertTrue(program.click("Bellbird FM"));
            program.runUntilNextScreen(60000);
            // Matched through the content-description fallback in click, as the cast button has no
            // text.
            assertTrue(program.click("Cast. Disconnected"));
            program.settle(2000);
            assertTrue(program.click(CastDevice.NAME));
            program.settle(1000);
            assertTrue(AimChromecast.getInstance().isConnected());

            assertTrue(program.click("Play"));
            program.settle(2000);
            MWApplication app = MWApplication.getInstance();
            // The device must receive the station's high-quality stream URL, not another of its
            // streams.
            assertEquals(app.currentRovaStation.highQualityStreamUrl, device.itemUrl);
            assertEquals(MediaItemStatus.PLAYBACK_STATE_PLAYING, device.state);
            assertTrue(app.isPlaying());
            assertTrue(shows(program.current, "Stop"));
            assertEquals(0, AimChromecast.getInstance().getDuration());  // a live stream has none

            assertTrue(program.click("Stop"));
            program.settle(2000);
            // A stopped item shows on the device as CANCELED, not as PAUSED.
            assertEquals(MediaItemStatus.PLAYBACK_STATE_CANCELED, device.state);
            assertFalse(app.isPlaying());
            assertTrue(shows(program.current, "Play"));

            // Let go while it plays: the device stops, and so does the app
            assertTrue(program.click("Play"));
            program.settle(2000);
            assertEquals(MediaItemStatus.PLAYBACK_STATE_PLAYING, device.state);
            // Selecting the phone's default route unselects the cast route; the assertions below
            // expect that to disconnect, cancel the device's item and stop the app too.
            MediaRouter.getInstance(app).getDefaultRoute().select();
            program.settle(500);
            assertFalse(AimChromecast.getInstance().isConnected());
            assertEquals(MediaItemStatus.PLAYBACK_STATE_CANCELED, device.state);
            assertFalse(app.isPlaying());
            assertTrue(shows(program.current, "Play"));

            // The device is chosen again before leaving the player, so the episode below goes to
            // it.
            assertTrue(program.click("Cast. Disconnected"));
            program.settle(2000);
            assertTrue(program.click(CastDevice.NAME));
            program.settle(1000);
            assertTrue(program.click("Close player"));
            program.runUntilNextScreen(10000);
            assertTrue(program.click("Podcasts"));
            // runUntil repeats the click each pass, since click returns false until the list item
            // is shown.
            assertTrue(program.runUntil(() -> program.click("The Early Flock"), 10000));
            assertTrue(program.runUntil(() -> program.click("Flock 3: Winter warmers"), 10000));
            program.settle(2000);
            // Only the path is fixed; the scheme, host and port come from the server.
            assertTrue(device.itemUrl.endsWith("/audio/early-flock-003.wav"));
            assertEquals(2895 * 1000, app.getOnDemandDuration());  // the episode's length, read by the device from its WAV
            assertTrue(program.click("Flock 3: Winter warmers"));  // the player bar
            program.runUntilNextScreen(60000);
            // Two reads 3 s apart must differ; if no mm:ss text is shown, both are null and the
            // assertion fails.
            String time = elapsed(program);
            program.settle(3000);
            assertNotEquals(time, elapsed(program));
        } finally {
            server.stop();
        }
    }

    /** The full player's elapsed time, as shown. */
    private static String elapsed(ProgramDriver program) {
        // Matches exactly two digits, a colon and two digits, so "01:07" counts but "1:07" and
        // "01:07:30" do not; the first in layout order wins.
        return program.visibleTexts().stream().filter(t -> t.matches("\\d\\d:\\d\\d")).findFirst().orElse(null);
    }

    /**
     * findViewsWithText matches descriptions that contain the label, ignoring case, so "Play" also
     * gathers "Close player"; contentEquals then keeps only exact matches.
     */
    private static boolean shows(Activity activity, String label) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, label, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return views.stream().anyMatch(v -> label.contentEquals(v.getContentDescription()));
    }
}
