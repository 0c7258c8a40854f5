/*
 * View model for the forgot-password screen: it adds styling fields, a button label and a
 * link-sent flag to the parent reset model. init runs the parent's setup and then loads the button
 * label from a string resource. reset drives a two-step flow. The first successful reset goes
 * through the parent and tells the view. After that, showLinkSent switches every later reset to
 * closing the screen. sendPasswordReset asks AFBAuth to send the reset for the current email and
 * shows a confirmation toast.
 */
package com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password;

import androidx.databinding.Bindable;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.password.AFBForgotPasswordFragmentVM;

public class MWForgotPasswordFragmentVM extends AFBForgotPasswordFragmentVM<MWForgotPasswordFragmentVM.ViewInterface> {

    /**
     * Starts false. Nothing in this class sets it back once it is true, so after the first reset
     * that is not refused the screen can only finish.
     */
    @Bindable
    public Boolean showLinkSent = false;

    /**
     * Stays empty until init loads the resource string.
     */
    @Bindable
    public String buttonText = "";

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
        // The string is read through the application singleton, so MWApplication must already
        // exist when init is called.
        buttonText = MWApplication.getInstance().getString(R.string.forgot_password_button);
    }

    public void onClickDoIAlreadyHaveOne() {
        if (view != null) view.onClickDoIAlreadyHaveOne();
    }

    @Override
    public void reset() {
        // The first call with a well-formed e-mail resets through the parent and notifies the
        // view; a refused one leaves the form with its error. showLinkSent is then set true, so
        // every later call finishes the screen.
        if (showLinkSent) finish();
        else {
            super.reset();
            if (emailError != null) return;
            if (view != null) view.onReset();
        }
        showLinkSent = true;
    }

    @Override
    protected void sendPasswordReset() {
        AFBAuth.getInstance().sendPasswordReset(email);
        // The toast follows the send call directly and checks no result from it, so the
        // confirmation appears whatever the send outcome.
        toast(getPasswordResetConfirmationText());
    }

    public interface ViewInterface extends AFBForgotPasswordFragmentVM.ViewInterface<MWForgotPasswordFragmentVM> {

        void onReset();

        void onClickDoIAlreadyHaveOne();

    }
}
