/*
 * Hosts the combined login and sign-up screen through its base activity's hooks: content fragment,
 * view model, layout binding and toolbar. While it builds the view model, it also reads the app
 * preferences. If onboarding has not been marked as shown, it points the shared LoginLauncher
 * navigation target at OnboardingActivity. That flag is written by
 * OnboardingActivity.skipOnboarding, so the login flow sends users to onboarding until they skip
 * it once.
 */
package com.valralor.therock.view.activity.login.loginsignup

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valralor.therock.R
import com.valralor.therock.view.activity.onboarding.OnboardingActivity
import lib.app.core.PlayerState
import lib.app.core.presentation.viewmodel.login.loginsignup.LoginSignUpViewModel
import lib.app.core.view.fragment.login.loginsignup.LoginSignUpFragment
import lib.framework.core.afb.LoginLauncher
import lib.framework.core.afb.component.AfbDataBindingComponent
import lib.framework.core.afb.databinding.LoginSignUpBinding
import lib.framework.core.afb.presenter.PresenterContract
import lib.framework.core.afb.presenter.viewmodel.ViewModelBase
import lib.framework.core.afb.presenter.viewmodel.loginsignup.LoginSignUpContract
import lib.framework.core.afb.view.activity.loginsignup.AfbLoginSignUpBaseActivity
import lib.framework.core.afb.view.callback.AfbCallbacks

class MWLoginSignUpActivity : AfbLoginSignUpBaseActivity(), LoginSignUpContract.LoginSignUpView, AfbCallbacks.ActivityCallback {

    override fun contentFragmentClass(): Class<LoginSignUpFragment> = LoginSignUpFragment::class.java

    /**
     * The view is attached and started just as on the other login screens, and the onboarding
     * check runs after onViewAttached().
     */
    override fun createViewModel(): ViewModelBase? {
        return LoginSignUpViewModel().apply {
            view = this@MWLoginSignUpActivity
            // This is read once, before start(). When appConfig or its preferences are null, the
            // navigation target is left alone.
            val preferences = PlayerState.appConfig?.preferences
            navigator = null
            start()
            (view as LoginSignUpContract.LoginSignUpView?)?.onViewAttached()

            if (preferences != null) {
                // A missing key and a stored false both send the user to onboarding. For example,
                // on a fresh install the key is absent, so the target becomes OnboardingActivity,
                // and once it has been saved as true the target is not changed here.
                if (!preferences.contains("on_boarding_shown") || !preferences.getBoolean("on_boarding_shown",false)) {
                    // This changes global launcher config rather than state kept in this activity,
                    // so it affects wherever LoginLauncher navigates next.
                    LoginLauncher.getConfig().navigation.activityClass = OnboardingActivity::class.java
                }
            }
        }
    }

    /**
     * The binding call is skipped when binding is null. A null model passes through the nullable
     * cast, while any other model type throws.
     */
    override fun bindViewModel(viewModel: PresenterContract?) {
        (binding as LoginSignUpBinding?)?.setViewModel(viewModel as LoginSignUpViewModel?)
    }

    override fun createBinding(): ViewDataBinding {
        return DataBindingUtil.setContentView<LoginSignUpBinding>(
            this,
            R.layout.activity_afb_login_sign_up,
            AfbDataBindingComponent.getInstance()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The non-null cast throws if the base onCreate has not created the binding yet.
        setSupportActionBar((binding as LoginSignUpBinding).toolbarLayout.toolbar)
        supportActionBar?.f()
    }

}
