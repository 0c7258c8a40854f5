/*
 * Holds the first sign-up step's fields and their errors for data binding. onNext, also run by the
 * keyboard's action key, validates all three fields, copies them onto the shared user record, then
 * asks the screen for "almost done". Nothing is stored or sent to the auth service here.
 */
package com.renvolia.framework.firebaseauth.viewmodel.fragment.account;

import androidx.databinding.Bindable;

import com.renvolia.framework.firebaseauth.BR;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBFragmentVM;
import com.valralor.therock.R;

/**
 * Sign-up, first step: name and password. Next puts them on the record and opens "almost done",
 * where the account is made.
 */
public class AFBAccountCreateFragmentVM<V extends AFBAccountCreateFragmentVM.ViewInterface<?>> extends AFBFragmentVM<V> {
    @Bindable
    public String firstName;
    @Bindable
    public String lastName;
    @Bindable
    public String password;
    @Bindable
    public String firstNameError;
    @Bindable
    public String lastNameError;
    @Bindable
    public String passwordError;

    @Override
    public void onOkInSoftKeyboard() {
        onNext();
    }

    public void onNext() {
        // Any error stops here, so the screen stays open.
        if (!validateInput()) {
            return;
        }
        populateUser();
        if (view != null) {
            view.showAlmostDone();
        }
    }

    /** Both names given, a password of at least 6 characters; each field shows its own error. */
    public boolean validateInput() {
        // All three checks run before returning, so every bad field gets its error at once, not
        // only the first one.
        firstNameError = isBlank(firstName) ? getString(R.string.afb_error_first_name) : null;
        lastNameError = isBlank(lastName) ? getString(R.string.afb_error_last_name) : null;
        // The length counts untrimmed characters: "abc12" (5) fails, while "     x" (6) passes.
        passwordError = password == null || password.length() < 6 ? getString(R.string.afb_error_password_short) : null;
        notifyPropertyChanged(BR.firstNameError);
        notifyPropertyChanged(BR.lastNameError);
        notifyPropertyChanged(BR.passwordError);
        return firstNameError == null && lastNameError == null && passwordError == null;
    }

    protected void populateUser() {
        // Without a record, the values stay only in this view model.
        if (user != null) {
            user.setFirstName(firstName);
            user.setLastName(lastName);
            user.setPassword(password);
        }
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public interface ViewInterface<VM> extends AFBFragmentVM.ViewInterface<VM> {
    }
}
