/*
 * Hosts the email verification screen by filling in the hooks of its base activity: which fragment
 * supplies the content, which view model drives it, and which data-binding layout it shows.
 * createViewModel builds an EmailVerifViewModel, attaches this activity as its view, and starts
 * it. bindViewModel hands that model to the EmailVerifBinding made by createBinding. onCreate then
 * puts the binding's toolbar in place as the action bar.
 */
package com.valralor.therock.view.activity.login.emailverif

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valralor.therock.R
import lib.app.core.presentation.viewmodel.login.emailverif.EmailVerifViewModel
import lib.app.core.view.fragment.login.emailverif.EmailVerifFragment
import lib.framework.core.afb.component.AfbDataBindingComponent
import lib.framework.core.afb.databinding.EmailVerifBinding
import lib.framework.core.afb.presenter.PresenterContract
import lib.framework.core.afb.presenter.viewmodel.ViewModelBase
import lib.framework.core.afb.presenter.viewmodel.emailverif.EmailVerifContract
import lib.framework.core.afb.view.activity.emailverif.AfbEmailVerifBaseActivity
import lib.framework.core.afb.view.callback.AfbCallbacks

class MWEmailVerifActivity : AfbEmailVerifBaseActivity(), EmailVerifContract.EmailVerifView, AfbCallbacks.ActivityCallback{
    override fun contentFragmentClass(): Class<EmailVerifFragment> = EmailVerifFragment::class.java

    /**
     * The view is set, the navigator is cleared, start() runs, and only then is onViewAttached()
     * called. Because view is this activity, which implements EmailVerifView, the cast succeeds
     * and the callback runs on the activity itself.
     */
    override fun createViewModel(): ViewModelBase? {
        return EmailVerifViewModel().apply {
            view = this@MWEmailVerifActivity
            navigator = null
            start()
            (view as EmailVerifContract.EmailVerifView?)?.onViewAttached()
        }
    }

    /**
     * When binding is null, nothing happens. A model of any other type makes the cast throw, while
     * a null model is passed through.
     */
    override fun bindViewModel(viewModel: PresenterContract?) {
        (binding as EmailVerifBinding?)?.setViewModel(viewModel as EmailVerifViewModel?)
    }

    /**
     * Inflates the layout, sets it as the activity's content and returns its binding, with the
     * shared AfbDataBindingComponent supplying the binding adapters.
     */
    override fun createBinding(): ViewDataBinding {
        return DataBindingUtil.setContentView<EmailVerifBinding>(
            this,
            R.layout.activity_afb_email_verif,
            AfbDataBindingComponent.getInstance()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The non-null cast relies on binding being set by the time super.onCreate returns, and it
        // throws if it is not.
        setSupportActionBar((binding as EmailVerifBinding).toolbarLayout.toolbar)
        supportActionBar?.f()
    }

}
