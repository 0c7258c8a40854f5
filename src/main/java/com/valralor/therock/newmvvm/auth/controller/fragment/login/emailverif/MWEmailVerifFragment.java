/*
 * Drives the email-verification step of login. The fragment builds a fresh view model tied to the
 * current auth user and inflates its layout with data binding. It then hands the view model to
 * that layout so the screen reads its state. The view model calls back through the view interface:
 * showHome opens the home screen, and onFinishLogin asks the hosting activity to continue, so this
 * fragment must be hosted by MWEmailVerifActivity.
 */
package com.valralor.therock.newmvvm.auth.controller.fragment.login.emailverif;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentAtEmailVerifBinding;
import com.valralor.therock.newmvvm.auth.controller.activity.login.LoginUtils;
import com.valralor.therock.newmvvm.auth.controller.activity.login.emailverif.MWEmailVerifActivity;
import com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.emailverif.MWEmailVerifFragmentVM;
import com.renvolia.firebase.controller.fragment.login.emailverif.MWEmailVerifFragmentCallback;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.controller.fragment.emailverif.AFBEmailVerifFragment;

public class MWEmailVerifFragment extends AFBEmailVerifFragment<MWEmailVerifFragmentVM, MWEmailVerifFragmentCallback, FragmentAtEmailVerifBinding> implements MWEmailVerifFragmentVM.ViewInterface {

    @Override
    protected MWEmailVerifFragmentVM getViewModel() {
        // Each call builds a new view model, and setView runs before init, so any view callback
        // the model makes while initialising already has a target.
        MWEmailVerifFragmentVM vm = new MWEmailVerifFragmentVM();
        vm.setView(this);
        vm.init(AFBAuth.getInstance().getAFBUser());
        return vm;
    }

    @Override
    protected FragmentAtEmailVerifBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the inflated view is returned without being added to
        // container, which only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_at_email_verif, container, false);
    }

    @Override
    public void showHome() {
        LoginUtils.launchHome(getActivity());
    }

    @Override
    public void bindData(final MWEmailVerifFragmentVM viewModel) {
        // When no layout has been inflated yet the call does nothing, so the view model is only
        // attached to a live binding.
        if (binding == null) {
            return;
        }
        binding.setViewModel(viewModel);
    }

    @Override
    public void onFinishLogin() {
        // The cast assumes the host is an MWEmailVerifActivity; any other host, or a detached
        // fragment, cannot carry on from here.
        MWEmailVerifActivity emailVerifActivity = (MWEmailVerifActivity) getActivity();
        emailVerifActivity.loadRadioActivity();
    }
}
