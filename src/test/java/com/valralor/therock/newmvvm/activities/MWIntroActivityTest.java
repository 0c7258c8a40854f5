/*
 * Drives a new user from launch through the welcome screen and onboarding to the radio tab,
 * checking the class of each screen that runUntilNextScreen returns, and ends on the stations that
 * the content server lists. The server is stopped in finally, so it stops even when an assertion
 * fails.
 */
package com.valralor.therock.newmvvm.activities;

import static org.junit.Assert.assertTrue;

import com.valralor.therock.ProgramDriver;
import com.valralor.therock.newmvvm.auth.controller.activity.login.loginsignup.MWLoginSignUpActivity;

import contentserver.ContentServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MWIntroActivityTest {

    /** From the launcher a new user reaches the welcome screen; skipping leads to the server's stations. */
    @Test
    public void newUserSkipsSignInToTheRadioTabWithTheServersStations() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            program.launch();
            // runUntilNextScreen returns null when no new screen opens, and instanceof on null is
            // false, so a stalled intro also fails here.
            assertTrue(program.runUntilNextScreen(60000) instanceof MWLoginSignUpActivity);

            assertTrue(program.click("Skip for now"));
            // A first-time user is shown the onboarding pages before home
            assertTrue(program.runUntilNextScreen(60000) instanceof MWOnboardingActivity);
            assertTrue(program.click("Skip"));
            assertTrue(program.runUntilNextScreen(60000) instanceof MWRadioActivity);
            // Gives the tab time to load its station list before the texts are read; the message
            // shows what was on screen instead.
            program.settle(3000);
            List<String> texts = program.visibleTexts();
            assertTrue(texts.toString(), texts.contains("Bellbird Classics"));
        } finally {
            server.stop();
        }
    }
}
