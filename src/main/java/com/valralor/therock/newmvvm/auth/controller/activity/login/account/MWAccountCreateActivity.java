/*
 * Activity for creating an account, built on AFBAccountCreateActivity. The base class calls
 * getViewModel, getBinding and getFragmentClass to set up the screen and the fragment it hosts. It
 * uses bindData to attach the view model to the layout. showHome is the exit to the home screen
 * once the flow reports success.
 */
package com.valralor.therock.newmvvm.auth.controller.activity.login.account;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.valralor.therock.R;
import com.valralor.therock.newmvvm.auth.controller.activity.login.LoginUtils;
import com.valralor.therock.newmvvm.auth.controller.fragment.login.account.MWAccountCreateFragment;
import com.valralor.therock.newmvvm.auth.controller.fragment.login.account.MWAccountCreateFragmentCallback;
import com.valralor.therock.newmvvm.auth.viewmodel.activity.login.account.MWAccountCreateActivityVM;
import com.renvolia.framework.firebaseauth.controller.activity.account.AFBAccountCreateActivity;
import com.renvolia.framework.firebaseauth.databinding.ActivityAfbAccountCreateBinding;
import com.renvolia.framework.firebaseauth.utils.AFBDataBindingComponent;

public class MWAccountCreateActivity extends AFBAccountCreateActivity<MWAccountCreateActivityVM, ActivityAfbAccountCreateBinding, Class<MWAccountCreateFragment>> implements MWAccountCreateActivityVM.ViewInterface, MWAccountCreateFragmentCallback {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class reports hasAppBeenDestroyed, the toolbar setup is skipped.
        if (hasAppBeenDestroyed()) {
            return;
        }
        // Registers the layout's toolbar as the action bar and then hides it, so no title bar
        // shows.
        setSupportActionBar(((ActivityAfbAccountCreateBinding) this.binding).content.toolBar);
        getSupportActionBar().hide();
    }

    @Override
    protected MWAccountCreateActivityVM getViewModel() {
        // Builds a fresh view model on each call. setView comes before init, so the view model
        // already holds this activity as its view when init runs.
        MWAccountCreateActivityVM vm = new MWAccountCreateActivityVM();
        vm.setView(this);
        vm.init();
        return vm;
    }

    @Override
    public void showHome() {
        // Leaves the login flow through LoginUtils, which starts the home activity and finishes
        // this task's login activities.
        LoginUtils.launchHome(this);
    }

    @Override
    protected ActivityAfbAccountCreateBinding getBinding() {
        // DataBindingUtil.setContentView inflates the layout, makes it the content view and
        // returns its binding. The shared AFBDataBindingComponent supplies the binding adapters
        // the layout uses.
        return (ActivityAfbAccountCreateBinding) DataBindingUtil.setContentView(this, R.layout.activity_afb_account_create, AFBDataBindingComponent.getInstance());
    }

    @Override
    protected Class<MWAccountCreateFragment> getFragmentClass() {
        return MWAccountCreateFragment.class;
    }

    @Override
    public void bindData(MWAccountCreateActivityVM viewModel) {
        // Returns without binding while this.binding has not been set yet.
        if (this.binding == null) {
            return;
        }
        this.binding.setViewModel(viewModel);
    }
}
