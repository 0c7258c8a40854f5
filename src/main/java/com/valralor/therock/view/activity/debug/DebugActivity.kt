/*
 * Builds a debug settings screen only when AppGlobals.debugEnabled is set; otherwise onCreate
 * returns right after super and leaves binding and viewModel uninitialised. Setup binds the view
 * model, passes it the environment from ObleNoManager, configures the toolbar and then looks up
 * the entry in environments to preselect. The listener callbacks open dialogs: a single-choice
 * environment list and two numeric input dialogs for zone IDs. Their button handlers are separate
 * listener classes that receive this activity. Other callbacks clear the ad cache or restart the
 * app.
 */
package com.valralor.therock.view.activity.debug

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.valralor.therock.R
import com.valralor.therock.model.obleno.ObleNoManager
import modules.app.core.databinding.DebugBinding
import modules.app.core.view.activity.debug.CompanionZoneClickListener
import modules.app.core.view.activity.debug.DialogButtonListeners
import modules.app.core.view.activity.debug.DialogCancelListeners
import modules.app.core.view.activity.debug.DialogCancelListeners2
import modules.app.core.view.activity.debug.EnvironmentSelectListener
import modules.app.core.view.activity.debug.PreRollZoneClickListener
import modules.app.core.viewmodel.activity.debug.DebugViewModel
import modules.framework.core.config.AppGlobals
import modules.framework.core.config.activity.BaseActivity
import modules.framework.core.context.ContextHolder
import modules.framework.core.debug.DebugHelper

class DebugActivity : BaseActivity(), DebugViewModel.DebugListener {
	lateinit var binding: DebugBinding
	lateinit var viewModel: DebugViewModel
	/**
	 * Starts at 3, the "Disable Obleno" entry, and stays there unless onCreate finds a name equal
	 * to the view model's state.
	 */
	var selectedEnvIndex = 3
	/**
	 * An item's position here is its index in the single-choice dialog, so reordering these
	 * changes which entry selectedEnvIndex points to.
	 */
	val environments = arrayOf(
		"Production"
		, "Obleno Sample"
		, "Mediawork Test"
		, "Disable Obleno"
	)
	
	companion object {
		const val DEFAULT_INDEX = 0
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		// Super
		super.onCreate(savedInstanceState)
		// Only when debug settings are enabled
		if (!AppGlobals.debugEnabled) return
		// Layout
		binding = DataBindingUtil.setContentView(this, R.layout.activity_debug)
		// View Model
		viewModel = ViewModelProvider(this).get(DebugViewModel::class.java)
		viewModel.view = this
		// Bind
		bindViewModel(viewModel)
		// Set Environment
		viewModel.setEnvironment(ObleNoManager.getEnvironment())
		// Lifecycle Owner
		binding.lifecycleOwner = this
		// Set Up Toolbar
		setSupportActionBar(binding.toolbar)
		supportActionBar?.n(true)
		supportActionBar?.o(true)
		supportActionBar?.q("Debug Settings")
		// Set Index
		for (i in environments.indices) if (environments[i].equals(viewModel.state.d()))
			selectedEnvIndex = i
	}
	
	/**
	 * Returning true after onBackPressed makes the toolbar's up arrow act like the Back key.
	 */
	override fun onSupportNavigateUp(): Boolean {
		onBackPressed()
		return true
	}
	
	override fun bindViewModel(vm: DebugViewModel) {
		binding.setViewModel(vm)
	}
	
	override fun showEnvironmentDialog() {
		val builder = AlertDialog.Builder(this)
		// Create Dialog
		builder.setTitle("Choose an Environment")
		// The dialog opens with selectedEnvIndex checked, and item clicks go to
		// EnvironmentSelectListener, which is given this activity.
		builder.setSingleChoiceItems(environments, selectedEnvIndex, EnvironmentSelectListener(this))
		builder.setNegativeButton("Cancel", DialogButtonListeners.INSTANCE)
		val dialog = builder.create()
		// Show Dialog
		dialog.show()
	}
	
	override fun showPreRollZoneDialog() {
		val builder = AlertDialog.Builder(this)
		// Create Dialog
		builder.setTitle("Pre-roll Zone ID")
		val editText = EditText(this)
		// Asks for a numeric keyboard. The same EditText is handed to PreRollZoneClickListener so
		// the OK handler can reach what was typed.
		editText.inputType = InputType.TYPE_CLASS_NUMBER
		builder.setView(editText)
		builder.setPositiveButton("OK", PreRollZoneClickListener(this, editText))
		builder.setNegativeButton("Cancel", DialogCancelListeners2.INSTANCE)
		val dialog = builder.create()
		// Show Dialog
		dialog.show()
	}
	
	override fun showCompanionZoneDialog() {
		val builder = AlertDialog.Builder(this)
		// Create Dialog
		builder.setTitle("Companion Zone ID")
		val editText = EditText(this)
		editText.inputType = InputType.TYPE_CLASS_NUMBER
		builder.setView(editText)
		// Same layout as the pre-roll dialog, but with the companion listener and a different
		// cancel listener instance.
		builder.setPositiveButton("OK", CompanionZoneClickListener(this, editText))
		builder.setNegativeButton("Cancel", DialogCancelListeners.INSTANCE)
		val dialog = builder.create()
		// Show Dialog
		dialog.show()
	}
	
	override fun clearAdCache() {
		// The cache is cleared only while ContextHolder holds a context; otherwise this callback
		// does nothing.
		if (ContextHolder.context.get() != null)
			DebugHelper.instance.clearCache()
	}
	
	override fun restartApp() {
		val packageManager = packageManager
		val intent = packageManager.getLaunchIntentForPackage(packageName)
		val mainIntent = Intent.makeRestartActivityTask(intent?.component)
		startActivity(mainIntent)
		// The process exits right after startActivity, so the restarted task begins in a new
		// process and in-memory state is rebuilt.
		Runtime.getRuntime().exit(0)
	}
}
