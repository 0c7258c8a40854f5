package com.valralor.therock.newmvvm.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.valralor.therock.ProgramDriver;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;

import contentserver.ContentServer;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Signing in to an account whose stored user record has no favourites or podcasts yet (a JVM per class: see pom.xml). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")  // a phone's screen, where Sign in shows in Settings
public class SignInWithoutStoredListsTest {

    /** A guest's favourite station is kept, and the home screen shows, on signing in to an account without favourites or podcasts. */
    @Test
    public void guestFavouriteIsKeptOnSigningInToAnAccountWithoutFavouritesOrPodcasts() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            FirebaseAuth auth = FirebaseAuth.getInstance();
            String uid = auth.createUserWithEmailAndPassword("aroha.listener@example.org", "tui2024").getResult().getUser().getUid();
            FirebaseFirestore.getInstance().collection("users").document(uid).set(Map.of("uid", uid, "signUpComplete", true));  // no favourites, no podcasts
            auth.signOut();
            ProgramDriver program = new ProgramDriver();
            program.start("Skip for now", "Skip");
            program.settle(2000);
            assertTrue(program.click("All channels"));
            program.settle(2000);
            program.type("Search", "kea");
            program.settle(1000);
            assertTrue(program.click("Add Kea Talk to My rova"));
            program.settle(500);
            assertTrue(program.click("Settings"));
            program.settle(1000);
            program.clickToNextScreen("Sign in");
            program.signIn("aroha.listener@example.org", "tui2024");
            assertTrue(program.current.getClass().getName(), program.current instanceof MWRadioActivity);
            assertEquals("aroha.listener@example.org", FirebaseAuth.getInstance().getCurrentUser().getEmail());
            assertEquals(List.of("kea-talk"), FirebaseFirestore.getInstance().collection("users").document(uid).get().getResult().get("favourites"));
        } finally {
            server.stop();
        }
    }
}
