/*
 * Runs the onboarding flow: it shows OnboardingContentFragment, gets its view model from
 * ViewModelProvider, and acts as that model's view for the skip-login, skip-onboarding and close
 * callbacks. Each skip path writes flags into PlayerState's shared preferences, logs an analytics
 * action and then calls navigateToHome. navigateToHome clears the intro and show-onboarding flags,
 * opens HomeActivity and finishes this activity. Writing on_boarding_shown is what stops the login
 * screen from routing back here.
 */
package com.valralor.therock.view.activity.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valralor.therock.R
import com.valralor.therock.model.analytics.AnalyticsRepo
import com.valralor.therock.model.utils.MWViewUtils
import com.valralor.therock.view.activity.home.HomeActivity
import lib.app.core.PlayerState
import lib.app.core.databinding.OnboardingBinding
import lib.app.core.presentation.viewmodel.onboarding.OnboardingViewModel
import lib.app.core.view.fragment.onboarding.OnboardingContentFragment
import lib.framework.core.view.activity.BaseActivity

class OnboardingActivity : BaseActivity(), OnboardingViewModel.OnboardingView {

    /**
     * When this holds an OnboardingContentFragment, Back goes straight home instead of taking the
     * normal back path.
     */
    var currentFragment : Fragment? = null

    lateinit var binding: OnboardingBinding
    lateinit var viewModel : OnboardingViewModel

    /**
     * Back is always consumed, after the soft keyboard is hidden. All other keys go to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MWViewUtils.hideSoftKeyboard(this)
            if (currentFragment is OnboardingContentFragment)
                navigateToHome()
            else
                onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding, null)
        // The provider keeps one OnboardingViewModel per activity scope across configuration
        // changes, so the view reference is set again on each onCreate to point at the new
        // instance.
        viewModel = ViewModelProvider(this).get(OnboardingViewModel::class.java)
        viewModel.view = this
        // bindViewModel uses binding, so it must run after the lateinit binding is assigned above.
        bindViewModel(viewModel)
        // Setting the lifecycle owner lets the layout observe LiveData values, such as loading,
        // from the model.
        binding.lifecycleOwner = this

        // After recreation, the fragment manager restores the fragment that was already added, so
        // adding it only on a fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            val contentFragment = OnboardingContentFragment()
            MWViewUtils.addFragmentToActivity(
                supportFragmentManager, contentFragment, R.id.lytOnboardingContentFrame
            )
        }

        // Clears the loading state once the layout and the initial fragment are set up.
        viewModel.loading.value = false
    }

    /**
     * Marks the user as having skipped login. If appConfig or its preferences are null, no flag is
     * written, but the analytics event and navigation still happen.
     */
    override fun skipLogin() {
        PlayerState.appConfig?.preferences?.edit()?.putBoolean("USER_SKIPPED_LOGIN_OR_GUEST_PASS",true)?.apply()

        AnalyticsRepo.logActionAnalytics("skip-login", AnalyticsRepo.defaultProperties)

        navigateToHome()
    }

    override fun close() {
        finish()
    }

    /**
     * Writes on_boarding_shown as true, so the login screen's check no longer redirects here, and
     * drops any show_on_boarding flag. Then it logs the skip and goes home.
     */
    override fun skipOnboarding() {
        PlayerState.appConfig?.preferences?.let {
            //set that this has already been shown so that next time we don't show this activity
            it.edit().putBoolean("on_boarding_shown",true).apply()

            if (it.contains("show_on_boarding")){
                it.edit().remove("show_on_boarding").apply()
            }

        }

        AnalyticsRepo.logActionAnalytics("onboarding-skip", AnalyticsRepo.defaultProperties)

        navigateToHome()
    }

    /**
     * login_coming_from_intro is removed only when it is stored as true. A stored false stays. The
     * show_on_boarding removal repeats the one in skipOnboarding, and it does nothing when the key
     * is already gone.
     */
    fun navigateToHome() {
        PlayerState.appConfig?.preferences?.let {
            if(it.contains("login_coming_from_intro") &&
                it.getBoolean("login_coming_from_intro",true)){
                it.edit()?.remove("login_coming_from_intro")?.apply()
            }

            if (it.contains("show_on_boarding")){
                it.edit().remove("show_on_boarding").apply()
            }
        }

        // With CLEAR_TOP, an existing HomeActivity in the task has the activities above it
        // cleared, and finish() removes onboarding in every case.
        startActivity(Intent(this, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    /**
     * The cast throws for any model that is not an OnboardingViewModel.
     */
    override fun bindViewModel(vm: ViewModel) {
        binding.setViewModel(vm as OnboardingViewModel)
    }

}
