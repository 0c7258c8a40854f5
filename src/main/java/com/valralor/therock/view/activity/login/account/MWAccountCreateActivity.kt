/*
 * Provides the account-creation screen on top of BaseAccountActivity, supplying its binding, view
 * model class, view model instance and binding hook. createViewModel wires the
 * AccountCreateViewModel to this activity, runs init, then signals view readiness. onCreate
 * depends on super.onCreate having already filled binding, because it casts that binding to reach
 * the toolbar.
 */
package com.valralor.therock.view.activity.login.account

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valralor.therock.R
import shared.afb.sdk.auth.activity.callback.common.ActivityCallback
import shared.afb.sdk.auth.activity.screen.account.BaseAccountActivity
import shared.afb.sdk.auth.binding.AFBDataBindingComponent
import shared.afb.sdk.auth.databinding.AccountCreateBinding
import shared.afb.sdk.auth.mvvm.PresenterContract
import shared.afb.sdk.auth.mvvm.viewmodel.ViewModelBase
import shared.afb.sdk.auth.mvvm.viewmodel.account.view.AccountCreateView
import shared.station.app.presentation.viewmodel.login.account.AccountCreateViewModel
import shared.station.app.ui.screen.login.account.AccountCreateViewModelType

class MWAccountCreateActivity : BaseAccountActivity<AccountCreateViewModelType>(), AccountCreateView, ActivityCallback {

    /**
     * Gives the base class the type token for this screen's view model type.
     */
    override fun viewModelClass(): Class<AccountCreateViewModelType> = AccountCreateViewModelType::class.java

    override fun bindViewModel(vm: PresenterContract) {
        // The hard cast throws if any other PresenterContract is passed; a null binding makes the
        // assignment a no-op.
        val viewModel = vm as AccountCreateViewModel
        (binding as AccountCreateBinding?)?.viewModel = viewModel
    }

    override fun createBinding(): ViewDataBinding {
        // Inflates the layout through AFBDataBindingComponent, so binding adapters from that
        // component apply.
        return DataBindingUtil.setContentView<AccountCreateBinding>(
            this, R.layout.activity_afb_account_create,
            AFBDataBindingComponent.getInstance()
        )
    }

    override fun createViewModel(): ViewModelBase {
        val vm = AccountCreateViewModel()

        // The view is attached and presenter left null before init runs.
        vm.view = this
        vm.presenter = null

        vm.init()

        (vm.view as AccountCreateView?)?.onViewReady()

        return vm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The non-null cast requires binding to be set by this point.
        setSupportActionBar((binding as AccountCreateBinding).toolbarInclude.toolbar)
        supportActionBar?.f()
    }
}
