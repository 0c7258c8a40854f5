package com.valralor.therock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvolia.framework.player.StreamingApplication.PlayerState;
import com.valralor.therock.newmvvm.models.MWStationItem;

import contentserver.ContentServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MWApplicationTest {

    @Test
    public void streamsAStationAndRemembersIt() throws Exception {
        ContentServer server = ContentServer.start(0);
        try {
            MWApplication app = (MWApplication) RuntimeEnvironment.getApplication();
            MWStationItem station = new MWStationItem();
            station.id = "kea-talk";
            station.highQualityStreamUrl = server.baseUrl() + "/audio/kea-talk-hq.wav";
            app.initStream(station);
            app.startStreaming();
            for (int i = 0; i < 100 && app.getPlayerState() != PlayerState.PLAYING; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            assertEquals(PlayerState.PLAYING, app.getPlayerState());
            assertEquals("kea-talk", app.settings.getString("PREVIOUS_STREAMING_STATION_ID"));
            app.stopStreaming();
            assertEquals(PlayerState.STOPPED, app.getPlayerState());
        } finally {
            server.stop();
        }
    }
}
