package com.renvolia.framework.firebaseauth.viewmodel.fragment.password;

import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBEmailFragmentVM;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBFragmentVM;
import com.valralor.therock.R;

/**
 * Forgot-password screen: the e-mail to send a password reset to (the record's e-mail at first).
 */
public class AFBForgotPasswordFragmentVM<V extends AFBForgotPasswordFragmentVM.ViewInterface<?>> extends AFBEmailFragmentVM<V> {
    @Override
    public void onOkInSoftKeyboard() {
        reset();
    }

    /** Sends the reset for a well-formed e-mail, else shows the error. */
    public void reset() {
        boolean valid = isEmail(email);
        setEmailError(valid ? null : getString(R.string.afb_error_invalid_email));
        if (valid) {
            email = email.trim();
            sendPasswordReset();
        }
    }

    protected void sendPasswordReset() {
        AFBAuth.getInstance().sendPasswordReset(email);
        toast(getPasswordResetConfirmationText());
    }

    public String getPasswordResetConfirmationText() {
        return getString(R.string.afb_password_reset_sent, email);
    }

    public interface ViewInterface<VM> extends AFBFragmentVM.ViewInterface<VM> {
    }
}
