/*
 * View model for the account-creation fragment. It exposes bindable colours, font names and sizes
 * for its layout, and it fills the inherited user with the details that were entered. populateUser
 * casts that user to MWUser, marks the provider as password, and copies the first name, last name
 * and password onto it. onBack simply finishes.
 */
package com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.account;

import androidx.databinding.Bindable;

import com.valralor.therock.newmvvm.models.MWUser;
import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.account.AFBAccountCreateFragmentVM;

public class MWAccountCreateFragmentVM
        extends AFBAccountCreateFragmentVM<MWAccountCreateFragmentVM.ViewInterface> {

    /**
     * These bindable styling values are never set here, so they stay null until something else
     * assigns them.
     */
    @Bindable
    public Integer primaryColor;

    @Bindable
    public Integer loginTextFieldColor;
    @Bindable
    public Integer loginTextHeadingOneColor;
    @Bindable
    public Integer loginTextHeadingTwoColor;
    @Bindable
    public Integer loginTextTermsColor;

    @Bindable
    public String loginButtonFontName;
    @Bindable
    public Float loginButtonFontSize;

    @Bindable
    public String loginTextHeadingOneFontName;
    @Bindable
    public Float loginTextHeadingOneSize;

    @Bindable
    public String loginTextHeadingTwoFontName;
    @Bindable
    public Float loginTextHeadingTwoSize;

    @Bindable
    public String loginTextTermsFontName;
    @Bindable
    public Float loginTextTermsFontSize;

    @Bindable
    public Integer loginIdpButtonColor;
    @Bindable
    public String loginIdpButtonFontName;
    @Bindable
    public Float loginIdpButtonFontSize;
    @Bindable
    public Integer loginIdpButtonTextColor;

    @Bindable
    public Integer loginButtonTextColor;

    @Override
    public void init(AFBUserType passedUserType) {
        // Only delegates to the base init with the user type it was given.
        super.init(passedUserType);
    }

    @Override
    protected void populateUser() {
        // The cast throws ClassCastException if the inherited user is a different type. A null
        // user casts to null and is skipped by the check below.
        MWUser u = (MWUser) user;

        if (u != null) {
            u.setProvider("password");
            u.setFirstName(firstName);
            u.setLastName(lastName);
            u.setPassword(password);
        }

        // Assigns the same object back, so no new user is created here.
        user = u;
    }

    public void onBack() {
        finish();
    }

    // **** Inner Classes
    public interface ViewInterface extends AFBAccountCreateFragmentVM.ViewInterface<MWAccountCreateFragmentVM> {
    }
}
