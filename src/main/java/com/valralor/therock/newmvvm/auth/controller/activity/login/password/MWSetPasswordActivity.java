/*
 * Activity for setting a password. It uses the same base class, layout and binding type as
 * MWPasswordActivity but hosts MWSetPasswordFragment and its own view model. The base class gets
 * these from the overrides here and binds the view model in bindData. showHome exits to the home
 * screen through LoginUtils.
 */
package com.valralor.therock.newmvvm.auth.controller.activity.login.password;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.newmvvm.auth.controller.activity.login.LoginUtils;
import com.valralor.therock.newmvvm.auth.controller.fragment.login.password.MWPasswordFragmentCallback;
import com.valralor.therock.newmvvm.auth.controller.fragment.login.password.MWSetPasswordFragment;
import com.valralor.therock.newmvvm.auth.viewmodel.activity.login.password.MWSetPasswordActivityVM;
import com.renvolia.framework.firebaseauth.controller.activity.password.AFBPasswordActivity;
import com.renvolia.framework.firebaseauth.databinding.ActivityAfbPasswordBinding;
import com.renvolia.framework.firebaseauth.utils.AFBDataBindingComponent;

public class MWSetPasswordActivity extends AFBPasswordActivity<MWSetPasswordActivityVM, ActivityAfbPasswordBinding, Class<MWSetPasswordFragment>> implements MWSetPasswordActivityVM.ViewInterface, MWPasswordFragmentCallback {
    private MWApplication mwApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class reports hasAppBeenDestroyed, the application lookup and toolbar
        // setup are skipped.
        if (hasAppBeenDestroyed()) {
            return;
        }
        this.mwApp = MWApplication.getInstance();
        // The shared layout's toolbar becomes the action bar and is hidden at once.
        setSupportActionBar(((ActivityAfbPasswordBinding) this.binding).content.toolBar);
        getSupportActionBar().hide();
    }

    @Override
    protected MWSetPasswordActivityVM getViewModel() {
        // Builds a new set-password view model. setView is called before init.
        MWSetPasswordActivityVM vm = new MWSetPasswordActivityVM();
        vm.setView(this);
        vm.init();
        return vm;
    }

    @Override
    public void showHome() {
        // Leaves through LoginUtils, which starts home and finishes this task's login activities.
        LoginUtils.launchHome(this);
    }

    @Override
    protected ActivityAfbPasswordBinding getBinding() {
        // Inflates the same activity_afb_password layout used by the password-entry screen. Only
        // the hosted fragment and the view model differ.
        return (ActivityAfbPasswordBinding) DataBindingUtil.setContentView(this, R.layout.activity_afb_password, AFBDataBindingComponent.getInstance());
    }

    @Override
    protected Class<MWSetPasswordFragment> getFragmentClass() {
        // This fragment class is what distinguishes this screen from MWPasswordActivity, which
        // shares its layout.
        return MWSetPasswordFragment.class;
    }

    @Override
    public void bindData(MWSetPasswordActivityVM viewModel) {
        // Returns without binding when this.binding is still null.
        if (this.binding == null) {
            return;
        }
        this.binding.setViewModel(viewModel);
    }
}
