/*
 * Hosts the password entry screen through AfbPasswordBaseActivity, supplying PasswordFragment as
 * the content, PasswordViewModel as the model and activity_afb_password as the layout. The model
 * is created with this activity as its view and then started. It is then bound into the
 * PasswordBinding, whose toolbar becomes the action bar in onCreate.
 */
package com.valralor.therock.view.activity.login.password

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valralor.therock.R
import lib.app.core.presentation.viewmodel.login.password.PasswordViewModel
import lib.app.core.view.fragment.login.password.PasswordFragment
import lib.framework.core.afb.component.AfbDataBindingComponent
import lib.framework.core.afb.databinding.PasswordBinding
import lib.framework.core.afb.presenter.PresenterContract
import lib.framework.core.afb.presenter.viewmodel.ViewModelBase
import lib.framework.core.afb.presenter.viewmodel.password.entry.PasswordContract
import lib.framework.core.afb.view.activity.password.AfbPasswordBaseActivity
import lib.framework.core.afb.view.callback.AfbCallbacks

class MWPasswordActivity : AfbPasswordBaseActivity(), PasswordContract,
    AfbCallbacks.ActivityCallback{
    override fun contentFragmentClass(): Class<PasswordFragment> =
        PasswordFragment::class.java

    /**
     * The view is assigned before start() and onViewAttached(). The cast to PasswordContract works
     * because this activity implements that interface.
     */
    override fun createViewModel(): ViewModelBase? {
        return PasswordViewModel().apply {
            view = this@MWPasswordActivity
            navigator = null
            start()
            (view as PasswordContract?)?.onViewAttached()
        }
    }

    /**
     * Nothing happens when binding is null. Otherwise vm has to be a non-null PasswordViewModel,
     * or the cast throws.
     */
    override fun bindViewModel(vm: PresenterContract?) {
        (binding as PasswordBinding?)?.setViewModel(vm as PasswordViewModel)
    }

    /**
     * Sets activity_afb_password as the content view and returns its PasswordBinding, using the
     * shared AfbDataBindingComponent.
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

        // This casts binding without a null check, so it depends on the base onCreate having
        // created it already.
        setSupportActionBar((binding as PasswordBinding).toolbarLayout.toolbar)
        supportActionBar?.f()
    }

}
