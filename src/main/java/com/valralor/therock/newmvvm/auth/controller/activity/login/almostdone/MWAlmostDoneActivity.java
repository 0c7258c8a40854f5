/*
 * Activity for the "almost done" step of login, built on AFBAlmostDoneActivity. The base class
 * pulls the view model, the binding and the hosted fragment class from the overrides here, then
 * hands the view model to bindData. Unlike its sibling activities, it has no showHome exit of its
 * own.
 */
package com.valralor.therock.newmvvm.auth.controller.activity.login.almostdone;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.newmvvm.auth.controller.fragment.login.almostdone.MWAlmostDoneFragment;
import com.valralor.therock.newmvvm.auth.controller.fragment.login.almostdone.MWAlmostDoneFragmentCallback;
import com.valralor.therock.newmvvm.auth.viewmodel.activity.login.almostdone.MWAlmostDoneActivityVM;
import com.renvolia.framework.firebaseauth.controller.activity.almostdone.AFBAlmostDoneActivity;
import com.renvolia.framework.firebaseauth.databinding.ActivityAfbAlmostDoneBinding;
import com.renvolia.framework.firebaseauth.utils.AFBDataBindingComponent;

public class MWAlmostDoneActivity extends AFBAlmostDoneActivity<MWAlmostDoneActivityVM, ActivityAfbAlmostDoneBinding, Class<MWAlmostDoneFragment>> implements MWAlmostDoneActivityVM.ViewInterface, MWAlmostDoneFragmentCallback {
    private MWApplication mwApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class reports hasAppBeenDestroyed, the application lookup and toolbar
        // setup are both skipped.
        if (hasAppBeenDestroyed()) {
            return;
        }
        this.mwApp = MWApplication.getInstance();
        // The layout's toolbar becomes the action bar and is then hidden right away.
        setSupportActionBar(((ActivityAfbAlmostDoneBinding) this.binding).content.toolBar);
        getSupportActionBar().hide();
    }

    @Override
    protected MWAlmostDoneActivityVM getViewModel() {
        // Each call makes a new view model. The view is attached before init runs.
        MWAlmostDoneActivityVM vm = new MWAlmostDoneActivityVM();
        vm.setView(this);
        vm.init();
        return vm;
    }

    @Override
    protected ActivityAfbAlmostDoneBinding getBinding() {
        // Inflates the layout as the content view and returns its binding, using the shared
        // AFBDataBindingComponent for binding adapters.
        return (ActivityAfbAlmostDoneBinding) DataBindingUtil.setContentView(this, R.layout.activity_afb_almost_done, AFBDataBindingComponent.getInstance());
    }

    @Override
    protected Class<MWAlmostDoneFragment> getFragmentClass() {
        return MWAlmostDoneFragment.class;
    }

    @Override
    public void bindData(MWAlmostDoneActivityVM viewModel) {
        // Skips binding when this.binding is still null.
        if (this.binding == null) {
            return;
        }
        this.binding.setViewModel(viewModel);
    }
}
