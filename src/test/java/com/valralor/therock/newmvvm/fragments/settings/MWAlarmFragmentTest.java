package com.valralor.therock.newmvvm.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renvolia.framework.player.AudioEvent;
import com.renvolia.framework.player.AudioEventListener;
import com.valralor.therock.MWApplication;
import com.valralor.therock.ProgramDriver;
import com.valralor.therock.R;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.service.MWAlarmService;

import contentserver.ContentServer;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MWAlarmFragmentTest {

    /** An alarm plays the station until the user stops it from its dialog; switched off, it plays nothing. */
    @Test
    public void alarmPlaysTheStationUntilStoppedFromItsDialogAndSwitchedOffPlaysNothing() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            MWApplication app = MWApplication.getInstance();
            ProgramDriver program = new ProgramDriver();
            program.launch();
            program.runUntilNextScreen(60000);
            assertTrue(program.click("Skip for now"));
            program.runUntilNextScreen(60000);
            assertTrue(program.click("Skip"));
            assertTrue(program.runUntilNextScreen(60000) instanceof MWRadioActivity);

            setAlarm(program);

            assertTrue(playsSoon(app, program::fireAlarm));
            assertTrue(program.isServiceRunning(MWAlarmService.class));

            // The user opens the app while the alarm plays: the intro opens the radio at once, which asks to stop it
            assertTrue(program.launch() instanceof MWRadioActivity);
            program.settle(500);
            assertTrue(program.visibleTexts().contains("Your alarm is playing."));
            assertTrue(program.click("Stop"));
            program.settle(200);
            assertFalse(app.isPlaying());
            assertFalse(program.isServiceRunning(MWAlarmService.class));

            // Set again, then switched off on the alarm page that Settings shows after the radio tab: no alarm goes off
            setAlarm(program);
            tap(program, R.id.bottom_navigation_action_radio);
            tap(program, R.id.bottom_navigation_action_settings);
            tap(program, R.id.swcAlarmEnabled);
            assertFalse(program.fireAlarm());
            assertFalse(program.isServiceRunning(MWAlarmService.class));
            assertFalse(app.isPlaying());
        } finally {
            server.stop();
        }
    }

    /** Settings, Alarm: switched on, at the time the picker offers. */
    private static void setAlarm(ProgramDriver program) throws Exception {
        tap(program, R.id.bottom_navigation_action_settings);
        assertTrue(program.click("Alarm"));
        program.settle(300);
        tap(program, R.id.swcAlarmEnabled);
        assertTrue(program.click("Time"));
        program.settle(300);
        assertTrue(program.click("OK"));
        program.settle(300);
    }

    private static void tap(ProgramDriver program, int id) throws Exception {
        View view = program.current.findViewById(id);
        assertTrue(view.isShown() && view.isEnabled());
        view.performClick();
        program.settle(300);
    }

    /** Whether the live stream starts playing within a few seconds (it may end by itself later). */
    private static boolean playsSoon(MWApplication app, Callable<Boolean> action) throws Exception {
        List<AudioEvent.AudioState> states = new CopyOnWriteArrayList<>();
        AudioEventListener listener = event -> states.add(event.state);
        app.addAudioEventListener(listener);
        assertTrue(action.call());
        ProgramDriver.run(5000, () -> states.contains(AudioEvent.AudioState.PLAYING), () -> {});
        app.removeAudioEventListener(listener);
        return states.contains(AudioEvent.AudioState.PLAYING);
    }
}
