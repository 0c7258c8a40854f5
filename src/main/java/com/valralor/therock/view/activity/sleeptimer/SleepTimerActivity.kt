/*
 * Shows a screen that hosts SleepTimerFragment. onCreate inflates the data-bound layout and takes
 * the SleepTimerViewModel scoped to this activity. It registers the activity as the view model's
 * view, binds the view model into the layout, and replaces root_container's content with a new
 * fragment.
 */
package com.valralor.therock.view.activity.sleeptimer

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valralor.therock.R
import shared.station.app.databinding.SleepTimerBinding
import shared.station.app.view.fragment.sleeptimer.SleepTimerFragment
import shared.station.app.viewmodel.activity.sleeptimer.SleepTimerViewModel
import shared.toolkit.core.mvvm.base.BaseViewModel
import shared.toolkit.core.ui.activity.BaseActivity

open class SleepTimerActivity: BaseActivity(), BaseViewModel.BaseView {

    private lateinit var binding: SleepTimerBinding
    private lateinit var viewModel: SleepTimerViewModel

    /**
     * The cast throws ClassCastException for any ViewModel other than SleepTimerViewModel.
     */
    override fun bindViewModel(vm: ViewModel): Unit {
        binding.viewModel = vm as SleepTimerViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sleep_timer)
        viewModel = ViewModelProvider(this)[SleepTimerViewModel::class.java]
        viewModel.view = this
        bindViewModel(viewModel)
        val sleepTimerFragment = SleepTimerFragment()
        supportFragmentManager.beginTransaction().replace(R.id.root_container, sleepTimerFragment, null).commit()
        // This lets LiveData-backed binding expressions follow this activity's lifecycle.
        binding.lifecycleOwner = this
    }
}
