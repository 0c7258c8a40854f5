/*
 * Shows the alarm-repeat settings screen. onCreate inflates the data-binding layout, gets the view
 * model and registers this activity as its view. It sets up the alarm scheduler with the stored
 * alarm, then sets the state listener and the three flags before binding. The activity also serves
 * as the view model's listener, attaching it to the layout in bindViewModel and finishing in
 * onClose.
 */
package com.valralor.therock.view.activity.alarmrepeat

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.valralor.therock.R
import com.valralor.therock.model.alarm.AlarmRepo
import com.valralor.therock.model.analytics.AnalyticsRepo
import modules.app.core.databinding.AlarmRepeatBinding
import modules.app.core.view.activity.base.BaseActivity
import modules.app.core.viewmodel.activity.alarmrepeat.AlarmRepeatViewModel
import modules.framework.core.alarm.AlarmProviderType
import modules.framework.core.ui.viewmodel.alarm.scheduler.AlarmScheduler

class AlarmRepeatActivity : BaseActivity(), AlarmRepeatViewModel.AlarmRepeatListener {
	lateinit var binding: AlarmRepeatBinding
	lateinit var viewModel: AlarmRepeatViewModel
	
	override fun onCreate(savedInstanceState: Bundle?) {
		// Super
		super.onCreate(savedInstanceState)
		// Layout
		binding = DataBindingUtil.setContentView(this, R.layout.activity_alarm_repeat)
		// View Model
		viewModel = ViewModelProvider(this).get(AlarmRepeatViewModel::class.java)
		// This must be set before the cast below, which sends the bind call back into this
		// activity's own bindViewModel.
		viewModel.view = this
		// Alarm Setup (the trailing 4 is the default-arguments mask)
		AlarmScheduler.setUp(
			viewModel.context
			, AlarmProviderType.DEFAULT
			, AlarmRepo.getAlarm()
			, false
			, 4
		)
		// Set State Listener
		viewModel.state.setListener(viewModel)
		// Set Flags
		viewModel.state.enabled.l(true)
		// The state listener is set just above, so these flag changes happen after it is in place
		// and before the layout is bound.
		viewModel.state.visible.l(true)
		viewModel.state.selectable.l(true)
		// Bind View Model
		(viewModel.view as AlarmRepeatViewModel.AlarmRepeatListener?)?.bindViewModel(viewModel)
		// Lifecycle Owner
		binding.lifecycleOwner = this
		// Set Status Bar Color
		setStatusBarColor("#00000000", false)
		// Analytics
		AnalyticsRepo.logScreenAnalytics("settings-alarm-repeat")
	}
	
	/**
	 * Called from onCreate after the flags are set, so the layout first sees the view model with
	 * those values already in place.
	 */
	override fun bindViewModel(vm: AlarmRepeatViewModel) {
		binding.setViewModel(vm)
	}
	
	/**
	 * This listener callback only calls finish(), with no analytics or state change.
	 */
	override fun onClose() {
		finish()
	}
}
