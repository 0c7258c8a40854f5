/*
 * Runs the full-screen player: onCreate builds a PlayerViewModel, links it to the shared
 * MediaPlayer and to the StationRepo, PodcastRepo and OnAirRepo live data, and registers this
 * activity as the view that the model calls back for contact actions, downloads, casting and the
 * bottom sheet. Whether the content is a podcast is decided once, from the player's current
 * content, and that flag picks the sheet rows, the analytics events and the thumb icon tint. The
 * contact handlers record lastContactAction before logGetInTouchAnalytics reads it. The binding
 * must exist before setupCastButton and bindViewModel run, since both use it.
 */
package com.valralor.therock.view.activity.player

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.valralor.therock.R
import com.valralor.therock.model.obleno.ObleNoManager
import com.valralor.therock.model.analytics.AnalyticsRepo
import com.valralor.therock.model.analytics.Properties
import com.valralor.therock.model.onair.OnAirRepo
import com.valralor.therock.model.podcast.PodcastItem
import com.valralor.therock.model.podcast.PodcastRepo
import com.valralor.therock.model.station.StationRepo
import com.valralor.therock.model.user.UserRepo
import com.valralor.therock.model.utils.ConnectivityUtils
import com.valralor.therock.model.utils.MWViewUtils
import com.valralor.therock.view.activity.settingsalarm.SettingsAlarmActivity
import com.valralor.therock.view.activity.sleeptimer.SleepTimerActivity
import com.valralor.therock.view.activity.web.WebActivity
import lib.app.core.databinding.ActivityPlayerBinding
import lib.app.core.state.PlayerState
import lib.app.core.view.activity.base.BaseActivity
import lib.app.core.view.bottomsheet.BottomSheetController
import lib.app.core.viewmodel.activity.player.PlayerViewModel
import lib.media.core.cast.manager.utils.CastUtils
import lib.media.core.download.DownloadManager2
import lib.media.core.model.download.DownloadRequest
import lib.media.core.player.MediaPlayer

class PlayerActivity : BaseActivity(), PlayerViewModel.View {

    private lateinit var viewModel: PlayerViewModel
    private lateinit var binding: ActivityPlayerBinding
    /**
     * Stays null until onCreate builds it. Every use is a safe call, so a callback that arrives
     * earlier does nothing to the sheet.
     */
    private var bottomSheet: BottomSheetController? = null
    /**
     * Set only by callStudio (when permission is granted), openWebsite, sendText and openFacebook.
     * It is never cleared, so later sleep-timer, alarm, share or subscription events report
     * whichever of these actions ran last.
     */
    private var lastContactAction: String? = null

    override fun bindViewModel(vm: PlayerViewModel) {
        binding.viewModel = vm
    }

    // PlayerViewModel.View overrides ---------------------------------------------------------------------------------------------------------------

    override fun openSleepTimer() {
        bottomSheet?.hide()
        val intent = Intent(this, SleepTimerActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
        logGetInTouchAnalytics()
    }

    override fun callStudio() {
        // When the permission is missing, this call only asks for it and dials nothing. The sheet
        // is still hidden and the analytics are logged, with lastContactAction left at its earlier
        // value.
        if (ContextCompat.checkSelfPermission(this,  PERMISSION_CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is not granted
            ActivityCompat.requestPermissions(this, arrayOf(PERMISSION_CALL_PHONE), REQUEST_FOR_CALL_PHONE_PERMISSION)
        } else {
            lastContactAction = "call"
            // ACTION_CALL needs the CALL_PHONE permission at run time. The catch keeps a
            // SecurityException from crashing the player if the permission is withdrawn between
            // the check and the start.
            try {
                // If no station is playing, nothing is dialled and no toast is shown. The sheet is
                // still hidden and the event is still logged below.
                StationRepo.playingStation.value?.let {
                    if(!it.studioPhone.isNullOrEmpty()) {
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:" + it.studioPhone)
                        startActivity(intent)
                    }else MWViewUtils.showToast(this, R.string.player_error_no_phone)
                }
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
        bottomSheet?.hide()
        logGetInTouchAnalytics()
    }

    override fun openWebsite() {
        lastContactAction = "website"
        StationRepo.playingStation.value?.let {
            if(!it.websiteUrl.isNullOrEmpty()) {
                val intent = Intent(this, WebActivity::class.java)
                val bundle = Bundle()
                // WebActivity reads the URL from this extra key, so the key must match on both
                // sides.
                bundle.putString("INTENT_EXTRA_WEBVIEW_URL", it.websiteUrl)
                intent.putExtras(bundle)
                startActivity(intent)
            }else MWViewUtils.showToast(this, R.string.player_error_no_web)
        }
        bottomSheet?.hide()
        logGetInTouchAnalytics()
    }

    override fun sendText() {
        lastContactAction = "text"
        StationRepo.playingStation.value?.let {
            if(!it.smsNumber.isNullOrEmpty()) {
                val uri = "smsto:" + it.smsNumber
                val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(uri))
                // The prefix is put into the message body only when it is present. A missing or
                // empty prefix opens an empty message to the number.
                if(!it.smsPrefix.isNullOrEmpty()) smsIntent.putExtra("sms_body", it.smsPrefix)
                startActivity(smsIntent)
            }else MWViewUtils.showToast(this, R.string.player_error_no_sms)
        }
        bottomSheet?.hide()
        logGetInTouchAnalytics()
    }

    override fun openFacebook() {
        lastContactAction = "facebook"
        StationRepo.playingStation.value?.let {
            if(!it.facebookUrl.isNullOrEmpty()) {
                val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(it.facebookUrl))
                startActivity(webIntent)
            }else MWViewUtils.showToast(this, R.string.player_error_no_facebook)
        }
        bottomSheet?.hide()
        logGetInTouchAnalytics()
    }

    override fun closePlayer() {
        val properties = AnalyticsRepo.defaultProperties
        // The back key in onKeyDown logs this same event, so both ways out of the player are
        // counted alike.
        AnalyticsRepo.logActionAnalytics("player-close-full-screen", properties)
        finish()
    }

    override fun share(streamUrl: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, streamUrl)
        // The stream URL is both the shared text and the chooser's title. The result arrives under
        // REQUEST_CODE_SHARE.
        startActivityForResult(Intent.createChooser(shareIntent, streamUrl), REQUEST_CODE_SHARE)
        bottomSheet?.hide()
        logGetInTouchAnalytics()
    }

    override fun enqueueDownload(requestToBeEnqueued: DownloadRequest) {

        // True only when the preferences exist, the key is stored and its value is true. A missing
        // key or missing preferences give false or null, and both mean downloads are allowed on
        // any network.
        val downloadOnlyOnWifi = PlayerState.applicationCtx?.prefs?.let {
            it.contains("app_settings_downloads_wifi") && it.getBoolean("app_settings_downloads_wifi", true)
        }

        // With Wi-Fi-only set, mobile data shows a warning and Wi-Fi enqueues the download. If
        // neither network is connected, the request is dropped with no message.
        if (downloadOnlyOnWifi == true && ConnectivityUtils.isConnectedMobile(this))
            MWViewUtils.showAlertDialog(
                this,
                0,
                this.resources.getString(R.string.podcasts_dialog_title_not_wifi),
                this.resources.getString(R.string.podcasts_dialog_message_downloading_on_wifi),
                this.resources.getString(R.string.ok),
                null,
                null,
                null
            )
        else if (downloadOnlyOnWifi == true && ConnectivityUtils.isConnectedWifi(this)) {
            DownloadManager2.enqueue(requestToBeEnqueued, this)
        } else if (downloadOnlyOnWifi != true) {
            DownloadManager2.enqueue(requestToBeEnqueued, this)
        }
    }

    override fun showBottomSheet() {

        // Number of visible rows, used to size the sheet
        var positionNumber: Int
        // A podcast shows seven rows (cancel, sleep timer, alarm, share, subscribe and two
        // others), so positionNumber is set to 7 directly. The station contact rows are hidden.
        if(viewModel.isPodcast.value == true){
            viewModel.showCancelRow.value = true
            viewModel.showCallRow.value = false
            viewModel.showTextRow.value = false
            viewModel.showFacebookRow.value = false
            viewModel.showWebsiteRow.value = false
            viewModel.showSleepTimerRow.value = true
            viewModel.showAlarmRow.value = true
            viewModel.showShareRow.value = true

            // The label is read again each time the sheet opens, so it shows the state
            // toggleSubscription left after its last run.
            if(UserRepo.isShowSubscribed(viewModel.currentPodcast.value?.showId))
            {
                viewModel.subscribeLabel.value = getString(R.string.bottom_sheet_unsubscribe)
            }
            else
            {
                viewModel.subscribeLabel.value = getString(R.string.bottom_sheet_subscribe)
            }

            viewModel.showSubscribeRow.value = true
            positionNumber = 7
        }else{
            viewModel.showCancelRow.value = true
            // Each increment is placed before the row it counts. Tracing it: 2, plus 1 for a
            // website, then five more, gives 8 with a website and 7 without. The hidden subscribe
            // row is counted and the alarm row is not.
            positionNumber = 2
            if(!StationRepo.playingStation.value?.websiteUrl.isNullOrEmpty()){
                viewModel.showWebsiteRow.value = true
                positionNumber++
            }else viewModel.showWebsiteRow.value = false
            positionNumber++
            viewModel.showTextRow.value = true
            positionNumber++
            viewModel.showFacebookRow.value = true
            positionNumber++
            viewModel.showCallRow.value = true
            positionNumber++
            viewModel.showSubscribeRow.value = false
            positionNumber++
            viewModel.showSleepTimerRow.value = true
            positionNumber++
            viewModel.showAlarmRow.value = true
        }

        bottomSheet?.let {
            val rowHeight = resources.getDimensionPixelSize(R.dimen.default_bottom_row_height)
            // The sheet gets one row more than positionNumber counts. With 7 podcast rows and a 50
            // px row height, that is 8 × 50 = 400 px, which is set as the height in pixels.
            var sheetHeight = rowHeight * (positionNumber + 1)
            // Changes the existing layout params and assigns them back, so the new height is
            // applied to the sheet view.
            val newLayoutParams = it.sheetView.layoutParams
            newLayoutParams.height = sheetHeight
            it.sheetView.layoutParams = newLayoutParams
        }

        bottomSheet?.show()
    }

    override fun setupCastButton() {
        // The binding must already exist, so this can only run after setContentView in onCreate.
        val context = binding.btnMediaRoute.context
        val drawable = context?.let { CastUtils.getRemoteIndicatorDrawable(it) }
        binding.btnMediaRoute.setRemoteIndicatorDrawable(drawable)
        // Both calls are skipped when there is no application context or cast manager, and the
        // button then keeps only the drawable set above.
        PlayerState.applicationCtx?.castManager?.setMediaRouteButton(binding.btnMediaRoute)
        PlayerState.applicationCtx?.castManager?.refreshRouteButton()
        binding.btnMediaRoute.jumpDrawablesToCurrentState()
    }

    override fun showLoading(show: Boolean) {
        // INVISIBLE keeps the loading view's space in the layout, so hiding it does not shift the
        // other views.
        binding.loadingView.visibility = if(show) View.VISIBLE else View.INVISIBLE
    }

    override fun openAlarmSettings() {
        bottomSheet?.hide()
        val intent = Intent(this, SettingsAlarmActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_up, R.anim.no_anim)
        logGetInTouchAnalytics()
    }

    override fun toggleSubscription() {
        // The show ID may be null, and it is passed to UserRepo as it is for both the check and
        // the change.
        if(UserRepo.isShowSubscribed(viewModel.currentPodcast.value?.showId))
        {
            UserRepo.unsubscribeShow(viewModel.currentPodcast.value?.showId)
        }
        else
        {
            UserRepo.subscribeShow(viewModel.currentPodcast.value?.showId)
        }
        bottomSheet?.hide()
        logGetInTouchAnalytics()
    }

    // Private methods ------------------------------------------------------------------------------------------------------------------------------

    private fun logGetInTouchAnalytics() {
        // The content type is always sent as "radio", even for podcasts.
        val properties : Properties = AnalyticsRepo.defaultProperties

        // media properties..
        properties.putValue("content-type", "radio")

        // Station fields are added only when isPodcast is exactly false. A null flag skips them,
        // the same as a podcast.
        if(viewModel.isPodcast.value == false) {
            properties.putValue(
                "radio-brand",
                StationRepo.playingStation.value?.brandName
            )
            properties.putValue(
                "radio-channel",
                StationRepo.playingStation.value?.theTitle
            )
            properties.putValue(
                "channel-type",
                StationRepo.playingStation.value?.type
            )
        }
        // The current show and the last contact action are added only when present, so their keys
        // may be absent from the event.
        OnAirRepo.nowOnAir.value?.let {
            properties.putValue("radio-show", it.title)
        }
        this.lastContactAction?.let {
            properties.putValue("get-in-touch-action", it)
        }
        AnalyticsRepo.logActionAnalytics("get-in-touch", properties)
    }


    // Android override methods ---------------------------------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_player)
        // The view and player are set on the model before setupCastButton and bindViewModel are
        // called through viewModel.view. With that order in place, those calls reach this
        // activity.
        viewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        viewModel.view = this
        viewModel.player = MediaPlayer
        viewModel.companionBannerConfig = ObleNoManager.companionBannerConfig

        viewModel.view?.setupCastButton()
        viewModel.view?.bindViewModel(viewModel)

        PlayerState.applicationCtx?.castManager?.let {
            viewModel.castHelper.attach(it)
        }
        viewModel.playingStation = StationRepo.playingStation
        viewModel.currentPodcast = PodcastRepo.currentPlaying
        viewModel.nowPlaying = OnAirRepo.nowPlaying

        // Decided once here. The sheet layout, the thumb tint and the screen event all branch on
        // this value, and none of them reads it again from the player.
        viewModel.isPodcast.value = viewModel.player.currentContent is PodcastItem

        // Registers the view model as a listener on the shared player.
        viewModel.player.addListener(viewModel)
        // Stays null when no station is playing, which leaves the favourite state unset.
        viewModel.isFavourite.value = StationRepo.playingStation.value?.theId?.let { UserRepo.isStationFavourited(it)}
        viewModel.playerBinder.bind(viewModel.player.currentContent, player = viewModel.player, adManager = ObleNoManager)

        // The key joins the now-playing title, the artist and the station ID. For example "Song",
        // "Band" and 5 give RATINGS_Song_Band_STATION_5. Null parts join as the text "null".
        val isRatingAvail = PlayerState.applicationCtx?.prefs?.contains("RATINGS_" + viewModel.nowPlaying.value?.title + "_" + viewModel.nowPlaying.value?.artist + "_STATION_" + viewModel.playingStation.value?.theId) ?: false
            if(isRatingAvail) {
            // A stored true selects thumbs up and a stored false selects thumbs down. A missing
            // key selects neither.
            if (PlayerState.applicationCtx?.prefs?.getBoolean("RATINGS_" + viewModel.nowPlaying.value?.title + "_" + viewModel.nowPlaying.value?.artist + "_STATION_" + viewModel.playingStation.value?.theId, false) == true) {
                viewModel.thumbUpSelected.value = true
            } else viewModel.thumbDownSelected.value = true
        }

        // Data-bound views follow the view model's live data only once a lifecycle owner is set.
        binding.lifecycleOwner = this
        setStatusBarColor("#00000000", false)

        // Built after the binding so that it can receive the sheet layout and its background view.
        bottomSheet = BottomSheetController(this, binding.lytPlayerBottomSheet, binding.lytPlayerBottomSheetBackground)

        if(viewModel.isPodcast.value == false) {

            var thumbup = resources.getDrawable(R.drawable.rova_icon_player_thumbup_unselected)
            var thumbdown = resources.getDrawable(R.drawable.rova_icon_player_thumbdown_unselected)

            if (thumbup != null)
                DrawableCompat.setTint(
                    thumbup,
                    ContextCompat.getColor(this, R.color.colorPrimaryDark)
                )
            if (thumbdown != null)
                DrawableCompat.setTint(
                    thumbdown,
                    ContextCompat.getColor(this, R.color.colorPrimaryDark)
                )

            // The images are replaced only when both drawables loaded, so the two thumbs are never
            // tinted differently.
            if (thumbup != null && thumbdown != null) {
                binding.imgThumbUp.setImageDrawable(thumbup)
                binding.imgThumbDown.setImageDrawable(thumbdown)
            }
        }

        if(viewModel.isPodcast.value == true) {
            // Log player analytics
            var properties: Properties = AnalyticsRepo.defaultProperties
            properties.putValue("podcast", PodcastRepo.currentPlaying.value?.showName)
            properties.putValue("podcast-episode", PodcastRepo.currentPlaying.value?.theTitle)
            // The screen event name carries the escaped show name, so each podcast show gets its
            // own player-podcast event.
            var analyticsKey = String.format("player-podcast-%1\$s", AnalyticsRepo.escapeAlphaNumericCharacters(PodcastRepo.currentPlaying.value?.showName))
            AnalyticsRepo.logScreenAnalytics(analyticsKey, properties)
        } else {
            // Log player analytics
            var properties: Properties = AnalyticsRepo.defaultProperties
            properties.putValue("radio-brand", StationRepo.playingStation.value?.brandName)
            properties.putValue("radio-channel", StationRepo.playingStation.value?.theTitle)
            if(OnAirRepo.nowOnAir.value != null) {
                Log.i("RADIO_APP", "currentOnAirShow "+OnAirRepo.nowOnAir.value!!.title)
                properties.putValue("radio-show", OnAirRepo.nowOnAir.value!!.title)
            }
            properties.putValue("channel-type", StationRepo.playingStation.value?.type)
            // For radio, the event name is built from the escaped station ID, not from the
            // station's title.
            val analyticsKey = String.format("player-radio-%1\$s", AnalyticsRepo.escapeAlphaNumericCharacters(StationRepo.playingStation.value?.theId))
            AnalyticsRepo.logScreenAnalytics(analyticsKey, properties)
        }

        // Logged on every open, in addition to the podcast or radio screen event above.
        AnalyticsRepo.logActionAnalytics("player-open-full-screen", AnalyticsRepo.defaultProperties)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the sheet open, back only hides it and returns early. This skips
            // super.onKeyDown and the close event logged below.
            if(bottomSheet?.isShowing() == true) {
                bottomSheet?.hide()
                return false
            }
        }

        // This close event is logged only for the back key.
        val properties = AnalyticsRepo.defaultProperties
        if (keyCode == KeyEvent.KEYCODE_BACK) AnalyticsRepo.logActionAnalytics("player-close-full-screen", properties)

        // call to super
        return super.onKeyDown(keyCode, event)
    }

    override fun showGeoblockedMessage() {
        // Uses the shorter showAlertDialog overload, with only a message and an OK button.
        MWViewUtils.showAlertDialog(
            this,
            null,
            this.getString(R.string.geoblocked_station_message),
            this.getString(R.string.ok),
            null,
            null
        )
    }

    override fun hideBottomSheet() {
        bottomSheet?.hide()
    }

    companion object {
        private const val PERMISSION_CALL_PHONE = "android.permission.CALL_PHONE"
        /**
         * This request code is passed to requestPermissions in callStudio, so any result for the
         * call permission comes back under it.
         */
        private const val REQUEST_FOR_CALL_PHONE_PERMISSION = 1002
        private const val REQUEST_CODE_SHARE = 1003
    }
}
