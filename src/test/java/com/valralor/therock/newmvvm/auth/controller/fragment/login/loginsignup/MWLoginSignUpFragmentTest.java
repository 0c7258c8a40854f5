package com.valralor.therock.newmvvm.auth.controller.fragment.login.loginsignup;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valralor.therock.ProgramDriver;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MWLoginSignUpFragmentTest {

    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    /** A malformed e-mail is refused on the welcome screen with the view model's error. */
    @Test
    public void malformedEmailShowsTheError() throws Exception {
        ContentServer server = ContentServer.start(8765);
        try {
            ProgramDriver program = new ProgramDriver();
            program.launch();
            program.runUntilNextScreen(60000);
            EditText email = firstEditText(program.current.getWindow().getDecorView());
            email.setText("not-an-email");
            assertTrue(program.click("Next"));
            program.settle(2000);
            assertTrue(program.visibleTexts().toString(), program.visibleTexts().contains(
                    program.current.getString(com.valralor.therock.R.string.talkback_login_email_error)));
        } finally {
            server.stop();
        }
    }
}
