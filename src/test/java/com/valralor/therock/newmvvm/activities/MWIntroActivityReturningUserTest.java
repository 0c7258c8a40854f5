package com.valralor.therock.newmvvm.activities;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valralor.therock.ProgramDriver;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The intro for a signed-in user (its own class: the program's singletons last as long as the test JVM). */
@RunWith(RobolectricTestRunner.class)
public class MWIntroActivityReturningUserTest {

    /** A signed-in user who opens the app again gets one screen from the intro, with no radio screen opened over it. */
    @Test
    public void signedInUserOpeningTheAppAgainGetsOneScreen() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver.addSignedUpAccount("kiri.listener@example.org", "kowhai42");
            ProgramDriver program = new ProgramDriver();
            program.launch();
            program.runUntilNextScreen(60000);
            program.signIn("kiri.listener@example.org", "kowhai42");
            assertTrue(program.current instanceof MWRadioActivity);

            program.launch();
            assertNull("a second screen opened over " + program.current, program.runUntilNextScreen(5000));
        } finally {
            server.stop();
        }
    }
}
