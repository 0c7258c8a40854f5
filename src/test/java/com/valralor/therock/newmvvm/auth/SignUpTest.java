/*
 * Signs up an address that has no account. The e-mail step leads to the name and password form,
 * and then to a screen where the year of birth, the terms and Finish are set. Done then leads
 * through any Skip screens to the radio tab. The test then reads back the signed-in user and the
 * users document stored under that user's uid.
 */
package com.valralor.therock.newmvvm.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valralor.therock.ProgramDriver;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;

import contentserver.ContentServer;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-up from the welcome screen, with the in-memory accounts and user store. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /** A new e-mail goes through account create and almost done, and ends signed in with its record stored. */
    @Test
    public void signUpOfANewEmailEndsSignedInWithTheUserDocumentWritten() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            program.launch();
            program.runUntilNextScreen(60000);
            program.type("Email", "new.listener@example.org");
            // With an unknown e-mail, Next leads to the account-creation form rather than to the
            // password screen.
            program.clickToNextScreen("Next");
            program.type("First name", "Nova");
            program.type("Last name", "Listener");
            // The field is found by its hint text, so the hint must match exactly, including the
            // parenthesised rule.
            program.type("Password (6 or more characters)", "secret1");
            program.clickToNextScreen("Next");
            // This opens the year picker, and OK accepts the year it shows. The final check
            // expects 1990, so that must be the year preselected here.
            assertTrue(program.click("Year of birth"));
            program.settle(1500);
            assertTrue(program.click("OK"));
            program.settle(1500);
            // Clicks the consent control by the start of its label; Finish follows once the terms
            // are agreed to.
            assertTrue(program.click("I agree to the"));
            program.settle(1500);
            assertTrue(program.click("Finish"));
            program.settle(1500);
            program.clickToNextScreen("Done");
            // As with sign-in, up to three Skip screens may come before the radio tab, and the
            // loop ends as soon as it is shown.
            for (int i = 0; i < 3 && !(program.current instanceof MWRadioActivity); i++) program.clickToNextScreen("Skip");

            assertTrue(program.current instanceof MWRadioActivity);
            assertEquals("new.listener@example.org", FirebaseAuth.getInstance().getCurrentUser().getEmail());
            // getResult is read straight away, so the store's task must already be complete by
            // this point.
            Map<String, Object> doc = FirebaseFirestore.getInstance().collection("users")
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid()).get().getResult().getData();
            assertEquals(true, doc.get("signUpComplete"));
            // The name and the birth date are stored as nested maps, and the year as the string
            // "1990", not as a number.
            assertEquals("Nova", ((Map<?, ?>) doc.get("name")).get("first"));
            assertEquals("1990", ((Map<?, ?>) doc.get("birth")).get("year"));
        } finally {
            server.stop();
        }
    }
}
