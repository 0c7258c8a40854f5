/*
 * View model for the login and sign-up screen that adds bindable styling fields, identity-provider
 * button flags and terms links to the parent login model. The provider buttons start hidden
 * (false) until something sets their flags. init fills two parallel lists of terms and privacy
 * labels and links, then hands over to the parent. Layout actions (keyboard OK, skip for now, the
 * already-have-one link) go to the view interface only while a view is attached. E-mail validation
 * text comes from the view rather than the parent.
 */
package com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.loginsignup;

import androidx.databinding.Bindable;

import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.loginsignup.AFBLoginSignUpFragmentVM;

import java.util.ArrayList;
import java.util.List;

public class MWLoginSignUpFragmentVM extends AFBLoginSignUpFragmentVM<MWLoginSignUpFragmentVM.ViewInterface> {

    @Bindable
    public Boolean loginIdpGoogleVisible = false;
    @Bindable
    public Boolean loginIdpFacebookVisible = false;
    @Bindable
    public Boolean loginIdpEmailVisible = false;

    @Bindable
    public Integer stationLogoRes;
    @Bindable
    public String stationLogoUrl;
    @Bindable
    public String loginIntroText;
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
    /**
     * Read together with termsAndPrivacyLinks by position, so both lists must keep the same length
     * and order.
     */
    @Bindable
    public List<String> termsAndPrivacyPlaceholders = new ArrayList<>();
    @Bindable
    public List<String> termsAndPrivacyLinks = new ArrayList<>();

    @Override
    public void init(AFBUserType type) {
        // The links pair with the placeholders by index: entry 0 belongs to "Terms of service" and
        // entry 1 to "Privacy policy".
        termsAndPrivacyLinks.add("https://www.google.co.uk");
        termsAndPrivacyLinks.add("https://www.google.co.uk");

        termsAndPrivacyPlaceholders.add("Terms of service");
        termsAndPrivacyPlaceholders.add("Privacy policy");
        // Both lists are filled before super.init, so they already hold their entries while the
        // parent's init runs.
        super.init(type);
    }

    @Override
    public String getEmailValidationError() {
        // Unlike the action methods below, this calls getView() with no null check, so a view must
        // be attached when validation runs.
        return getView().getEmailError();
    }

    public void onClickDoIAlreadyHaveOne() {
        if (view != null) view.onClickDoIAlreadyHaveOne();
    }

    @Override
    public void onOkInSoftKeyboard() {
        // The keyboard OK key starts a migration-status check through the view instead of the
        // parent's default handling.
        checkMigrationStatus();
    }

    @Override
    public void onNext() {
        super.onNext();
    }

    public void checkMigrationStatus() {
        if (view != null) view.onCheckMigrationStatus();
    }

    public void onSkipForNow() {
        if (view != null) view.onSkipForNow();
    }

    public interface ViewInterface extends AFBLoginSignUpFragmentVM.ViewInterface<MWLoginSignUpFragmentVM> {

        void onCheckMigrationStatus();

        void onClickDoIAlreadyHaveOne();

        void onSkipForNow();

        String getEmailError();
    }
}
