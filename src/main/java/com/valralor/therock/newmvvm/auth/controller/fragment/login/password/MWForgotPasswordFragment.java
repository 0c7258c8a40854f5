/*
 * Runs the forgot-password screen. The fragment builds a view model tied to the current auth user,
 * binds it to the layout and logs a screen view each time the view is created. Once the view model
 * reports that a reset was sent, onReset relabels the send button, shows the confirmation block
 * and logs a second screen event. The analytics helper is fetched in onCreate and used by the
 * later callbacks, so they depend on onCreate having run.
 */
package com.valralor.therock.newmvvm.auth.controller.fragment.login.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentAtForgotPasswordBinding;
import com.valralor.therock.newmvvm.auth.controller.activity.login.LoginUtils;
import com.valralor.therock.newmvvm.auth.viewmodel.fragment.login.password.MWForgotPasswordFragmentVM;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.MWAnalyticsHelper;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.renvolia.framework.firebaseauth.AFBAuth;
import com.renvolia.framework.firebaseauth.controller.fragment.password.AFBForgotPasswordFragment;

public class MWForgotPasswordFragment extends AFBForgotPasswordFragment<MWForgotPasswordFragmentVM, MWForgotPasswordFragmentCallback, FragmentAtForgotPasswordBinding> implements MWForgotPasswordFragmentVM.ViewInterface {

    private MWAnalyticsHelper mwAnalyticsHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mwAnalyticsHelper = MWAnalyticsHelper.getInstance(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs every time the view is rebuilt, so one visit can log this screen more than once.
        mwAnalyticsHelper.logScreenAnalytics("prelogin-forgot-password");
    }

    @Override
    protected MWForgotPasswordFragmentVM getViewModel() {
        MWForgotPasswordFragmentVM vm = new MWForgotPasswordFragmentVM();
        // The view is attached before init, so callbacks made during init can reach this fragment.
        vm.setView(this);
        vm.init(AFBAuth.getInstance().getAFBUser());
        return vm;
    }

    @Override
    protected FragmentAtForgotPasswordBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_at_forgot_password, container, false);
    }

    @Override
    public void bindData(final MWForgotPasswordFragmentVM viewModel) {
        if (binding == null) {
            return;
        }
        binding.setViewModel(viewModel);
    }

    @Override
    public void showHome() {
        LoginUtils.launchHome(getActivity());
    }

    @Override
    public void onClickDoIAlreadyHaveOne() {
        DLog.i("MEDIA_WORKS", "onClickDoIAlreadyHaveOne");
        // Opens the welcome dialog and records the link-existing-account screen.
        MWViewUtils.showCustomViewAlertDialog(getActivity(), R.layout.layout_welcome_dialog);
        mwAnalyticsHelper.logScreenAnalytics("prelogin-link-existing-account");
    }

    @Override
    public void onReset() {
        // After a reset the same button shows the "return" label; what pressing it then does is up
        // to the view model.
        binding.btnSend.setText(getString(R.string.forgot_password_button_return));
        binding.lytResetSent.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the reset text's space, so the layout does not shift
        // when the confirmation appears.
        binding.txtResetText.setVisibility(View.INVISIBLE);

        mwAnalyticsHelper.logScreenAnalytics("prelogin-password-reset");
    }
}
