/*
 * View model for the e-mail verification screen that adds a deadline-expired flag and bindable
 * styling fields to the parent verification model. When the view reports that login has finished,
 * onFinishLogin asks the parent to check verification again, but only while a view is attached.
 */
package com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.emailverif;

import androidx.databinding.Bindable;

import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.emailverif.AFBEmailVerifFragmentVM;

public class MWEmailVerifFragmentVM extends AFBEmailVerifFragmentVM<MWEmailVerifFragmentVM.ViewInterface> {

    @Bindable
    public Boolean emailVerificationDeadlineExpired = false;

    @Bindable
    public Integer primaryColor;
    @Bindable
    public Integer loginButtonTextColor;
    @Bindable
    public String loginButtonFontName;
    @Bindable
    public Float loginButtonFontSize;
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

    @Override
    public void init(AFBUserType type) {
        super.init(type);
    }

    public void onFinishLogin() {
        // With no view attached the call does nothing, so a callback that arrives after the view
        // has detached starts no verification check.
        if (view != null) {
            checkVerified();
        }
    }

    public interface ViewInterface extends AFBEmailVerifFragmentVM.ViewInterface<MWEmailVerifFragmentVM> {
        void onFinishLogin();
    }
}
