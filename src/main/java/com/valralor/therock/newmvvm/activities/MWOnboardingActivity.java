/*
 * Hosts the onboarding fragment and drives the toolbar flags on its data binding. Both skip paths
 * write a settings flag, save, log an analytics action, and then call loadRadioActivity. That
 * method clears the onboarding flags, opens the radio screen with CLEAR_TOP and finishes.
 * Fragments report themselves through setCurrentFragment, and the back key's behaviour depends on
 * that value.
 */
package com.valralor.therock.newmvvm.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valralor.therock.R;
import com.valralor.therock.databinding.ActivityMwonboardingBinding;
import com.valralor.therock.newmvvm.fragments.login.MWOnboardingFragment;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.segment.analytics.Properties;
import com.renvolia.framework.utils.AIMFragmentTransaction;

public class MWOnboardingActivity extends MWBaseActivity {

    private ActivityMwonboardingBinding binding;
    private Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(MWOnboardingActivity.this, R.layout.activity_mwonboarding);
        binding.setActivity(MWOnboardingActivity.this);

        loadOnboardingFragment();
    }

    /**
     * Shows only the skip-onboarding control and hides skip-for-now, back and page title.
     */
    public void showSkipInToolbar() {
        binding.setShowSkipOnboarding(true);
        binding.setShowSkipForNow(false);
        binding.setShowBackBtn(false);
        binding.setShowPageTitle(false);
    }

    /**
     * Uses the stored remote-config boolean when the key exists, and defaults to showing
     * skip-for-now otherwise. The back and title flags are left as they were.
     */
    public void showSkipForNowInToolbar() {
        binding.setShowSkipOnboarding(false);
        if (mwApp.settings.contains("remoteConfigSkipLoginValue")) binding.setShowSkipForNow(mwApp.settings.getBoolean("remoteConfigSkipLoginValue"));
        else
            binding.setShowSkipForNow(true);
    }

    public void onClickSkipForNow() {
        // The flag is saved before navigating, so later launches see the guest choice.
        mwApp.settings.set("USER_SKIPPED_LOGIN_OR_GUEST_PASS", true);
        mwApp.settings.save();
        Properties props = mwAnalyticsHelper.getDefaultProperties();
        mwAnalyticsHelper.logActionAnalytics("skip-login", props);

        loadRadioActivity();
    }

    public void onClickSkipOnboarding () {
        // Marks onboarding as shown and removes any pending request to show it again.
        mwApp.settings.set("on_boarding_shown", true);
        if (mwApp.settings.contains("show_on_boarding")) mwApp.settings.delete("show_on_boarding");
        mwApp.settings.save();

        mwAnalyticsHelper.logActionAnalytics("onboarding-skip", mwAnalyticsHelper.getDefaultProperties());

        loadRadioActivity();
    }


    public void onBackClickListener(View v) {
        MWOnboardingActivity.this.finish();
    }

    public void loadOnboardingFragment() {

        new AIMFragmentTransaction.Builder(MWOnboardingFragment.class, MWOnboardingActivity.this)
                .build()
                .execute();

        // Onboarding is the first page, so there is nothing to go back to.
        binding.setShowBackBtn(false);
    }

    public void loadTAndCFragment() {

        // Opens the web screen, which reads the URL from the INTENT_EXTRA_WEBVIEW_URL extra.
        Intent tcIntent = new Intent(MWOnboardingActivity.this, MWWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_EXTRA_WEBVIEW_URL", mwApp.config.getValue("urls", "aboutUrl")); // aboutUrl => T&AC Url
        tcIntent.putExtras(bundle);
        startActivity(tcIntent);
    }

    public void loadRadioActivity() {
        DLog.w("MEDIA_WORKS", "loadRadioActivity");
        // The flag is deleted only when it is stored as true. A stored false is kept.
        if (mwApp.settings.contains("login_coming_from_intro") &&
                mwApp.settings.getBoolean("login_coming_from_intro"))
            mwApp.settings.delete("login_coming_from_intro");

        if (mwApp.settings.contains("show_on_boarding")) {
            mwApp.settings.delete("show_on_boarding");
        }

        mwApp.settings.save();

        Intent prIntent = new Intent(MWOnboardingActivity.this, MWRadioActivity.class);
        // If the radio screen is already in the task, the activities above it are cleared instead
        // of a second copy being stacked.
        prIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(prIntent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MWViewUtils.hideSoftKeyboard(MWOnboardingActivity.this);

            // On the onboarding fragment, back behaves like skipping to the radio screen. In any
            // other case, including when no fragment has been reported yet, the screen just
            // finishes.
            if (currentFragment instanceof MWOnboardingFragment) {
                loadRadioActivity();
            } else {
                onBackClickListener(null);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

}
