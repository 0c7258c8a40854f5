/*
 * Activity for the email-verification step, built on AFBEmailVerifActivity. The base class wires
 * up the view model, binding and fragment from the overrides here. It offers two ways out of the
 * flow. showHome goes through LoginUtils, which finishes the task's login activities.
 * loadRadioActivity first clears onboarding-related settings and then starts the home activity
 * directly.
 */
package com.valralor.therock.newmvvm.auth.controller.activity.login.emailverif;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.auth.controller.activity.login.LoginUtils;
import com.valralor.therock.newmvvm.auth.controller.fragment.login.emailverif.MWEmailVerifFragment;
import com.valralor.therock.newmvvm.auth.viewmodel.activity.login.emailverif.MWEmailVerifActivityVM;
import com.valralor.therock.newmvvm.utils.DLog;
import com.renvolia.firebase.controller.fragment.login.emailverif.MWEmailVerifFragmentCallback;
import com.renvolia.framework.firebaseauth.controller.activity.emailverif.AFBEmailVerifActivity;
import com.renvolia.framework.firebaseauth.databinding.ActivityAfbEmailVerifBinding;
import com.renvolia.framework.firebaseauth.utils.AFBDataBindingComponent;

public class MWEmailVerifActivity extends AFBEmailVerifActivity<MWEmailVerifActivityVM, ActivityAfbEmailVerifBinding, Class<MWEmailVerifFragment>> implements MWEmailVerifActivityVM.ViewInterface, MWEmailVerifFragmentCallback {
    private MWApplication mwApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class reports hasAppBeenDestroyed, the method returns before mwApp is set.
        // loadRadioActivity reads mwApp, so it depends on this path having run.
        if (hasAppBeenDestroyed()) {
            return;
        }
        this.mwApp = MWApplication.getInstance();
        setSupportActionBar(((ActivityAfbEmailVerifBinding) this.binding).content.toolBar);
        getSupportActionBar().hide();
    }

    @Override
    protected MWEmailVerifActivityVM getViewModel() {
        // Builds a new view model with this activity set as its view before init runs.
        MWEmailVerifActivityVM vm = new MWEmailVerifActivityVM();
        vm.setView(this);
        vm.init();
        return vm;
    }

    @Override
    public void showHome() {
        LoginUtils.launchHome(this);
    }

    @Override
    protected ActivityAfbEmailVerifBinding getBinding() {
        // Inflates the verification layout as the content view and returns its binding, using the
        // shared binding component.
        return (ActivityAfbEmailVerifBinding) DataBindingUtil.setContentView(this, R.layout.activity_afb_email_verif, AFBDataBindingComponent.getInstance());
    }

    @Override
    protected Class<MWEmailVerifFragment> getFragmentClass() {
        return MWEmailVerifFragment.class;
    }

    @Override
    public void bindData(MWEmailVerifActivityVM viewModel) {
        // Leaves the view model unbound while this.binding is null.
        if (this.binding == null) {
            return;
        }
        this.binding.setViewModel(viewModel);
    }

    public void loadRadioActivity() {
        DLog.w("MEDIA_WORKS", "loadRadioActivity");
        // Removes the intro flag only when it is stored and true. A stored false value is left in
        // place.
        if (this.mwApp.settings.contains("login_coming_from_intro") && this.mwApp.settings.getBoolean("login_coming_from_intro")) {
            this.mwApp.settings.delete("login_coming_from_intro");
        }
        // Removes the onboarding flag whenever it is present, whatever its value.
        if (this.mwApp.settings.contains("show_on_boarding")) {
            this.mwApp.settings.delete("show_on_boarding");
        }
        // Persists both deletions before the home activity starts.
        this.mwApp.settings.save();
        Intent intent = new Intent(this, MWRadioActivity.class);
        // CLEAR_TOP
        intent.addFlags(67108864);
        // Unlike LoginUtils.launchHome, this does not call finishAffinity, so this activity is not
        // finished here.
        startActivity(intent);
    }
}
