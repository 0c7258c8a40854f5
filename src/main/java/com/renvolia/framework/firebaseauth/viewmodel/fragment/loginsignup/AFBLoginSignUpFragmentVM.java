/*
 * Drives the welcome screen's e-mail field. onNext, also run by the keyboard's action key, rejects
 * a malformed address with an error under the field. Otherwise it stores the trimmed address on
 * the record and asks AFBAuth whether it is registered, then opens login or sign-up based on the
 * answer.
 */
package com.renvolia.framework.firebaseauth.viewmodel.fragment.loginsignup;

import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBEmailFragmentVM;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBFragmentVM;
import com.valralor.therock.R;

/**
 * Welcome screen: the user's e-mail. Next checks it, then opens the login screen when an account
 * exists for it, else the sign-up screen.
 */
public class AFBLoginSignUpFragmentVM<V extends AFBLoginSignUpFragmentVM.ViewInterface<?>> extends AFBEmailFragmentVM<V> {
    /** Starts from the record's e-mail, or empty. */
    @Override
    public void init(AFBUserType user) {
        super.init(user);
        // This keeps the bound field non-null when the record has no e-mail.
        if (email == null) {
            email = "";
        }
    }

    public String getEmailValidationError() {
        return getString(R.string.afb_error_invalid_email);
    }

    @Override
    public void onOkInSoftKeyboard() {
        onNext();
    }

    public void onNext() {
        if (!isEmail(email)) {
            setEmailError(getEmailValidationError());
            return;
        }
        setEmailError(null);
        String address = email.trim();
        if (user != null) {
            user.setEmail(address);
        }
        AFBAuth.getInstance().isEmailRegistered(address).addOnCompleteListener(task -> {
            // The screen may be gone by the time the lookup answers.
            if (view == null) {
                return;
            }
            if (!task.isSuccessful()) {
                setEmailError(task.getException() == null ? null : task.getException().getMessage());
            } else if (Boolean.TRUE.equals(task.getResult())) {
                view.showEmailLogin();
            } else {
                view.showEmailSignUp();
            }
        });
    }

    public interface ViewInterface<VM> extends AFBFragmentVM.ViewInterface<VM> {
    }
}
