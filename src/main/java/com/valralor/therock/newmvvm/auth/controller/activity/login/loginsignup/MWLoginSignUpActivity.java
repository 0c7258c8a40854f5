/*
 * Welcome screen where the user picks log in or sign up, built on AFBLoginSignUpActivity. The base
 * class obtains the view model, binding and fragment class from the overrides here and passes the
 * view model to bindData. Its view model is the only one in this flow whose init receives the
 * application settings. The screen view is also reported to analytics.
 */
package com.valralor.therock.newmvvm.auth.controller.activity.login.loginsignup;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.newmvvm.auth.controller.fragment.login.loginsignup.MWLoginSignUpFragment;
import com.valralor.therock.newmvvm.auth.viewmodel.activity.login.loginsignup.MWLoginSignUpActivityVM;
import com.valralor.therock.newmvvm.utils.MWAnalyticsHelper;
import com.renvolia.firebase.controller.fragment.login.loginsignup.MWLoginSignUpFragmentCallback;
import com.renvolia.framework.firebaseauth.controller.activity.loginsignup.AFBLoginSignUpActivity;
import com.renvolia.framework.firebaseauth.databinding.ActivityAfbLoginSignUpBinding;
import com.renvolia.framework.firebaseauth.utils.AFBDataBindingComponent;

public class MWLoginSignUpActivity extends AFBLoginSignUpActivity<MWLoginSignUpActivityVM, ActivityAfbLoginSignUpBinding, Class<MWLoginSignUpFragment>> implements MWLoginSignUpActivityVM.ViewInterface, MWLoginSignUpFragmentCallback {
    private MWAnalyticsHelper mwAnalyticsHelper;
    private MWApplication mwApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class reports hasAppBeenDestroyed, the rest of setup is skipped, including
        // the analytics helper and its screen log.
        if (hasAppBeenDestroyed()) {
            return;
        }
        setSupportActionBar(((ActivityAfbLoginSignUpBinding) this.binding).content.toolBar);
        getSupportActionBar().hide();
        this.mwAnalyticsHelper = MWAnalyticsHelper.getInstance(this);
        this.mwApp = MWApplication.getInstance();
        // Logs the "welcome" screen once on each onCreate that gets past the destroyed check.
        this.mwAnalyticsHelper.logScreenAnalytics("welcome");
    }

    @Override
    protected MWLoginSignUpActivityVM getViewModel() {
        // The view is set first, and init is given MWApplication's settings, so the view model can
        // read stored login state.
        MWLoginSignUpActivityVM vm = new MWLoginSignUpActivityVM();
        vm.setView(this);
        vm.init(MWApplication.getInstance().settings);
        return vm;
    }

    @Override
    protected ActivityAfbLoginSignUpBinding getBinding() {
        // Inflates the login/sign-up layout as the content view and returns its binding, with the
        // shared AFBDataBindingComponent.
        return (ActivityAfbLoginSignUpBinding) DataBindingUtil.setContentView(this, R.layout.activity_afb_login_sign_up, AFBDataBindingComponent.getInstance());
    }

    @Override
    protected Class<MWLoginSignUpFragment> getFragmentClass() {
        return MWLoginSignUpFragment.class;
    }

    @Override
    public void bindData(MWLoginSignUpActivityVM viewModel) {
        // Returns without binding while this.binding is null.
        if (this.binding == null) {
            return;
        }
        this.binding.setViewModel(viewModel);
    }
}
