/*
 * Activity for the password-entry step, built on AFBPasswordActivity. The base class takes the
 * view model, binding and fragment class from the overrides here and binds the view model in
 * bindData. showHome leaves the flow for the home screen through LoginUtils.
 */
package com.valralor.therock.newmvvm.auth.controller.activity.login.password;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.newmvvm.auth.controller.activity.login.LoginUtils;
import com.valralor.therock.newmvvm.auth.controller.fragment.login.password.MWPasswordFragment;
import com.valralor.therock.newmvvm.auth.controller.fragment.login.password.MWPasswordFragmentCallback;
import com.valralor.therock.newmvvm.auth.viewmodel.activity.login.password.MWPasswordActivityVM;
import com.renvolia.framework.firebaseauth.controller.activity.password.AFBPasswordActivity;
import com.renvolia.framework.firebaseauth.databinding.ActivityAfbPasswordBinding;
import com.renvolia.framework.firebaseauth.utils.AFBDataBindingComponent;

public class MWPasswordActivity extends AFBPasswordActivity<MWPasswordActivityVM, ActivityAfbPasswordBinding, Class<MWPasswordFragment>> implements MWPasswordActivityVM.ViewInterface, MWPasswordFragmentCallback {
    private MWApplication mwApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class reports hasAppBeenDestroyed, the method returns before mwApp is
        // assigned or the toolbar is touched.
        if (hasAppBeenDestroyed()) {
            return;
        }
        this.mwApp = MWApplication.getInstance();
        // The toolbar is made the action bar and then hidden.
        setSupportActionBar(((ActivityAfbPasswordBinding) this.binding).content.toolBar);
        getSupportActionBar().hide();
    }

    @Override
    protected MWPasswordActivityVM getViewModel() {
        // Creates a new view model, gives it this activity as its view, then runs init.
        MWPasswordActivityVM vm = new MWPasswordActivityVM();
        vm.setView(this);
        vm.init();
        return vm;
    }

    @Override
    public void showHome() {
        // Goes home through LoginUtils, which finishes the login activities in this task.
        LoginUtils.launchHome(this);
    }

    @Override
    protected ActivityAfbPasswordBinding getBinding() {
        // Inflates activity_afb_password as the content view. MWSetPasswordActivity inflates the
        // same layout and binding type.
        return (ActivityAfbPasswordBinding) DataBindingUtil.setContentView(this, R.layout.activity_afb_password, AFBDataBindingComponent.getInstance());
    }

    @Override
    protected Class<MWPasswordFragment> getFragmentClass() {
        return MWPasswordFragment.class;
    }

    @Override
    public void bindData(MWPasswordActivityVM viewModel) {
        // Skips binding while this.binding is null.
        if (this.binding == null) {
            return;
        }
        this.binding.setViewModel(viewModel);
    }
}
