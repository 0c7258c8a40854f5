/*
 * Drives the verification screen from the account Firebase reports as signed in; both actions do
 * nothing when no account is signed in. sendEmail shows a toast with either the success text or
 * the failure's message. checkVerified refreshes the account before choosing between home and a
 * toast.
 */
package com.renvolia.framework.firebaseauth.viewmodel.fragment.emailverif;

import com.google.firebase.auth.FirebaseUser;
import com.renvolia.framework.firebaseauth.firebase.AFBFirebase;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBFragmentVM;
import com.valralor.therock.R;

/**
 * E-mail verification screen: (re)sends the verification e-mail, and goes home once the
 * signed-in account's e-mail is verified.
 */
public class AFBEmailVerifFragmentVM<V extends AFBEmailVerifFragmentVM.ViewInterface<?>> extends AFBFragmentVM<V> {

    public void sendEmail() {
        FirebaseUser account = AFBFirebase.getInstance().getCurrentUser();
        if (account == null) {
            return;
        }
        // A failure without an exception gives a null text, which toast ignores.
        account.sendEmailVerification().addOnCompleteListener(task ->
                toast(task.isSuccessful() ? getString(R.string.afb_email_verification_sent, account.getEmail())
                        : task.getException() == null ? null : task.getException().getMessage()));
    }

    public void checkVerified() {
        FirebaseUser account = AFBFirebase.getInstance().getCurrentUser();
        if (account == null) {
            return;
        }
        // reload fetches the account's current state, so a verification done since sign-in shows
        // up in isEmailVerified.
        account.reload().addOnCompleteListener(task -> {
            if (account.isEmailVerified()) {
                if (view != null) {
                    view.showHome();
                }
            } else {
                toast(getString(R.string.afb_email_not_verified));
            }
        });
    }

    public interface ViewInterface<VM> extends AFBFragmentVM.ViewInterface<VM> {
    }
}
