/*
 * Hosts the forgot-password screen by wiring its base activity to ForgotPasswordFragment and
 * ForgotPasswordViewModel and to the activity_afb_forgot_password layout. createViewModel attaches
 * this activity as the view and starts the model. bindViewModel puts the model into the
 * ForgotPasswordBinding that createBinding returned. onCreate installs that binding's toolbar as
 * the action bar.
 */
package com.valralor.therock.view.activity.login.password

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valralor.therock.R
import lib.app.core.presentation.viewmodel.login.password.ForgotPasswordViewModel
import lib.app.core.view.fragment.login.password.ForgotPasswordFragment
import lib.framework.core.afb.component.AfbDataBindingComponent
import lib.framework.core.afb.databinding.ForgotPasswordBinding
import lib.framework.core.afb.presenter.PresenterContract
import lib.framework.core.afb.presenter.viewmodel.ViewModelBase
import lib.framework.core.afb.presenter.viewmodel.password.ForgotPasswordContract
import lib.framework.core.afb.view.activity.password.AfbForgotPasswordBaseActivity
import lib.framework.core.afb.view.callback.AfbCallbacks

class MWForgotPasswordActivity : AfbForgotPasswordBaseActivity(),
    ForgotPasswordContract.ForgotPasswordView, AfbCallbacks.ActivityCallback{
    override fun contentFragmentClass(): Class<ForgotPasswordFragment> =
        ForgotPasswordFragment::class.java

    /**
     * The order is: assign the view, clear the navigator, call start(), then call onViewAttached()
     * on this activity through its ForgotPasswordView contract.
     */
    override fun createViewModel(): ViewModelBase? {
        return ForgotPasswordViewModel().apply {
            view = this@MWForgotPasswordActivity
            navigator = null
            start()
            (view as ForgotPasswordContract.ForgotPasswordView?)?.onViewAttached()
        }
    }
    /**
     * The argument is only evaluated when binding is non-null. In that case vm must be a non-null
     * ForgotPasswordViewModel, because the non-nullable cast throws on null or on any other type.
     */
    override fun bindViewModel(vm: PresenterContract?) {
        (binding as ForgotPasswordBinding?)?.setViewModel(vm as ForgotPasswordViewModel)
    }

    /**
     * Returns the binding created while the layout is set as content, with AfbDataBindingComponent
     * as the binding component.
     */
    override fun createBinding(): ViewDataBinding {
        return DataBindingUtil.setContentView<ForgotPasswordBinding>(
            this,
            R.layout.activity_afb_forgot_password,
            AfbDataBindingComponent.getInstance()
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This needs binding to exist after super.onCreate, because the non-null cast throws
        // otherwise.
        setSupportActionBar((binding as ForgotPasswordBinding).toolbarLayout.toolbar)
        supportActionBar?.f()
    }

}
