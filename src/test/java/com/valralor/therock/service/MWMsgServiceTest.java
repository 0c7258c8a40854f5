package com.valralor.therock.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.valralor.therock.ProgramDriver;
import com.valralor.therock.R;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MWMsgServiceTest {

    /** A push message received as Firebase delivers it: a notification payload and data. */
    private static RemoteMessage message(String id, String stationId) {
        Bundle b = new Bundle();
        b.putString("google.message_id", id);
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", "On air now");
        b.putString("gcm.n.body", "Tune in");
        b.putString("launchPage", "station");
        b.putString("stationId", stationId);
        return new RemoteMessage(b);
    }

    /** With the app in the background, tapping the notification opens the last message's station. */
    @Test
    public void tappedNotificationOpensTheLastMessagesStation() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            // A guest who listens (else the intro asks a guest to sign in), then leaves the app
            program.start("Skip for now", "Skip");
            program.click("Bellbird FM");
            program.runUntilNextScreen(60000).findViewById(R.id.btnPlayer).performClick();
            program.controller.pause().stop();  // the Home key

            MWMsgService service = Robolectric.setupService(MWMsgService.class);
            service.onMessageReceived(message("1", "kea-talk"));
            service.onMessageReceived(message("2", "harbour-hits"));
            shadowOf(program.current.getSystemService(NotificationManager.class)).getNotification(0).contentIntent.send();

            // the intro, with the message's extras, opens the radio screen from its onCreate and finishes
            assertTrue(program.runUntilNextScreen(60000) instanceof MWRadioActivity);
            program.settle(3000);
            // Harbour Hits' page (its video), not the first message's Kea Talk
            assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("Harbour Countdown backstage"));
        } finally {
            server.stop();
        }
    }
}
