/*
 * Runs the app's startup screen and then sends the user to home or login. onStart sets
 * pendingInit, and the next onResume does one pass of setup. That pass stores any notification or
 * dynamic-link extras on the IntroViewModel, passes it the intro video and device info, and
 * schedules a timeout. It then starts StartupHelper and resolves a dynamic link from the launch
 * intent. onCreate registers the activity as viewModel.view, which exposes the
 * IntroViewModelListener callbacks for routing, the error dialog and location requests.
 */
package com.valralor.therock.view.activity.intro

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.valralor.therock.R
import com.valralor.therock.model.location.RovaLocationManager
import com.valralor.therock.model.startup.StartupHelper
import com.valralor.therock.model.user.UserRepo
import com.valralor.therock.view.activity.home.HomeActivity
import shared.afb.sdk.auth.LoginNavigator
import shared.afb.sdk.base.AppGlobals
import shared.afb.sdk.base.activity.BaseViewModelActivity
import shared.afb.sdk.player.MediaPlayer
import shared.afb.sdk.support.logging.Logger
import shared.afb.sdk.util.getDeviceInfo
import shared.afb.sdk.util.logDebug
import shared.afb.sdk.util.logInfo
import shared.station.app.App
import shared.station.app.databinding.IntroActivityBinding
import shared.station.app.presentation.viewmodel.intro.DynamicLinkFailureListener
import shared.station.app.presentation.viewmodel.intro.DynamicLinkSuccessListener
import shared.station.app.presentation.viewmodel.intro.IntentFailureListener
import shared.station.app.presentation.viewmodel.intro.IntentSuccessListener
import shared.station.app.presentation.viewmodel.intro.IntroViewModel
import shared.station.app.presentation.viewmodel.intro.IntroViewModel.IntroViewModelListener
import shared.station.app.presentation.viewmodel.intro.StartupCallbackImpl
import shared.station.app.presentation.viewmodel.intro.TimeoutTask
import shared.station.app.ui.activity.intro.StartupErrorClickListener

class IntroActivity : BaseViewModelActivity(), IntroViewModelListener {

    companion object {
        @JvmField
        val DEFAULT_FLAG: Int = 0
    }

    /**
     * Set in every onStart and cleared at the end of every onResume, so setup runs only on the
     * first resume after a start, not on a resume that follows a bare pause.
     */
    var pendingInit: Boolean = false
    /**
     * Both lateinit properties are assigned in onCreate, and reading either one earlier throws.
     */
    lateinit var binding: IntroActivityBinding
    lateinit var viewModel: IntroViewModel

    override fun bindViewModel(vm: IntroViewModel) {
        binding.viewModel = vm
    }

    override fun onResume() {
        super.onResume()
        if (pendingInit) {
            // The raw resource URI is built from the running package name and handed to the view
            // model.
            val videoUri = Uri.parse("android.resource://" + packageName + "/raw/white_intro_640_960")
            val launchIntent = intent
            // Extras of a notification or dynamic link that opened the app
            if (launchIntent.extras?.containsKey("stationId") == true) {
                val stationId = launchIntent.extras?.getString("stationId")
                if (stationId != null && stationId.isNotEmpty()) {
                    viewModel.logDebug("MEDIA_WORKS_FIREBASE", "Firebase notif stationId: " + stationId)
                    // The whole extras bundle is kept, not only the id.
                    viewModel.notificationExtras = launchIntent.extras
                }
            } else if (launchIntent.extras?.containsKey("podcastId") == true) {
                viewModel.logInfo("MEDIA_WORKS_FIREBASE", "NOTIFICATION PODCAST_ID")
                val podcastId = launchIntent.extras?.getString("podcastId")
                if (podcastId != null && podcastId.isNotEmpty()) {
                    viewModel.logDebug("MEDIA_WORKS_FIREBASE", "Firebase notif podcastId: " + podcastId)
                    viewModel.notificationExtras = launchIntent.extras
                }
            } else if (launchIntent.extras?.containsKey("launchUrl") == true) {
                viewModel.logInfo("MEDIA_WORKS_FIREBASE", "ROVA_NOTIFICATION_KEY_LAUNCH_URL")
                val launchUrl = launchIntent.extras?.getString("launchUrl")
                if (launchUrl != null && launchUrl.isNotEmpty()) {
                    viewModel.logDebug("MEDIA_WORKS_FIREBASE", "Firebase notif url: " + launchUrl)
                    viewModel.notificationExtras = launchIntent.extras
                }
            } else if (launchIntent.extras?.containsKey("dynamicLinkUrl") == true) {
                viewModel.logInfo("MEDIA_WORKS_FIREBASE", "ROVA_NOTIFICATION_KEY_LAUNCH_URL")
                val dynamicLinkUrl = launchIntent.extras?.getString("dynamicLinkUrl")
                // Firebase resolves the link asynchronously, and the listener objects pass the
                // result to the view model.
                FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(dynamicLinkUrl))
                    .addOnSuccessListener(DynamicLinkSuccessListener(viewModel))
                    .addOnFailureListener(DynamicLinkFailureListener(viewModel))
                if (dynamicLinkUrl != null && dynamicLinkUrl.isNotEmpty()) {
                    viewModel.logDebug("MEDIA_WORKS_FIREBASE", "Firebase notif url: " + dynamicLinkUrl)
                    // The URL is repackaged under "launchUrl", so this case ends up with the same
                    // extras shape as the launchUrl branch.
                    viewModel.notificationExtras = Bundle().apply { putString("launchUrl", dynamicLinkUrl) }
                }
            } else {
                // With no recognised key, any extras kept from an earlier start are cleared.
                viewModel.notificationExtras = null
            }

            val appConfig = App.config
            val core = AppGlobals
            val player = MediaPlayer
            val deviceInfo = getDeviceInfo()
            viewModel.logDebug("init()")
            viewModel.videoUri = videoUri
            viewModel.deviceInfo = deviceInfo
            // The 7000 ms timeout is scheduled on the view model's timer before startup begins.
            viewModel.startupTimer.schedule(TimeoutTask(viewModel), 7000L)
            viewModel.logDebug("startUp()")
            // With no App.config, StartupHelper is not called and the scheduled timeout task
            // remains pending.
            if (appConfig != null) {
                StartupHelper.startup(StartupCallbackImpl(viewModel), core, player, appConfig)
            }
            // This second lookup runs on the launch intent itself, separately from the
            // dynamicLinkUrl extra handled above.
            FirebaseDynamicLinks.getInstance().getDynamicLink(launchIntent)
                .addOnSuccessListener(IntentSuccessListener(viewModel))
                .addOnFailureListener(IntentFailureListener(viewModel))
            (viewModel.view as IntroViewModelListener?)?.bindViewModel(viewModel)
        }
        // Cleared on every resume, whether or not setup ran.
        pendingInit = false
    }

    override fun onStart() {
        super.onStart()
        pendingInit = true
    }

    override fun onStartupRouting(bundle: Bundle?) {
        // Login state alone chooses the destination.
        if (UserRepo.isLoggedIn()) {
            //Intent to home but with a startup has happened flag.
            val intent = Intent(this, HomeActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            // True only when the view model's status equals ALREADY_INITIALISED.
            intent.putExtra(
                "INETNT_ALREADY_INITIALISED",
                viewModel.status == StartupHelper.StartupCallback.Status.ALREADY_INITIALISED
            )
            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from home cannot return
            // here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else {
            // Each step of the chain is a safe call, so a null config or null prefs skips the flag
            // without error.
            App.config?.prefs?.edit()?.putBoolean("login_coming_from_intro", true)?.apply()
            LoginNavigator.getInstance().openLogin(true, null)
        }
        // Finishing happens on both paths.
        finish()
    }

    override fun showStartupError() {
        try {
            AlertDialog.Builder(this)
                .setTitle(R.string.startup_error_dialog_title)
                .setMessage(R.string.startup_error_dialog_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, StartupErrorClickListener(this))
                .create().show()
        } catch (e: Exception) {
            // A failure to show is logged only if it carries a localized message; otherwise it is
            // dropped.
            e.localizedMessage?.let {
                Logger.e(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the view model is attached, since onResume and
        // bindViewModel write into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro)
        viewModel = ViewModelProvider(this).get(IntroViewModel::class.java)
        viewModel.view = this
        // Setting the lifecycle owner lets LiveData-backed bindings in the layout refresh.
        binding.lifecycleOwner = this
        binding.animation.start()
        j.x.b.b0(applicationContext)
    }

    override fun requestLocation() {
        // Passes this activity to the location manager.
        RovaLocationManager.requestCurrentLocation(this)
    }
}
