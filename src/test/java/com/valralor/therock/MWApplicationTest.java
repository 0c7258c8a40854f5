/*
 * Robolectric test of MWApplication's live streaming alone, with no activity. A station pointing
 * at a ContentServer WAV is started, and the main looper runs for 8 s of wall time. The test then
 * checks for a LIVE PLAYING event, isPlaying, the saved station id, and the STOPPED player state
 * after stopStreaming.
 */
package com.valralor.therock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.valralor.therock.newmvvm.models.MWStationItem;

import contentserver.ContentServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MWApplicationTest {

    @Test
    public void streamsAStationUntilStoppedAndRemembersIt() throws Exception {
        // Port 0, with the stream URL built from baseUrl(), so the station follows whatever port
        // the server reports.
        ContentServer server = ContentServer.start(0);
        try {
            MWApplication app = (MWApplication) RuntimeEnvironment.getApplication();
            // A copy-on-write list, so adding from whichever thread delivers events and reading on
            // the test thread need no locking.
            List<AudioEvent.AudioState> live = new CopyOnWriteArrayList<>();
            app.addAudioEventListener(event -> {
                if (event.type == AudioEvent.AudioType.LIVE) live.add(event.state);
            });
            MWStationItem station = new MWStationItem();
            station.id = "kea-talk";
            station.highQualityStreamUrl = server.baseUrl() + "/audio/kea-talk-hq.wav";
            app.initStream(station);
            app.startStreaming();
            ProgramDriver.run(8000, () -> false, () -> {});  // past the server's head start, sent in real time then
            assertTrue(live.contains(AudioEvent.AudioState.PLAYING));
            assertTrue(app.isPlaying());  // a live stream has no end
            // The id is stored under PREVIOUS_STREAMING_STATION_ID once streaming starts.
            assertEquals("kea-talk", app.settings.getString("PREVIOUS_STREAMING_STATION_ID"));
            app.stopStreaming();
            assertEquals(PlayerState.STOPPED, app.getPlayerState());
        } finally {
            server.stop();
        }
    }
}
