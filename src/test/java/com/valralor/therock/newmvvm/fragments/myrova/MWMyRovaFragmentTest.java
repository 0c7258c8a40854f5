/*
 * Signs in a pre-registered account, finds a channel through the channel search and adds it, then
 * subscribes to a podcast. It checks both titles on the personal list tab. It then signs out
 * through Settings, signs in again and checks the same two titles are listed. The see helper fails
 * with the absent text and the whole visible list in its message.
 */
package com.valralor.therock.newmvvm.fragments.myrova;

import static org.junit.Assert.assertTrue;

import com.valralor.therock.ProgramDriver;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")  // a phone's screen, where the whole list shows
public class MWMyRovaFragmentTest {

    private static void see(ProgramDriver program, String... texts) {
        for (String text : texts) assertTrue(text + " in " + program.visibleTexts(), program.visibleTexts().contains(text));
    }

    /**
     * Uses the account registered at the start of the test, then waits two seconds for the screen
     * to update.
     */
    private static void signIn(ProgramDriver program) throws Exception {
        program.signIn("kiri.listener@example.org", "kowhai42");
        program.settle(2000);
    }

    /** A favourited channel and a subscribed show are in My rova, and come back after signing out and in. */
    @Test
    public void favouriteChannelAndSubscribedShowComeBackAfterSigningOutAndIn() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            // Registered before launch, so both sign-ins below use an account that already exists.
            ProgramDriver.addSignedUpAccount("kiri.listener@example.org", "kowhai42");
            ProgramDriver program = new ProgramDriver();
            program.launch();
            program.runUntilNextScreen(60000);
            signIn(program);

            assertTrue(program.click("All channels"));
            program.settle(2000);
            program.type("Search", "kea");
            program.settle(1000);
            assertTrue(program.click("Add Kea Talk to My rova"));
            assertTrue(program.click("Podcasts"));
            program.settle(2000);
            assertTrue(program.click("Subscribe to The Early Flock"));
            program.settle(500);
            assertTrue(program.click("Subscribe"));
            program.settle(1000);
            assertTrue(program.click("My rova"));
            program.settle(2000);
            see(program, "Kea Talk", "The Early Flock");

            assertTrue(program.click("Settings"));
            program.settle(1000);
            assertTrue(program.click("Sign out"));
            program.settle(500);
            // OK confirms the sign-out; the second signIn then starts from whatever screen
            // follows.
            program.clickToNextScreen("OK");
            signIn(program);
            assertTrue(program.click("My rova"));
            program.settle(2000);
            // The same two titles as before the sign-out, so the entries outlived signing out and
            // back in.
            see(program, "Kea Talk", "The Early Flock");
        } finally {
            server.stop();
        }
    }
}
