/*
 * Provides the almost-done screen on top of BaseAlmostDoneActivity, supplying its binding, view
 * model class, view model instance and binding hook. createViewModel wires the AlmostDoneViewModel
 * to this activity, runs init, then signals view readiness. onCreate reaches the toolbar by
 * casting binding, so it relies on super.onCreate having set it.
 */
package com.valralor.therock.view.activity.login.almostdone

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valralor.therock.R
import shared.afb.sdk.auth.activity.callback.common.ActivityCallback
import shared.afb.sdk.auth.activity.screen.almostdone.BaseAlmostDoneActivity
import shared.afb.sdk.auth.binding.AFBDataBindingComponent
import shared.afb.sdk.auth.databinding.AlmostDoneBinding
import shared.afb.sdk.auth.mvvm.PresenterContract
import shared.afb.sdk.auth.mvvm.viewmodel.ViewModelBase
import shared.afb.sdk.auth.mvvm.viewmodel.almostdone.view.AlmostDoneView
import shared.station.app.presentation.viewmodel.login.almostdone.AlmostDoneViewModel
import shared.station.app.ui.screen.login.almostdone.AlmostDoneViewModelType

class MWAlmostDoneActivity : BaseAlmostDoneActivity<AlmostDoneViewModelType>(), AlmostDoneView, ActivityCallback {

    /**
     * Gives the base class the type token for this screen's view model type.
     */
    override fun viewModelClass(): Class<AlmostDoneViewModelType> = AlmostDoneViewModelType::class.java

    override fun bindViewModel(vm: PresenterContract) {
        // Throws if a different PresenterContract arrives; a null binding skips the assignment.
        val viewModel = vm as AlmostDoneViewModel
        (binding as AlmostDoneBinding?)?.viewModel = viewModel
    }

    override fun createBinding(): ViewDataBinding {
        // Inflation goes through AFBDataBindingComponent, so that component's binding adapters are
        // used.
        return DataBindingUtil.setContentView<AlmostDoneBinding>(
            this, R.layout.activity_afb_almost_done,
            AFBDataBindingComponent.getInstance()
        )
    }

    override fun createViewModel(): ViewModelBase {
        val vm = AlmostDoneViewModel()

        // The view reference must be set before init, and presenter is explicitly null.
        vm.view = this
        vm.presenter = null

        vm.init()

        (vm.view as AlmostDoneView?)?.onViewReady()

        return vm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This cast fails if binding is null or of another type.
        setSupportActionBar((binding as AlmostDoneBinding).toolbarInclude.toolbar)
        supportActionBar?.f()
    }
}
