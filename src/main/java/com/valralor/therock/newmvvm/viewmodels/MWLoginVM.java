/*
 * Login and sign-up view model that binds the shared framework base class to its own view
 * interface and leaves initialization to the base class.
 */
package com.valralor.therock.newmvvm.viewmodels;

import com.renvolia.framework.firebaseauth.model.AFBUserType;
import com.renvolia.framework.firebaseauth.viewmodel.fragment.loginsignup.AFBLoginSignUpFragmentVM;

public class MWLoginVM extends AFBLoginSignUpFragmentVM<MWLoginVM.ViewInterface> {

    public interface ViewInterface extends AFBLoginSignUpFragmentVM.ViewInterface<MWLoginVM> {

    }

    @Override
    public void init(AFBUserType afbUserType) {
        super.init(afbUserType);

    }
}
