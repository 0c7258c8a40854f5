/*
 * Second registration step: collects first name, last name and password, and enables the continue
 * button only once all three pass checks. The view model is built fresh in getViewModel, and
 * bindData hooks it to the inflated layout. The same watcher is attached to all three edit fields,
 * so any edit re-runs validate. validate reads the view model's fields, not the edit texts, so
 * those fields must already hold what the user typed.
 */
package com.valralor.therock.newmvvm.auth.controller.fragment.login.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentAtAccountCreateBinding;
import com.valralor.therock.newmvvm.auth.controller.activity.login.LoginUtils;
import com.valralor.therock.newmvvm.auth.controller.activity.login.almostdone.MWAlmostDoneActivity;
import com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.account.MWAccountCreateFragmentVM;
import com.valralor.therock.newmvvm.utils.MWAnalyticsHelper;
import com.valralor.therock.newmvvm.utils.MWUtils;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.controller.fragment.account.AFBAccountCreateFragment;

public class MWAccountCreateFragment extends AFBAccountCreateFragment<MWAccountCreateFragmentVM, MWAccountCreateFragmentCallback, FragmentAtAccountCreateBinding> implements MWAccountCreateFragmentVM.ViewInterface {

    /**
     * Set in onCreate, so it is null until the fragment is created; nothing else in this class
     * reads it.
     */
    private MWApplication mwApp;
    private MWAnalyticsHelper mwAnalyticsHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mwApp = MWApplication.getInstance();
        // Must be set before onViewCreated, which uses it to log the screen.
        mwAnalyticsHelper = MWAnalyticsHelper.getInstance(getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Logged each time the view is created, so recreating the view logs this screen again.
        mwAnalyticsHelper.logScreenAnalytics("prelogin-registration-step2");
    }

    @Override
    protected MWAccountCreateFragmentVM getViewModel() {
        // Each call builds a new view model and does not reuse one. The fragment is attached as
        // its view before init is given the current user from AFBAuth.
        final MWAccountCreateFragmentVM vm = new MWAccountCreateFragmentVM();
        vm.setView(this);
        vm.init(AFBAuth.getInstance().getAFBUser());

        return vm;
    }

    @Override
    protected FragmentAtAccountCreateBinding getBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.fragment_at_account_create, container, false);
    }

    /**
     * Shared by all three fields, so a change in any one of them checks the whole form again.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            validate();
        }
    };

    /**
     * Checks run in order and the first failure disables the button. For example, "Ann", "Lee" and
     * "abc12" fail on password length 5, while "abc123" passes and enables it.
     */
    private void validate() {
        if (!MWUtils.isStringNotNullOrEmpty(vm.firstName)) {
            setPageComplete(false);
        } else if (!MWUtils.isStringNotNullOrEmpty(vm.lastName)) {
            setPageComplete(false);
        } else if (vm.password == null || vm.password.length() < 6) {
            setPageComplete(false);
        } else {
            setPageComplete(true);
        }
    }

    /**
     * The button and its container change together: the container is at full opacity when enabled
     * and at half when disabled.
     */
    private void setPageComplete(final Boolean enabled) {
        binding.btnLogin.setEnabled(enabled);
        if (enabled)
            binding.lytLogin.setAlpha(1f);
        else
            binding.lytLogin.setAlpha(.5f);
    }

    @Override
    public void showHome() {
        LoginUtils.launchHome(getActivity());
    }

    @Override
    public void bindData(MWAccountCreateFragmentVM vm) {
        // Returns at once if the layout is not yet inflated, so no view model is set and no
        // watchers are attached.
        if (binding == null) return;
        binding.setViewModel(vm);

        binding.edtFirstName.addTextChangedListener(textWatcher);
        binding.edtLastName.addTextChangedListener(textWatcher);
        binding.edtPassword.addTextChangedListener(textWatcher);
    }

    @Override
    protected Class getAlmostDoneActivityClass() {
        return MWAlmostDoneActivity.class;
    }
}
