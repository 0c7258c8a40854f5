/*
 * View model for the account-creation activity. It takes its behaviour from the generic
 * account-create base, adds a bindable background colour, and has init call the base init with
 * null.
 */
package com.valralor.therock.newmvvm.auth.viewmodel.activity.login.account;

import androidx.databinding.Bindable;

import com.renvolia.framework.firebaseauth.viewmodel.activity.account.AFBAccountCreateActivityVM;

public class MWAccountCreateActivityVM
        extends AFBAccountCreateActivityVM<MWAccountCreateActivityVM.ViewInterface> {

    @Bindable
    public Integer loginBackgroundColor;

    public void init() {
        super.init(null);
    }

    // **** Inner Classes
    public interface ViewInterface extends AFBAccountCreateActivityVM.ViewInterface<MWAccountCreateActivityVM> {
    }
}
