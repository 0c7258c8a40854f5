/*
 * Top-level settings menu whose layout calls the public open* and signOut methods through
 * setFragment(this). Each entry that leads to a sub-screen first records its target class with
 * setSettingsHistory. It then asks the hosting MWRadioActivity to load that screen, so the
 * settings container can later restore the same child. onResume switches the profile and
 * sign-in/out items on mwApp.isLoggedIn(). signOut either confirms and logs out before moving to
 * the login screen, or opens sign-up directly. The host must be an MWRadioActivity, because
 * several methods cast getActivity() to it.
 */
package com.valralor.therock.newmvvm.fragments.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.valralor.therock.R;
import com.valralor.therock.databinding.FragmentMwsettingsBinding;
import com.valralor.therock.newmvvm.activities.MWBaseActivity;
import com.valralor.therock.newmvvm.activities.MWOnboardingActivity;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.auth.controller.activity.login.loginsignup.MWLoginSignUpActivity;
import com.valralor.therock.newmvvm.fragments.MWBaseFragment;
import com.valralor.therock.newmvvm.fragments.MWWebFragment;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

/**
 * The settings fragment.
 */
public class MWSettingsFragment extends MWBaseFragment {

    /**
     * Set in onCreateView. onResume writes the sign-in dependent values into it.
     */
    private FragmentMwsettingsBinding binding;

    /**
     * onCreate
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists, so it acts on the activity's UI, not on this fragment's
        // layout.
        getActivityCustom().requestRovaOrangeLogoFocusForAccessibility();
    }

    /**
     * onCreateView
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mwsettings, container, false);
        binding.setFragment(this);
        rootView = binding.getRoot();

        checkSettingsFragmentHistory();

        return rootView;
    }

    /**
     * onResume
     */
    @Override
    public void onResume() {
        super.onResume();

        // Evaluated in onResume rather than onCreateView, so the menu reflects a sign-in or
        // sign-out that happened on another screen, such as after returning from the login
        // activity.
        if (mwApp.isLoggedIn()) { // Is the user signed in?
            binding.setManageProfileVisible(true);
            binding.setSignInOutText(getResources().getString(R.string.settings_sign_out));
            binding.setSignInOutIcon(ContextCompat.getDrawable(getActivityCustom(), R.drawable.rova_settings_icon_signout));
        } else {
            binding.setManageProfileVisible(false);
            binding.setSignInOutText(getResources().getString(R.string.settings_sign_in));
            binding.setSignInOutIcon(ContextCompat.getDrawable(getActivityCustom(), R.drawable.rova_settings_icon_sign_in));
        }
    }

    private MWRadioActivity getActivityCustom() {
        // Throws ClassCastException if hosted by another activity type, and returns null once the
        // fragment is detached.
        return (MWRadioActivity) getActivity();
    }

    /**
     * onViewCreated
     *
     * @param view               View
     * @param savedInstanceState Bundle
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mwAnalyticsHelper.logScreenAnalytics("settings");
    }

    /**
     * Opens the app settings fragment.
     */
    public void openAppSettings() {
        // History is written before loading, because the container's onCreateView reads
        // "mw_settings_history" to decide which child to show.
        setSettingsHistory(MWSettingsAppFragment.class, null, null, null, null);
        getActivityCustom().loadSettingsContainerFragment(null, null, null, null);
    }

    /**
     * Opens the manage profile fragment.
     */
    public void openManageProfile() {
        setSettingsHistory(MWSettingsProfileFragment.class, null, null, null, null);
        // The profile screen is recorded in history like the others but loaded through its own
        // activity method.
        getActivityCustom().loadSettingsProfileFragment();
    }

    /**
     * Opens the sleep timer fragment.
     */
    public void openSleepTimer() {
        setSettingsHistory(MWSleepTimerFragment.class, null, null, null, null);
        getActivityCustom().loadSleepTimerFragment();
    }

    /**
     * Opens the alarm fragment.
     */
    public void openAlarm() {
        setSettingsHistory(MWAlarmFragment.class, null, null, null, null);
        getActivityCustom().loadAlarmFragment();
    }

    /**
     * Opens the onboarding screen (How to).
     */
    public void openHowTo() {
        // Both flags are saved before the onboarding activity starts. Settings history is not
        // touched, so a later container restore keeps its previous target.
        mwApp.settings.set("login_coming_from_intro", false);
        mwApp.settings.set("show_on_boarding", true);
        mwApp.settings.save();
        startActivity(new Intent(getActivity(), MWOnboardingActivity.class));
    }

    /**
     * Opens the help fragment.
     */
    public void openHelp() {
        setSettingsHistory(MWHelpFragment.class, null, null, null, null);
        getActivityCustom().loadSettingsHelpFragment();
    }

    /**
     * Opens the about fragment.
     */
    public void openAbout() {
        // About is recorded as MWWebFragment, so a restored container shows that class. A separate
        // "settings-about" screen event is logged on top of the "settings" one.
        setSettingsHistory(MWWebFragment.class, null, null, null, null);
        getActivityCustom().loadSettingsAboutFragment();
        mwAnalyticsHelper.logScreenAnalytics("settings-about");
    }

    /**
     * Opens up the sign out alert dialog if the user is signed in.
     * Opens the login screen if the user isn't signed in.
     */
    public void signOut() {
        if (mwApp.isLoggedIn()) {

            // The Cancel button gets a null listener, so it only closes the dialog. Everything
            // below runs only on OK.
            MWViewUtils.showAlertDialog(getActivity(), 0, getString(R.string.app_name),
                    getString(R.string.login_dialog_sign_out),
                    getString(R.string.ok), getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mwAnalyticsHelper.logActionAnalytics("logout-selected", mwAnalyticsHelper.getDefaultProperties());

                            // Logout and procedure run before the activity check, so the session
                            // is cleared even if the activity is already finishing when OK is
                            // handled.
                            mwApp.logout();
                            mwApp.procedure();

                            try {
                                // The click can arrive while the activity is finishing. In that
                                // case only the logout above takes effect and no navigation
                                // happens.
                                if (getActivity() != null && !getActivity().isFinishing()) {
                                    mwApp.settings.set("login_coming_from_intro", false);
                                    mwApp.settings.save();
                                    mwApp.startLoginProcess(true);

                                    // Order: open the login screen, clear favourites and
                                    // subscriptions through the MWBaseActivity cast, then finish
                                    // this activity. Any exception in this sequence is swallowed.
                                    startActivity(new Intent(getActivity(), MWLoginSignUpActivity.class));
                                    ((MWBaseActivity) getActivity()).clearFavsAndSubs();
                                    getActivityCustom().finish();
                                }
                            } catch (Exception ex) {
                            }
                        }
                    }, null);
        } else {
            // The signed-out path opens login/sign-up without confirmation and leaves this
            // activity running underneath.
            mwAnalyticsHelper.logActionAnalytics("signup-selected", mwAnalyticsHelper.getDefaultProperties());
            mwApp.settings.set("login_coming_from_intro", false);
            mwApp.settings.save();
            startActivity(new Intent(getActivity(), MWLoginSignUpActivity.class));
        }
    }
}
