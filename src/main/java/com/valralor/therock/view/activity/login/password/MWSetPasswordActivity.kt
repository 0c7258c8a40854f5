/*
 * Hosts the set-password screen and reuses the password entry layout and PasswordBinding, but
 * pairs them with SetPasswordFragment and SetPasswordViewModel. createViewModel attaches and
 * starts the model, bindViewModel places it into the shared binding type, and onCreate installs
 * the toolbar.
 */
package com.valralor.therock.view.activity.login.password

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valralor.therock.R
import lib.app.core.presentation.viewmodel.login.password.SetPasswordViewModel
import lib.app.core.view.fragment.login.password.SetPasswordFragment
import lib.framework.core.afb.component.AfbDataBindingComponent
import lib.framework.core.afb.databinding.PasswordBinding
import lib.framework.core.afb.presenter.PresenterContract
import lib.framework.core.afb.presenter.viewmodel.ViewModelBase
import lib.framework.core.afb.presenter.viewmodel.password.entry.PasswordContract
import lib.framework.core.afb.view.activity.password.AfbPasswordBaseActivity
import lib.framework.core.afb.view.callback.AfbCallbacks

class MWSetPasswordActivity : AfbPasswordBaseActivity(),
    PasswordContract, AfbCallbacks.ActivityCallback {
    override fun contentFragmentClass(): Class<SetPasswordFragment> =
        SetPasswordFragment::class.java

    /**
     * The model is built in the same order as on the other password screens: view, navigator,
     * start(), then onViewAttached() on this activity.
     */
    override fun createViewModel(): ViewModelBase? {
        return SetPasswordViewModel().apply {
            view = this@MWSetPasswordActivity
            navigator = null
            start()
            (view as PasswordContract?)?.onViewAttached()
        }
    }

    /**
     * The nullable cast lets a null model through. A model of another type throws.
     */
    override fun bindViewModel(viewModel: PresenterContract?) {
        (binding as PasswordBinding?)?.setViewModel(viewModel as SetPasswordViewModel?)
    }

    /**
     * This is the same layout and binding class that MWPasswordActivity uses, so both screens
     * share one view structure.
     */
    override fun createBinding(): ViewDataBinding {
        return DataBindingUtil.setContentView<PasswordBinding>(
            this,
            R.layout.activity_afb_password,
            AfbDataBindingComponent.getInstance()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The safe calls mean a null binding passes null to setSupportActionBar instead of
        // throwing, but a binding of another type still throws on the cast.
        setSupportActionBar((binding as PasswordBinding?)?.toolbarLayout?.toolbar)
        supportActionBar?.f()
    }

}
