package com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password;

import androidx.databinding.Bindable;

import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBPasswordFragmentVM;

/**
 * View model for choosing a new password, with a second field to confirm it.
 */
public class MWSetPasswordFragmentVM extends AFBPasswordFragmentVM<MWSetPasswordFragmentVM.ViewInterface> {

    @Bindable
    public String comparePassword;

    @Override
    public void init(AFBUserType type) {
        super.init(type);
    }

    @Override
    protected void showEmailVerificationPage(AFBUserType user) {
        if (view == null) return;
        view.showHome();
    }

    public void setPassword() {
        if (view != null) view.setPassword();
    }

    public void onBack() {
        if (view != null) view.onBack();
    }

    @Override
    public void onOkInSoftKeyboard() {
        // password must be non-null here, or equals throws. When the passwords match and a view is
        // attached, the error is cleared and the password is submitted.
        if (!password.equals(comparePassword) || view == null) {
            passwordError = "Passwords do not match";
            // data binding id of the passwordError property
            notifyPropertyChanged(14);
        } else {
            passwordError = null;
            notifyPropertyChanged(14);
            view.setPassword();
        }
    }

    public interface ViewInterface extends AFBPasswordFragmentVM.ViewInterface<MWSetPasswordFragmentVM> {

        void setPassword();

        void onBack();

    }

    public String getEmail() {
        // Requires user to be set, otherwise this throws.
        return user.getEmail();
    }

    public String getPasswordError() {
        return null;
    }
}
