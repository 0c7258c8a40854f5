package com.renvolia.framework.firebaseauth.viewmodel.fragment.password;

import androidx.databinding.Bindable;

import com.google.firebase.auth.FirebaseAuthException;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.BR;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.AFBFragmentVM;
import com.valralor.therock.R;

/**
 * Login screen: the password of the record's e-mail. Next signs in; an account whose sign-up was
 * not completed goes to "almost done", else on to e-mail verification or home.
 */
public class AFBPasswordFragmentVM<V extends AFBPasswordFragmentVM.ViewInterface<?>> extends AFBFragmentVM<V> {
    @Bindable
    public String password;
    @Bindable
    public String passwordError;

    @Override
    public void onOkInSoftKeyboard() {
        onNext();
    }

    /** At least 6 characters, as the auth service asks. */
    public boolean validateInput() {
        boolean valid = password != null && password.length() >= 6;
        setPasswordError(valid ? null : getString(R.string.afb_error_password_short));
        return valid;
    }

    public void onNext() {
        if (!validateInput() || user == null) {
            return;
        }
        AFBAuth.getInstance().signIn(user.getEmail(), password).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                handleLoginSignUpException(userException(task.getException()));
                return;
            }
            user = task.getResult();
            if (!Boolean.TRUE.equals(user.isSignUpComplete())) {
                if (view != null) {
                    view.showAlmostDone();
                }
            } else {
                showEmailVerificationPage(user);
            }
        });
    }

    public void onForgotPassword() {
        if (view != null) {
            view.showForgotPassword();
        }
    }

    /** Home once the account's e-mail is verified, else the verification screen. */
    protected void showEmailVerificationPage(AFBUserType user) {
        showHomeOrEmailVerification();
    }

    /** Shows the failure under the password. */
    protected void handleLoginSignUpException(Exception e) {
        setPasswordError(e == null ? null : e.getMessage());
    }

    /** The auth service's failures in the app's words ("The password entered is invalid", ...). */
    private Exception userException(Exception e) {
        if (e instanceof FirebaseAuthException) {
            String code = ((FirebaseAuthException) e).getErrorCode();
            String text = null;
            if ("ERROR_WRONG_PASSWORD".equals(code)) {
                text = getString(R.string.afb_error_wrong_password);
            } else if ("ERROR_USER_NOT_FOUND".equals(code)) {
                text = getString(R.string.afb_error_user_not_found);
            }
            if (text != null) {
                return new Exception(text, e);
            }
        }
        return e;
    }

    private void setPasswordError(String error) {
        passwordError = error;
        notifyPropertyChanged(BR.passwordError);
    }

    public interface ViewInterface<VM> extends AFBFragmentVM.ViewInterface<VM> {
    }
}
