/*
 * Signs in an account that is registered before launch, through the e-mail and password screens. A
 * wrong password first shows its error in place. The forgot-password screen then puts a reset
 * e-mail in FirebaseAuth's sent list. Return to login comes back to the same password screen,
 * where the right password leads on to the radio tab and leaves that account as the current user.
 */
package com.valralor.therock.newmvvm.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuth.SentEmail;
import com.valralor.therock.ProgramDriver;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sign-in screens from the welcome screen, with the in-memory accounts and user store. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** A wrong password shows its error, forgot password records the reset e-mail, the right password signs in. */
    @Test
    public void signInWithThePasswordAfterAWrongOneAndAResetEmail() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            ProgramDriver.addSignedUpAccount("kiri.listener@example.org", "kowhai42");
            program.launch();
            program.runUntilNextScreen(60000);
            program.type("Email", "kiri.listener@example.org");
            program.clickToNextScreen("Next");
            // Kept so that the return from the reset screen can be checked to land on this same
            // instance, not on a new password screen.
            Activity passwordScreen = program.current;
            program.type("Password", "wrong-one");
            assertTrue(program.click("Log in"));
            // The error appears on the password screen itself, so the test waits on the screen
            // instead of waiting for a new one.
            program.settle(1500);
            assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains("The password entered is invalid"));

            program.clickToNextScreen("Forgot your password?");
            assertTrue(program.click("Send reset link"));
            program.settle(1500);
            // The reset link is expected to be the first e-mail recorded.
            SentEmail sent = FirebaseAuth.getInstance().getSentEmails().get(0);
            // The type and address are joined into one string, so a mismatch shows both of them at
            // once.
            assertEquals(SentEmail.PASSWORD_RESET + " kiri.listener@example.org", sent.type + " " + sent.email);

            program.click("Return to login");
            // assertSame checks identity: the reset screen must finish back to the earlier
            // password screen, not start a fresh one.
            assertSame(passwordScreen, program.runUntilNextScreen(10000));
            program.type("Password", "kowhai42");
            program.clickToNextScreen("Log in");
            // Up to three Skip screens may follow sign-in before the radio tab. The loop stops as
            // soon as MWRadioActivity is current, so if none follow it clicks nothing.
            for (int i = 0; i < 3 && !(program.current instanceof MWRadioActivity); i++) program.clickToNextScreen("Skip");
            assertTrue(program.current instanceof MWRadioActivity);
            assertEquals("kiri.listener@example.org", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        } finally {
            server.stop();
        }
    }
}
