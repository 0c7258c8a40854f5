/*
 * View model for the almost-done activity. It relies on the generic almost-done base for
 * behaviour, adds a bindable background colour, and has a no-argument init that passes null to the
 * base init.
 */
package com.valralor.therock.newmvvm.auth.viewmodel.activity.login.almostdone;

import androidx.databinding.Bindable;

import com.renvolia.framework.firebaseauth.viewmodel.activity.almostdone.AFBAlmostDoneActivityVM;

public class MWAlmostDoneActivityVM
        extends AFBAlmostDoneActivityVM<MWAlmostDoneActivityVM.ViewInterface> {

    @Bindable
    public Integer loginBackgroundColor;

    public void init() {
        super.init(null);
    }

    // **** Inner Classes
    public interface ViewInterface extends AFBAlmostDoneActivityVM.ViewInterface<MWAlmostDoneActivityVM> {
    }
}
