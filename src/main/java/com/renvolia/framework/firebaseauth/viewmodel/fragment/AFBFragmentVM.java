package com.renvolia.framework.firebaseauth.viewmodel.fragment;

import android.content.Context;
import android.widget.Toast;

import android.util.Patterns;

import com.google.firebase.auth.FirebaseUser;
import com.renvolia.framework.firebaseauth.firebase.AFBFirebase;
import com.renvolia.framework.firebaseauth.viewmodel.AFBViewModel;

/**
 * Base of the sign-in screens' view models: the screen (view) and the user record it fills in.
 */
public abstract class AFBFragmentVM<V extends AFBFragmentVM.ViewInterface<?>> extends AFBViewModel<V> {
    /** Closes the screen. */
    public void finish() {
        if (view != null) {
            view.closeScreen();
        }
    }

    /** The keyboard's action key in the screen's text fields; nothing by default. */
    public void onOkInSoftKeyboard() {
    }

    /** Home once the signed-in account's e-mail is verified, else the verification screen. */
    protected void showHomeOrEmailVerification() {
        if (view == null) {
            return;
        }
        FirebaseUser account = AFBFirebase.getInstance().getCurrentUser();
        if (account != null && account.isEmailVerified()) {
            view.showHome();
        } else {
            view.showEmailVerification();
        }
    }

    protected static boolean isEmail(String address) {
        return address != null && Patterns.EMAIL_ADDRESS.matcher(address.trim()).matches();
    }

    protected void toast(String text) {
        Context context = view == null ? null : view.getContext();
        if (context != null && text != null) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

    /** A string of the app's resources, or null without a screen. */
    protected String getString(int resId, Object... args) {
        Context context = view == null ? null : view.getContext();
        return context == null ? null : context.getString(resId, args);
    }

    /** What a sign-in screen offers its view model (the AFB fragment bases implement it). */
    public interface ViewInterface<VM> {
        void bindData(VM viewModel);

        /** Ends the login process and goes home. */
        void showHome();

        Context getContext();

        void closeScreen();

        void showEmailLogin();

        void showEmailSignUp();

        void showAlmostDone();

        void showEmailVerification();

        void showForgotPassword();
    }
}
