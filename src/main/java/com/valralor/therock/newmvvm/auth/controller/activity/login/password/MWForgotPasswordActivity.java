/*
 * Activity for the forgot-password step, built on AFBForgotPasswordActivity. The base class gets
 * the view model, binding and fragment class from the overrides here and binds the view model
 * through bindData. showHome is the exit to the home screen, reached through LoginUtils.
 */
package com.valralor.therock.newmvvm.auth.controller.activity.login.password;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.auth.controller.activity.login.LoginUtils;
import com.valralor.therock.newmvvm.auth.controller.fragment.login.password.MWForgotPasswordFragment;
import com.valralor.therock.newmvvm.auth.controller.fragment.login.password.MWForgotPasswordFragmentCallback;
import com.valralor.therock.newmvvm.auth.viewmodel.activity.login.password.MWForgotPasswordActivityVM;
import com.renvolia.framework.firebaseauth.controller.activity.password.AFBForgotPasswordActivity;
import com.renvolia.framework.firebaseauth.databinding.ActivityAfbForgotPasswordBinding;
import com.renvolia.framework.firebaseauth.utils.AFBDataBindingComponent;

public class MWForgotPasswordActivity extends AFBForgotPasswordActivity<MWForgotPasswordActivityVM, ActivityAfbForgotPasswordBinding, Class<MWForgotPasswordFragment>> implements MWForgotPasswordActivityVM.ViewInterface, MWForgotPasswordFragmentCallback {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class reports hasAppBeenDestroyed, the toolbar setup is skipped.
        if (hasAppBeenDestroyed()) {
            return;
        }
        // Installs the layout's toolbar as the action bar only so it can be hidden.
        setSupportActionBar(((ActivityAfbForgotPasswordBinding) this.binding).content.toolBar);
        getSupportActionBar().hide();
    }

    @Override
    protected MWForgotPasswordActivityVM getViewModel() {
        // Makes a new view model each time. setView precedes init.
        MWForgotPasswordActivityVM vm = new MWForgotPasswordActivityVM();
        vm.setView(this);
        vm.init();
        return vm;
    }

    @Override
    public void showHome() {
        // Starts the home activity and finishes this task's login activities through LoginUtils.
        LoginUtils.launchHome(this);
    }

    @Override
    protected ActivityAfbForgotPasswordBinding getBinding() {
        // DataBindingUtil inflates the forgot-password layout as the content view. The shared
        // component supplies its binding adapters.
        return (ActivityAfbForgotPasswordBinding) DataBindingUtil.setContentView(this, R.layout.activity_afb_forgot_password, AFBDataBindingComponent.getInstance());
    }

    @Override
    protected Class<MWForgotPasswordFragment> getFragmentClass() {
        return MWForgotPasswordFragment.class;
    }

    @Override
    public void bindData(MWForgotPasswordActivityVM viewModel) {
        // No binding happens while this.binding is null.
        if (this.binding == null) {
            return;
        }
        this.binding.setViewModel(viewModel);
    }
}
