/*
 * View model for the set-password activity. It uses the same password base as the password screen,
 * with its own bindable background colour and an init that passes null to the base.
 */
package com.valralor.therock.newmvvm.auth.viewmodel.activity.login.password;

import androidx.databinding.Bindable;

import com.renvolia.framework.firebaseauth.viewmodel.activity.password.AFBPasswordActivityVM;

public class MWSetPasswordActivityVM
        extends AFBPasswordActivityVM<MWSetPasswordActivityVM.ViewInterface> {

    @Bindable
    public Integer loginBackgroundColor;

    public void init() {
        super.init(null);
    }

    // **** Inner Classes
    public interface ViewInterface extends AFBPasswordActivityVM.ViewInterface<MWSetPasswordActivityVM> {
    }
}
