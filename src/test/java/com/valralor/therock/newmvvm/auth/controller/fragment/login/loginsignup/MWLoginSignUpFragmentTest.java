/*
 * Drives the launched app through the e-mail step with nothing typed, checks that the e-mail error
 * string appears on screen, then types an address and expects the account creation screen next. A
 * local content server runs on port 8765 for the whole test and is stopped in finally, even when
 * an assertion fails.
 */
package com.valralor.therock.newmvvm.auth.controller.fragment.login.loginsignup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valralor.therock.ProgramDriver;
import com.valralor.therock.newmvvm.auth.controller.activity.login.account.MWAccountCreateActivity;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MWLoginSignUpFragmentTest {

    /**
     * Searches depth-first in child order and returns v itself if it is an EditText, otherwise the
     * first EditText beneath it, or null when the tree has none. For a layout holding a TextView
     * and then an EditText, the TextView yields null and the loop moves on to the EditText.
     */
    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /**
     * Next is off while the e-mail is empty; the keyboard's Go still asks the server, and the empty
     * address is refused with the view model's error. The screen stays usable: an address goes on.
     */
    @Test
    public void emptyEmailIsRefusedAndTheScreenStaysUsable() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            program.launch();
            program.runUntilNextScreen(60000);
            assertFalse(program.click("Next"));
            // The first EditText in the window is used as the e-mail field. Sending it
            // IME_ACTION_GO submits the form without the disabled Next button.
            firstEditText(program.current.getWindow().getDecorView()).onEditorAction(EditorInfo.IME_ACTION_GO);
            program.settle(2000);
            assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains(
                    program.current.getString(com.valralor.therock.R.string.talkback_login_email_error)));

            assertTrue(program.type("Email", "new.listener@example.org"));
            assertTrue(program.click("Next"));
            assertTrue(program.runUntilNextScreen(20000) instanceof MWAccountCreateActivity);
        } finally {
            server.stop();
        }
    }
}
