/*
 * View model for the password-entry step of login that adds styling fields and a loading indicator
 * to the parent password model. onNext runs the parent's handling and then shows the spinner only
 * if validateInput passes. A successful login goes straight to home instead of an e-mail
 * verification page. A login or sign-up failure goes to the parent first, then turns the spinner
 * off and hands the exception to the view for logging.
 */
package com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password;

import androidx.databinding.Bindable;

import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBPasswordFragmentVM;

public class MWPasswordFragmentVM extends AFBPasswordFragmentVM<MWPasswordFragmentVM.ViewInterface> {

    @Bindable
    public Integer primaryColor;
    @Bindable
    public Integer loginButtonTextColor;
    @Bindable
    public String loginButtonFontName;
    @Bindable
    public Float loginButtonFontSize;
    @Bindable
    public Integer loginIdpButtonColor;
    @Bindable
    public Integer loginIdpButtonTextColor;
    @Bindable
    public String loginIdpButtonFontName;
    @Bindable
    public Float loginIdpButtonFontSize;
    @Bindable
    public Integer loginTextTermsColor;
    @Bindable
    public String loginTextTermsFontName;
    @Bindable
    public Float loginTextTermsFontSize;
    @Bindable
    public Integer loginTextFieldColor;
    @Bindable
    public Integer loginTextHeadingOneColor;
    @Bindable
    public String loginTextHeadingOneFontName;
    @Bindable
    public Float loginTextHeadingOneSize;
    @Bindable
    public Integer loginTextHeadingTwoColor;
    @Bindable
    public String loginTextHeadingTwoFontName;
    @Bindable
    public Float loginTextHeadingTwoSize;

    public void onBack() {
        finish();
    }

    @Override
    public void init(AFBUserType type) {
        super.init(type);
    }

    @Override
    public void onNext() {
        super.onNext();
        // The spinner follows validateInput: true shows it while the login proceeds, and false
        // leaves it hidden so the field errors stay visible.
        if (view != null) view.showLoading(validateInput());
    }

    @Override
    protected void showEmailVerificationPage(AFBUserType user) {
        // Skips the verification page entirely and sends the user home; with no view attached the
        // request is dropped.
        if (view == null) return;
        view.showHome();
    }

    @Override
    protected void handleLoginSignUpException(Exception e) {
        // The parent runs its handling first. The spinner is then turned off, or it would stay on
        // after a failed attempt.
        super.handleLoginSignUpException(e);
        if (view != null) {
            view.showLoading(false);
            view.logSignInError(e);
        }
    }

    public void onClickDoIAlreadyHaveOne() {
        if (view != null) view.onClickDoIAlreadyHaveOne();
    }

    public interface ViewInterface extends AFBPasswordFragmentVM.ViewInterface<MWPasswordFragmentVM> {

        void showLoading(boolean loading);

        void logSignInError(Exception e);

        void onClickDoIAlreadyHaveOne();
    }
}
