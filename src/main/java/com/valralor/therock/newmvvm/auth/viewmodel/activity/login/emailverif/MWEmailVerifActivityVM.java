/*
 * View model for the email-verification activity. It adds bindable styling for the background and
 * the identity-provider button, plus a way to log out. logout signs the user out and then calls
 * restartLogingProcess, which closes the current login process, starts a new one and finishes this
 * task.
 */
package com.valralor.therock.newmvvm.auth.viewmodel.activity.login.emailverif;

import androidx.databinding.Bindable;

import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.viewmodel.activity.emailverif.AFBEmailVerifActivityVM;

public class MWEmailVerifActivityVM
        extends AFBEmailVerifActivityVM<MWEmailVerifActivityVM.ViewInterface> {

    @Bindable
    public Integer loginBackgroundColor;

    @Bindable
    public String loginIdpButtonFontName;
    @Bindable
    public Float loginIdpButtonFontSize;
    @Bindable
    public Integer loginIdpButtonTextColor;

    public void init() {
        super.init(null);
    }

    protected void restartLogingProcess() {
        // The old process is marked complete before the new one starts. The new process keeps the
        // current finish-by-launching-home setting.
        AFBAuth.getInstance().loginProcessComplete();
        AFBAuth.getInstance().startLoginProcess(AFBAuth.getInstance().isFinishByLaunchingHome());
        finishTask();
    }

    public void logout() {
        // Sign-out runs before the restart, so the new login process begins only after the session
        // has ended.
        AFBAuth.getInstance().logout();
        restartLogingProcess();
    }

    // **** Inner Classes
    public interface ViewInterface extends AFBEmailVerifActivityVM.ViewInterface<MWEmailVerifActivityVM> {
    }
}
