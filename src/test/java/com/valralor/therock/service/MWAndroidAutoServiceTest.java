package com.valralor.therock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.valralor.therock.CarDriver;
import com.valralor.therock.MWApplication;
import com.valralor.therock.ProgramDriver;
import com.valralor.therock.newmvvm.activities.AndroidAutoLockActivity;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;

import contentserver.ContentServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MWAndroidAutoServiceTest {

    /**
     * A car connects while the phone shows the radio tab (after the onboarding's change of screen):
     * the phone shows the lock screen. The car plays a station of the server's, stops it, and a
     * headset's play key restarts it; a show lists each of its episodes, and the one chosen plays,
     * pauses and resumes with the headset's keys; then the car plays the station again. When the
     * car disconnects, the lock screen closes.
     */
    @Test
    public void carPlaysAStationAndMediaKeysReachTheStreamingService() throws Exception {
        ContentServer server = ContentServer.start(8765);  // the bundled config's port
        try {
            ProgramDriver phone = new ProgramDriver();
            phone.start("Skip for now", "Skip");
            CarDriver car = new CarDriver();
            car.system = phone.mediaSessions;
            car.connect();
            MWApplication app = MWApplication.getInstance();
            assertTrue(app.isAndroidAutoEnabled());
            assertTrue(phone.runUntilNextScreen(5000) instanceof AndroidAutoLockActivity);

            MediaBrowserCompat.MediaItem station = car.children("__STATIONS__").get(0);
            assertEquals("__STATIONS__|bellbird-classics|LIVE", station.getMediaId());
            assertEquals(PlaybackStateCompat.STATE_PLAYING, car.play(station.getMediaId()).getState());
            assertEquals("Bellbird Classics", car.controller.getMetadata().getDescription().getTitle());
            assertEquals("bellbird-classics", app.currentRovaStation.id);

            car.controller.getTransportControls().stop();
            CarDriver.run(500, () -> false);
            assertEquals(PlayerState.STOPPED, app.getPlayerState());
            car.pressMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
            assertTrue(app.isPlaying());

            List<MediaBrowserCompat.MediaItem> episodes = car.children("__PODCASTS__|the-early-flock");
            assertEquals(3, episodes.size());
            MediaBrowserCompat.MediaItem episode = episodes.get(2);
            assertEquals(PlaybackStateCompat.STATE_PLAYING, car.play(episode.getMediaId()).getState());
            assertEquals(episode.getDescription().getTitle(), app.currentPodcast.title);
            car.pressMediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
            assertEquals(PlayerState.PAUSED, app.getOnDemandState());
            car.pressMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
            assertEquals(PlayerState.PLAYING, app.getOnDemandState());
            assertEquals(PlaybackStateCompat.STATE_PLAYING, car.play(station.getMediaId()).getState());
            assertEquals("bellbird-classics", app.currentRovaStation.id);

            car.disconnect();
            assertFalse(app.isAndroidAutoEnabled());
            assertTrue(phone.runUntilNextScreen(5000) instanceof MWRadioActivity);
        } finally {
            server.stop();
        }
    }
}
