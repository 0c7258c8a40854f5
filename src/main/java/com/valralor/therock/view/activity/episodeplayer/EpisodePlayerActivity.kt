/*
 * Hosts the full-screen episode player. onCreate binds the view model, hands it the shared cast
 * controller from PlayerState when there is one, and sets up a tabbed pager over
 * EpisodePagerAdapter. updateCastButton gives the media route button its remote indicator drawable
 * and registers the button with that same controller. Closing through onClose or the Back key logs
 * the same "player-close-full-screen" action event.
 */
package com.valralor.therock.view.activity.episodeplayer

import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.valralor.therock.R
import com.valralor.therock.model.analytics.AnalyticsRepo
import modules.app.core.PlayerState
import modules.app.core.databinding.EpisodePlayerBinding
import modules.app.core.view.activity.base.BaseActivity
import modules.app.core.view.adapter.EpisodePagerAdapter
import modules.app.core.viewmodel.activity.episodeplayer.EpisodePlayerViewModel
import modules.framework.core.cast.controller.util.CastUtils

class EpisodePlayerActivity : BaseActivity(), EpisodePlayerViewModel.EpisodePlayerListener {
	lateinit var binding: EpisodePlayerBinding
	lateinit var viewModel: EpisodePlayerViewModel
	
	override fun onCreate(savedInstanceState: Bundle?) {
		// Super
		super.onCreate(savedInstanceState)
		// Layout
		binding = DataBindingUtil.setContentView(this, R.layout.activity_episode_player)
		// View Model
		viewModel = ViewModelProvider(this).get(EpisodePlayerViewModel::class.java)
		viewModel.view = this
		// Current Cast Controller
		val playerState = PlayerState.instance
		val controller = playerState?.castController
		// Runs before the view model is bound and before castState gets the controller. It reads
		// PlayerState itself instead of using the local controller.
		updateCastButton()
		(viewModel.view as EpisodePlayerViewModel.EpisodePlayerListener?)?.bindViewModel(viewModel)
		// Check Cast Controller
		if (controller != null) viewModel.castState.setController(controller)
		// Lifecycle Owner
		binding.lifecycleOwner = this
		// Set Status Bar Color
		setStatusBarColor("#00000000", false)
		// View Pager Setup
		val pagerAdapter = EpisodePagerAdapter(supportFragmentManager)
		binding.viewPager.adapter = pagerAdapter
		binding.viewPager.A(0, false)
		binding.tabs.setupWithViewPager(binding.viewPager)
		// A limit of 2 keeps up to two pages on each side of the current one alive.
		binding.viewPager.offscreenPageLimit = 2
	}
	
	override fun bindViewModel(vm: EpisodePlayerViewModel) {
		binding.setViewModel(vm)
	}
	
	override fun updateCastButton() {
		val castButton = binding.mediaRouteButton
		val context = castButton.context
		// With no context the drawable is null, and that null is passed to
		// setRemoteIndicatorDrawable.
		val drawable = if (context != null) CastUtils.createRemoteIndicatorDrawable(context) else null
		castButton.setRemoteIndicatorDrawable(drawable)
		// Both calls are skipped when PlayerState has no instance or no cast controller.
		PlayerState.instance?.castController?.addMediaRouteButton(castButton)
		PlayerState.instance?.castController?.refreshButtons()
		// Skips any state-change animation, so the new indicator shows at once.
		castButton.jumpDrawablesToCurrentState()
	}
	
	override fun onClose() {
		// Analytics
		AnalyticsRepo.logActionAnalytics("player-close-full-screen", AnalyticsRepo.getDefaultProperties())
		// Finish
		finish()
	}
	
	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean { // Analytics
		// Only the Back key is logged. Every key, Back included, still goes to super, so this
		// override never changes the result.
		if (keyCode == KeyEvent.KEYCODE_BACK) AnalyticsRepo.logActionAnalytics("player-close-full-screen", AnalyticsRepo.getDefaultProperties())
		return super.onKeyDown(keyCode, event)
	}
}
