/*
 * Follows an address through to the set-password screen, where a three-character password is
 * turned away and a longer one accepted. It then goes through the almost-done form and onboarding
 * to the radio screen. The last check reads the signed-in user's e-mail from FirebaseAuth. The
 * finally block signs out and stops the content server, so neither the session nor the port
 * carries into later tests.
 */
package com.valralor.therock.newmvvm.auth.controller.fragment.login.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.auth.FirebaseAuth;
import com.valralor.therock.ProgramDriver;
import com.valralor.therock.newmvvm.activities.MWOnboardingActivity;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.auth.controller.activity.login.almostdone.MWAlmostDoneActivity;
import com.valralor.therock.newmvvm.auth.controller.activity.login.password.MWSetPasswordActivity;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MWSetPasswordFragmentTest {

    /** A migrated user sets a password (a too short one is refused), signs in with it, finishes the profile and reaches the radio tab signed in. */
    @Test
    public void migratedUserSetsAPasswordAndEndsOnTheRadioTabSignedIn() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            program.launch();
            program.runUntilNextScreen(60000);
            assertTrue(program.type("Email", "sam.migrant@example.org"));
            assertTrue(program.click("Next"));
            assertTrue(program.runUntilNextScreen(20000) instanceof MWSetPasswordActivity);
            // One the sign-in would refuse is refused, and the form is usable again
            assertTrue(program.type("Password", "abc") && program.type("Password again", "abc"));
            assertTrue(program.click("Set password"));
            // A null result is expected here: no new screen within three seconds, so the short
            // password left the user on this form.
            assertNull(program.runUntilNextScreen(3000));
            assertTrue(program.type("Password", "secret99") && program.type("Password again", "secret99"));
            assertTrue(program.click("Set password"));
            assertTrue(program.runUntilNextScreen(20000) instanceof MWAlmostDoneActivity);
            // Each tap is asserted with its own label as the message, so a failing step names
            // itself. The half-second settle gives the screen time to react before the next tap.
            for (String tap : new String[] {"Year of birth", "OK", "I agree to the", "Finish", "Done"}) {
                assertTrue(tap, program.click(tap));
                program.settle(500);
            }
            assertTrue(program.runUntilNextScreen(20000) instanceof MWOnboardingActivity);
            assertTrue(program.click("Skip"));
            assertTrue(program.runUntilNextScreen(20000) instanceof MWRadioActivity);
            assertEquals("sam.migrant@example.org", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        } finally {
            // Runs even when an assertion fails, because FirebaseAuth.getInstance hands every
            // caller in the process the same instance.
            FirebaseAuth.getInstance().signOut();
            server.stop();
        }
    }
}
