/*
 * View model for the password activity. It builds on the password base, adds a bindable background
 * colour, and has init delegate to the base with null.
 */
package com.valralor.therock.newmvvm.auth.viewmodel.activity.login.password;

import androidx.databinding.Bindable;

import com.renvolia.framework.firebaseauth.viewmodel.activity.password.AFBPasswordActivityVM;

public class MWPasswordActivityVM
        extends AFBPasswordActivityVM<MWPasswordActivityVM.ViewInterface> {

    @Bindable
    public Integer loginBackgroundColor;

    public void init() {
        super.init(null);
    }

    // **** Inner Classes
    public interface ViewInterface extends AFBPasswordActivityVM.ViewInterface<MWPasswordActivityVM> {
    }
}
