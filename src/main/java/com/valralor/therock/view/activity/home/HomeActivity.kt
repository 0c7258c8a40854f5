/*
 * Hosts the main screen: a five-tab bottom navigation whose tab fragments come from
 * TabFragmentFactory through a lazily built HomeNavigator, plus a loading indicator, a bottom
 * sheet and several dialogs. HomeViewModel drives the screen through the HomeView callbacks, such
 * as openPlayer, shareCurrentItem and showNewVersionDialog, once onCreate has connected the view
 * model to this activity and to MediaPlayer. binding and viewModel are lateinit and are assigned
 * in onCreate only when AppGlobals.initialized is true, and every member that reads them depends
 * on that. Shared preferences from appConfig decide auto-play, Wi-Fi-only downloads, the location
 * notice and the one-time digital ad sheet.
 */
package com.valralor.therock.view.activity.home

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.valralor.therock.R
import com.valralor.therock.model.obleno.ObleNoManager
import com.valralor.therock.model.alarm.AlarmRepo
import com.valralor.therock.model.onair.NowPlayingItem
import com.valralor.therock.model.podcast.PodcastItem
import com.valralor.therock.model.remoteconfig.RemoteConfigHelper
import com.valralor.therock.model.station.StationItem
import com.valralor.therock.model.station.StationRepo
import com.valralor.therock.model.user.UserRepo
import com.valralor.therock.model.utils.ConnectivityUtils
import com.valralor.therock.model.utils.MWViewUtils
import com.valralor.therock.view.activity.episodeplayer.EpisodePlayerActivity
import com.valralor.therock.view.activity.player.PlayerActivity
import lib.app.core.appConfig
import lib.app.core.databinding.ActivityHomeBinding
import lib.app.core.ui.activity.base.BaseActivity
import lib.app.core.ui.activity.home.BottomNavAdapter
import lib.app.core.ui.activity.home.InsetsListener
import lib.app.core.ui.activity.home.NavItemCallbacks
import lib.app.core.ui.activity.home.NavReselectedListener
import lib.app.core.ui.activity.home.NavSelectedListener
import lib.app.core.ui.activity.home.NavSelectionHandler
import lib.app.core.ui.activity.home.NewVersionListener
import lib.app.core.ui.fragment.station.PlayingStationFragment
import lib.app.core.ui.fragment.digital.DigitalAdSheet
import lib.app.core.ui.fragment.region.ConfirmDialogAction
import lib.app.core.ui.widget.BottomSheetController
import lib.app.core.viewmodel.activity.home.HomeViewModel
import lib.ext.playback.playStation
import lib.shared.core.domain.presenter.navigation.base.NavPresenter
import lib.shared.core.domain.download.DownloadRequest
import lib.shared.core.app.AppGlobals
import lib.shared.core.download.DownloadManager
import lib.shared.core.navigator.HomeNavigator
import lib.shared.core.navigator.lazyNavigator
import lib.shared.core.ui.common.dialog.download.DownloadDialog
import lib.shared.core.player.MediaPlayer
import lib.shared.core.util.logError

class HomeActivity : BaseActivity(), HomeViewModel.HomeView, NavPresenter.Host,
    DownloadDialog.PlayerCallbacks,
    DialogInterface.OnClickListener {

    companion object {
        /**
         * Listed in the same order as the positions 0 to 4 that TabFragmentFactory maps, and the
         * array size of 5 is the tab count passed to lazyNavigator.
         */
        private val BOTTOM_NAV_ITEM_IDS = intArrayOf(
            R.id.bottom_navigation_action_radio,
            R.id.bottom_navigation_action_podcasts,
            R.id.bottom_navigation_action_my_rova,
            R.id.bottom_navigation_action_search,
            R.id.bottom_navigation_action_settings
        )
    }

    private lateinit var binding: ActivityHomeBinding
    private lateinit var viewModel: HomeViewModel
    private var bottomSheet: BottomSheetController? = null
    /**
     * Set by setPendingContent and read by shareCurrentItem; while it is null, sharing does
     * nothing.
     */
    private var pendingContent: Any? = null
    /**
     * Created on first access with one slot per bottom navigation item; fragments are placed in
     * root_container and built per position by TabFragmentFactory.
     */
    private val navPresenter: HomeNavigator by lazyNavigator(
        BOTTOM_NAV_ITEM_IDS.size,
        R.id.root_container,
        TabFragmentFactory
    )

    override val presenter: NavPresenter get() = navPresenter

    /**
     * Enqueues right away unless the Wi-Fi-only preference is both present and true. In that case
     * a mobile connection shows a not-on-Wi-Fi alert instead of downloading, a Wi-Fi connection
     * enqueues, and any other state, such as no connection, does nothing.
     */
    override fun requestDownload(request: DownloadRequest) {
        // contains() is checked first, so a missing key counts as off even though getBoolean
        // defaults to true; a null appConfig or prefs also takes the else branch.
        if (true == appConfig?.prefs?.run {
                contains("app_settings_downloads_wifi")
                        && getBoolean("app_settings_downloads_wifi", true)
            }) {
            // Mobile is tested before Wi-Fi, so when both report connected the alert is shown.
            if (ConnectivityUtils.isConnectedMobile(this)) {
                MWViewUtils.showAlertDialog(
                    this,
                    0,
                    resources.getString(R.string.podcasts_dialog_title_not_wifi),
                    resources.getString(R.string.podcasts_dialog_message_downloading_on_wifi),
                    resources.getString(R.string.ok), null, null, null
                )
            } else if (ConnectivityUtils.isConnectedWifi(this)) {
                DownloadManager.enqueue(request, this)
            }
        } else {
            DownloadManager.enqueue(request, this)
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the indicator's layout space reserved.
     */
    override fun setLoadingVisible(visible: Boolean) {
        binding.loadingIndicator.visibility =
            if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun bindViewModel(vm: HomeViewModel) {
        binding.viewModel = vm
    }

    /**
     * headline and actionLabel are the view-model values the layout shows, while content is kept
     * here for shareCurrentItem to act on.
     */
    fun setPendingContent(headline: String?, buttonText: String, content: Any?) {
        viewModel.headline.value = headline
        viewModel.actionLabel.value = buttonText
        pendingContent = content
    }

    /**
     * Podcast items open EpisodePlayerActivity; any other item, including a null current item,
     * opens PlayerActivity.
     */
    override fun openPlayer() {
        when (MediaPlayer.currentItem) {
            is PodcastItem -> startActivity(
                Intent(
                    this, EpisodePlayerActivity::class.java
                )
            )
            else -> startActivity(
                Intent(this, PlayerActivity::class.java)
            )
        }
    }

    /**
     * Navigates only when the current item is a station, and passes StationRepo.playingStation's
     * value rather than the current item itself.
     */
    override fun openPlayingStation() {
        when (MediaPlayer.currentItem) {
            is StationItem -> navPresenter.navigate(
                PlayingStationFragment.newInstance(StationRepo.playingStation.value)
            )
        }
    }

    /**
     * A PodcastItem opens a download dialog for that podcast and hides the bottom sheet, a
     * NowPlayingItem builds and shares a text message, and any other value, including null, does
     * nothing.
     */
    override fun shareCurrentItem() {
        when (val item = pendingContent) {
            is PodcastItem -> {
                DownloadDialog().apply {
                    configure(
                        "Download",
                        podcast = item,
                        episode = null,
                        player = MediaPlayer,
                        downloadManager = DownloadManager
                    )
                    // Routes the dialog's player callbacks back to this activity, which implements
                    // DownloadDialog.PlayerCallbacks.
                    callbacks = this@HomeActivity
                    show()
                }.also {
                    bottomSheet?.hide()
                }
            }
            is NowPlayingItem -> {
                Log.i("MEDIA_WORKS", "onShareClickListener")

                var message = "Wow, they have been playing "
                message += item.artist
                message += " - "
                message += item.title
                message += " on "
                message += StationRepo.selectedStation.value?.sortName
                message += ". I love this song."

                MWViewUtils.share(this, message)
            }
        }
    }

    override fun showGeoblockedDialog() {
        MWViewUtils.showAlertDialog(
            this,
            null,
            getString(R.string.geoblocked_station_message),
            getString(R.string.ok),
            null,
            null
        )
    }

    /**
     * Receives clicks from the location notice shown in onCreate, where this activity is passed as
     * the listener; which is ignored, so every click delivered here navigates to
     * ConfirmDialogAction.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        navPresenter.navigate(ConfirmDialogAction())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered ahead of the early return, so it is in place whatever happens next; back goes
        // to the navigator first, and the activity finishes only when handleBack reports that
        // nothing was handled.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(!navPresenter.handleBack()) {
                    finish()
                }
            }
        })
        // Without initialized globals, setup stops here and binding and viewModel stay unassigned.
        if (!AppGlobals.initialized) {
            return
        }

        binding = DataBindingUtil.setContentView<ActivityHomeBinding>(this, R.layout.activity_home)
        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        // The view model takes this activity as its view, listens to MediaPlayer both through
        // stateListener and as a registered listener, and then binds itself to the layout through
        // bindViewModel.
        viewModel.apply {
            view = this@HomeActivity
            stateListener.startListening(MediaPlayer, this)
            MediaPlayer.addListener(this)
            AlarmRepo.init()

            companionBanner = ObleNoManager.companionBannerConfig

            view?.bindViewModel(this)
        }
        binding.lifecycleOwner = this@HomeActivity
        UserRepo.refreshMyRova()

        // Auto-play, which is on when the key is missing, resumes the playing station only when
        // the launching intent has no stationId extra and its already-initialised flag is not
        // true, so an explicit station request is not replaced.
        if (true == appConfig?.prefs?.getBoolean("app_settings_auto_play", true)
            && intent?.extras?.containsKey("stationId") != true &&
            intent?.extras?.getBoolean("INETNT_ALREADY_INITIALISED") != true) {
                StationRepo.playingStation.value?.let { it.playStation() }
        }

        // Set navigation bar
        binding.bottomNavigation.let {
            navPresenter.bottomNavAdapter = BottomNavAdapter(it)
            navPresenter.navItemCallbacks = NavItemCallbacks
            navPresenter.selectionHandler = NavSelectionHandler
            // Only tabs whose lifecycle is already at least RESUMED get the selection handler
            // here.
            navPresenter.tabs.onEach { tab ->
                if (tab.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    tab.tabNavigator.selectionHandler = NavSelectionHandler
                }
            }

            it.setOnApplyWindowInsetsListener(InsetsListener)
            it.setOnNavigationItemSelectedListener(NavSelectedListener(this, it))
            it.setOnNavigationItemReselectedListener(NavReselectedListener(this))
        }

        binding.run {
            bottomSheet = BottomSheetController(
                this@HomeActivity,
                lytBottomSheet,
                lytBottomSheetBackground
            )
        }

        // When coarse location is denied and the show-decline flag is true, the notice is shown
        // once: the flag is cleared, the region preference is overwritten and the location setting
        // is switched off.
        appConfig?.context?.let { context ->
            when (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                PackageManager.PERMISSION_DENIED -> {
                    if (true == appConfig?.prefs?.getBoolean("settings_show_decline_location", false)) {
                        MWViewUtils.showAlertDialog(
                            this,
                            "rova",
                            "Your region is currently set to Auckland. You can change this in settings",
                            "Go to Settings",
                            "Close",
                            this
                        )
                        // Each line opens its own editor and applies its change separately.
                        appConfig?.prefs?.edit()?.putBoolean("settings_show_decline_location", false)?.apply()
                        appConfig?.prefs?.edit()?.putString("app_selected_region", "auckland")?.apply()
                        appConfig?.prefs?.edit()?.putBoolean("app_settings_location", false)?.apply()
                    }
                }
            }
        }

        // The sheet needs the remote flag to be true and the local shown flag to be false; it is
        // marked shown right away, so it appears only once until that preference is cleared, and a
        // null remoteConfig or prefs skips it.
        if (RemoteConfigHelper.remoteConfig?.getBoolean("digital_ad_insertion") == true) {

            if (appConfig?.prefs?.getBoolean("app_settings_shown_digital_bottom_sheet", false) == false) {
                val digitalSheet = DigitalAdSheet()
                digitalSheet.show(supportFragmentManager, digitalSheet.sheetTag)
                appConfig?.prefs?.edit()
                    ?.putBoolean("app_settings_shown_digital_bottom_sheet", true)
                    ?.apply()
            }

        }

        binding.apply {
            // Marks the radio tab, position 0, as the selected tab at startup.
            navBar.radioTab.isSelected = true
        }
    }

    /**
     * While the bottom sheet is expanded, a back key press collapses it and returns false without
     * calling super; otherwise the default handling applies.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bottomSheet?.isExpanded() == true) {
                bottomSheet?.hide()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Reads the config again on every resume. For example, "448" shows the new-version dialog,
     * "447" does not, and a non-numeric value such as "abc" throws on toInt and is logged, so the
     * dialog can reappear on each resume while the condition holds.
     */
    override fun onResume() {
        super.onResume()
        viewModel.run {
            AppGlobals.configHolder?.configValues?.let { configValues ->
                if (configValues.has("app", "appVersionCode")) {
                    configValues.getString("app", "appVersionCode")?.let { versionCode ->
                        try {
                            if (versionCode.toInt() > 447) {
                                view?.showNewVersionDialog()
                            }
                        } catch (exception: Exception) {
                            logError("Something is wrong with versionCode in config: $exception")
                        }
                    }
                }
            }
        }
    }

    /**
     * setCancelable(false) blocks back and outside-tap dismissal, so the positive button handled
     * by NewVersionListener is the only way to leave it.
     */
    override fun showNewVersionDialog() {
        AlertDialog.Builder(this).run {
            setCancelable(false)
            setTitle(R.string.app_new_version_dialog_title)
            setMessage(R.string.app_new_version_dialog_message)
            setPositiveButton(
                R.string.app_new_version_dialog_ok_button,
                NewVersionListener(this@HomeActivity)
            )
            show()
        }
    }

    override fun hideBottomSheet() {
        bottomSheet?.hide()
    }
}
