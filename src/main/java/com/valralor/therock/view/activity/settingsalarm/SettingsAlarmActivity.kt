/*
 * Shows a screen that hosts SettingsAlarmFragment. onCreate inflates the data-bound layout and
 * takes the SettingsAlarmViewModel scoped to this activity. It registers the activity as the view
 * model's view, binds the view model into the layout, and puts a new fragment into root_container.
 */
package com.valralor.therock.view.activity.settingsalarm

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valralor.therock.R
import shared.station.app.databinding.SettingsAlarmBinding
import shared.station.app.view.fragment.settingsalarm.SettingsAlarmFragment
import shared.station.app.viewmodel.activity.settingsalarm.SettingsAlarmViewModel
import shared.toolkit.core.mvvm.base.BaseViewModel
import shared.toolkit.core.ui.activity.BaseActivity

open class SettingsAlarmActivity: BaseActivity(), BaseViewModel.BaseView {

    private lateinit var binding: SettingsAlarmBinding
    private lateinit var viewModel: SettingsAlarmViewModel

    /**
     * The cast throws ClassCastException for any ViewModel other than SettingsAlarmViewModel.
     */
    override fun bindViewModel(vm: ViewModel): Unit {
        binding.viewModel = vm as SettingsAlarmViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_alarm)
        viewModel = ViewModelProvider(this)[SettingsAlarmViewModel::class.java]
        viewModel.view = this
        bindViewModel(viewModel)
        val settingsAlarmFragment = SettingsAlarmFragment()
        supportFragmentManager.beginTransaction().replace(R.id.root_container, settingsAlarmFragment, null).commit()
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not refresh.
        binding.lifecycleOwner = this
    }
}
