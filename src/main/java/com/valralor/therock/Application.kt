/*
 * Boots the app in the application's onCreate by building configuration objects and publishing
 * them, in a fixed order, to process-wide singletons: DebugHelper, Downloader,
 * SourceConfigManager, AnalyticsConfigManager, PlayerState and SdkSettings. getInitConfig
 * separately supplies the sign-in flow's screens and factories. Several instances are shared
 * across configs: the lifecycle manager, the stream-select behaviour, the cast controller and
 * ConfigDefaults. The download config must be assigned before saved download metadata is read back
 * from the device. The analytics repo must be initialised and attached to MediaPlayer before the
 * analytics config and its initializers use it.
 */
package com.valralor.therock

import com.facebook.stetho.Stetho
import com.valralor.therock.model.analytics.AnalyticsRepo
import com.valralor.therock.model.closebehaviour.CloseBehaviour
import com.valralor.therock.model.streamselect.RovaStreamSelectBehaviour
import com.valralor.therock.model.user.FirebaseDatabaseManagerFactory
import com.valralor.therock.model.user.UserFactory
import com.valralor.therock.view.activity.home.HomeActivity
import com.valralor.therock.view.activity.intro.IntroActivity
import com.valralor.therock.view.activity.login.emailverif.MWEmailVerifActivity
import com.valralor.therock.view.activity.login.loginsignup.MWLoginSignUpActivity
import com.renvolia.framework.download.metadata.DownloadMetadata
import com.renvolia.framework.firebaseauth.AFBInitProvider
import com.renvolia.framework.lifecycle.AppLifecycleManager
import lib.events.AppEventsHelper
import lib.events.SdkSettings
import lib.events.internal.monitor.shield.CrashShield
import lib.events.logging.activation.AppActivator
import lib.framework.core.BaseApplication
import lib.framework.core.analytics.AnalyticsSettings
import lib.framework.core.analytics.config.AnalyticsConfig
import lib.framework.core.analytics.config.AnalyticsConfigManager
import lib.framework.core.auth.init.InitConfig
import lib.framework.core.cast.control.CastConfig
import lib.framework.core.cast.control.CastController
import lib.framework.core.common.download.types.ExecutionMode
import lib.framework.core.common.download.types.StorageType
import lib.framework.core.common.remote.RemoteConfigProvider
import lib.framework.core.common.settings.SettingsModule
import lib.framework.core.config.CoreConfig
import lib.framework.core.debug.DebugConfig
import lib.framework.core.debug.DebugHelper
import lib.framework.core.debug.DumpAppPlugin
import lib.framework.core.debug.callbacks.DebugCallbacks
import lib.framework.core.defaults.ConfigDefaults
import lib.framework.core.download.DownloadConfig
import lib.framework.core.download.Downloader
import lib.framework.core.download.settings.DownloadLimits
import lib.framework.core.download.settings.DownloadSettings
import lib.framework.core.feed.source.ConfigFeedHolder
import lib.framework.core.feed.source.ConfigFeedSource
import lib.framework.core.feed.source.FeedCredentials
import lib.framework.core.options.OptionsHolder
import lib.framework.core.playback.config.FallbackPlaybackConfig
import lib.framework.core.playback.config.PlaybackConfig
import lib.framework.core.playback.config.PlaybackSettings
import lib.framework.core.player.ApplicationCallbacks
import lib.framework.core.player.MediaPlayer
import lib.framework.core.player.MediaPlayerConfig
import lib.framework.core.player.deps.PlayerDependencies
import lib.framework.core.source.SourceConfig
import lib.framework.core.source.SourceConfigManager
import lib.framework.core.source.lifecycle.LifecycleSource
import lib.framework.core.source.lifecycle.SourceWrapper
import lib.framework.core.util.Logger
import lib.player.state.PlayerState
import java.io.FileInputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.util.Collections

/**
 * Acts as the platform Application and also as the config source that AFBInitProvider asks for its
 * sign-in setup.
 */
class Application : BaseApplication(), AFBInitProvider.ConfigProvider {
    /**
     * Builds a new InitConfig on each call, naming the login/sign-up, home and email-verification
     * activities and the user and database factories.
     */
    override fun getInitConfig(): InitConfig {
        return InitConfig().apply {
            loginActivityClass = MWLoginSignUpActivity::class.java
            homeActivityClass = HomeActivity::class.java
            emailVerifActivityClass = MWEmailVerifActivity::class.java
            // Set to the largest Int value, so no smaller deadline can be configured here.
            emailVerificationDeadline = Int.MAX_VALUE
            databaseManagerFactory = FirebaseDatabaseManagerFactory
            userFactory = UserFactory
        }
    }

    /**
     * Runs the whole startup chain; each stage below assigns a singleton that later stages or
     * other components read.
     */
    override fun onCreate() {
        super.onCreate()
        val closeBehaviour = CloseBehaviour()
        // Combines a feed name, a remote address, a bundled raw resource and feed credentials into
        // the source that CoreConfig's remote config reads.
        val configFeed = ConfigFeedSource(
            "ConfigFeed",
            "https://config.example/startup/android_config_5_4_5_release.xml",
            raw = R.raw.android_config_5_4_5_release,
            credentials = FeedCredentials(
                username = "feed-user",
                password = "YOUR_FEED_PASSWORD"
            )
        )
        val configDefaults = ConfigDefaults
        // The same ConfigDefaults object later becomes CoreConfig's only settings module.
        val debugConfig = DebugConfig(settings = configDefaults)
        // Published before DebugHelper's context is read, and the same instance is handed to
        // DumpAppPlugin below.
        DebugHelper.config = debugConfig
        val debugContext = DebugHelper.getContext()
        // Stetho is set up once, and only for dev and debug builds
        if (debugContext != null && !DebugHelper.initialized) {
            Logger.getVersionName(debugContext)
            Logger.getVersionCode(debugContext)
            // A missing BUILD_TYPE becomes "unknown", which matches neither check, so Stetho is
            // skipped.
            val buildType = Logger.getBuildConfigValue(debugContext, "BUILD_TYPE") ?: "unknown"
            // The value is read twice, so "dev" passes on the first check and "debug" on the
            // second; "release", for example, fails both and leaves isDebugBuild false.
            var isDebugBuild = buildType == "dev"
            if (!isDebugBuild) {
                Logger.getVersionName(debugContext)
                Logger.getVersionCode(debugContext)
                val otherBuildType = Logger.getBuildConfigValue(debugContext, "BUILD_TYPE") ?: "unknown"
                isDebugBuild = otherBuildType == "debug"
            }
            if (isDebugBuild) {
                Stetho.initialize(
                    Stetho.newInitializerBuilder(debugContext)
                        .enableDumpapp(DumpAppPlugin(debugContext, debugConfig))
                        .build()
                )
                // Set only after Stetho starts, so a build that is neither dev nor debug re-runs
                // these checks on any later onCreate.
                DebugHelper.initialized = true
            }
        }
        val lifecycleManager = AppLifecycleManager
        // Ties the debug callbacks, the remote config built on configFeed, the close behaviour and
        // ConfigDefaults into the core config stored on PlayerState at the end.
        val core = CoreConfig(
            callbackProvider = DebugCallbacks,
            remoteConfigs = RemoteConfigProvider(feed = ConfigFeedHolder(configFeed)),
            closeBehaviour = closeBehaviour,
            settingsModules = arrayOf<SettingsModule>(configDefaults)
        )

        // Player config
        val playback = PlaybackConfig(PlaybackSettings())
        val fallback = FallbackPlaybackConfig(PlaybackSettings())
        // One instance is passed both to PlayerDependencies and to MediaPlayerConfig, so both see
        // the same stream selection state.
        val streamSelectBehaviour = RovaStreamSelectBehaviour()
        // Kept separate from playerOptions and passed only to DownloadConfig.
        val downloadOptions = OptionsHolder()
        // One controller is shared by PlayerDependencies and PlayerState.appConfig.
        val cast = CastController(CastConfig())
        val playerDependencies = PlayerDependencies(
            playback,
            fallback,
            streamSelectBehaviour,
            cast
        )
        val playerOptions = OptionsHolder()
        val applicationCallbacks = ApplicationCallbacks(this)
        // Holds the player timing values, themeColor, IntroActivity as the launch activity, and
        // the lifecycle manager also used by downloads and sources.
        val player = MediaPlayerConfig(
            liveSeekStartTime = 30000L,
            rewindIncrement = 15000L,
            options = playerOptions,
            streamSelectBehaviour = streamSelectBehaviour,
            playerDependencies = playerDependencies,
            launchActivityClass = IntroActivity::class.java,
            themeColor = "#3B3B3B",
            applicationCallbacks = applicationCallbacks,
            appLifecycleManager = lifecycleManager
        )

        // Download config
        val downloadSettings = DownloadSettings(DownloadLimits())
        val downloadConfig = DownloadConfig(
            StorageType.PRIVATE,
            ExecutionMode.PARALLEL,
            lifecycleManager,
            downloadSettings,
            downloadOptions,
            true
        )
        // Must precede the restore block, which reads this value back from Downloader.config for
        // the storage type and storage directory.
        Downloader.config = downloadConfig
        val downloadContext = Downloader.getContext()
        // Without a context the restore is skipped, but the listener still receives the config
        // further down.
        if (downloadContext != null) {
            val metadataManager = Downloader.metadataManager
            val config = Downloader.config
            val listener = Downloader.listener
            Logger.debug(metadataManager, "init", "StorageType", config.storageType.toString())
            // The listener is attached before any metadata.update call.
            metadataManager.listener = listener
            // A null result means no metadata file was found for this storage directory and file
            // name.
            val uri = metadataManager.findMetadataUri(
                downloadContext,
                metadataManager.getStorageDirectory(downloadContext, config),
                config,
                metadataManager.getMetadataFileName(downloadContext)
            )
            if (uri != null) {
                // Load download metadata already stored on the device
                Logger.debug(metadataManager, "Attempting to retrieve existing download metadata")
                Logger.trace(metadataManager, "readMetadataWithUri")
                // Stays null on every failure path, so a bad or missing file leaves the manager's
                // metadata untouched.
                var metadata: HashMap<String, DownloadMetadata>? = null
                try {
                    // Opens the file read-only; a thrown open error is caught by the outer catch,
                    // and a null descriptor skips the read silently.
                    val parcelFileDescriptor = downloadContext.contentResolver.openFileDescriptor(uri, "r")
                    val fileDescriptor = parcelFileDescriptor?.fileDescriptor
                    if (fileDescriptor != null) {
                        // IOException and ClassCastException are logged here as read failures.
                        // Anything else, such as ClassNotFoundException from readObject, is
                        // rethrown and logged by the outer catch, so no Exception escapes
                        // onCreate.
                        try {
                            val fileStream = FileInputStream(fileDescriptor)
                            try {
                                // The constructor reads the serialization header, so a file that
                                // is not Java-serialized data fails here with an IOException.
                                val objectStream = ObjectInputStream(fileStream)
                                // Because of generic erasure, the cast checks only that the object
                                // is a HashMap, not its key or value types.
                                @Suppress("UNCHECKED_CAST")
                                metadata = objectStream.readObject() as HashMap<String, DownloadMetadata>
                                objectStream.close()
                            } finally {
                                // Runs even when construction or readObject throws, so the stream
                                // is closed on every path.
                                fileStream.close()
                            }
                        } catch (e: Exception) {
                            if (e !is IOException && e !is ClassCastException) {
                                throw e
                            }
                            Logger.error(metadataManager, e, "Metadata read failed:")
                        } finally {
                            // Closed after both success and failure.
                            parcelFileDescriptor?.close()
                        }
                    }
                } catch (e: Exception) {
                    Logger.error(metadataManager, e)
                }
                if (metadata != null) {
                    Logger.debug(metadataManager, "Existing metadata loaded ->\n$metadata")
                    // Wrapped with Collections.synchronizedMap before being handed over, so access
                    // through the wrapper is synchronized.
                    metadataManager.metadata.update(Collections.synchronizedMap(metadata))
                }
            } else {
                Logger.debug(metadataManager, "Existing metadata not found")
            }
        }
        // Runs whether or not the restore happened.
        Downloader.listener.config = downloadConfig

        val source = SourceWrapper(LifecycleSource(AppLifecycleManager))
        // Wraps the lifecycle-driven source and publishes it through SourceConfigManager.
        val sourceConfig = SourceConfig(AppLifecycleManager, Logger.SourceCreate(source))
        Logger.trace(SourceConfigManager, "setConfig")
        SourceConfigManager.config = sourceConfig

        // The repo is initialised and attached to MediaPlayer before AnalyticsConfig is built from
        // MediaPlayer and before its initializers run.
        AnalyticsRepo.init(this)
        MediaPlayer.analyticsRepo = AnalyticsRepo
        AnalyticsConfigManager.config = AnalyticsConfig(MediaPlayer)
        // Calls every registered initializer once, in list order.
        AnalyticsConfigManager.initializers.forEach {
            it.initialize()
        }
        val analyticsConfig = AnalyticsSettings(Logger.SourceCreate(AnalyticsConfigManager))
        // Stores this application, the core config, the player config and the shared cast
        // controller.
        PlayerState.appConfig = PlayerState.AppConfig(
            this,
            core,
            player,
            cast
        )

        // SDK settings are switched on before and after the app is activated
        if (!CrashShield.isCrashing(SdkSettings::class.java)) {
            // Marks the pre-activation setting true with the current time. It is saved directly if
            // SdkSettings is already initialized; otherwise SdkSettings.initialize() is called
            // instead of saveSetting. Any Throwable goes to CrashShield rather than stopping
            // startup.
            try {
                val setting = SdkSettings.preActivationSetting
                setting.value = true
                setting.lastUpdated = System.currentTimeMillis()
                if (SdkSettings.initialized.get()) {
                    SdkSettings.saveSetting(setting)
                } else {
                    SdkSettings.initialize()
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, SdkSettings::class.java)
            }
        }
        // Throws ClassCastException if the returned context is not an android.app.Application.
        val application = AppEventsHelper.getApplicationContext() as android.app.Application
        // Runs between the two settings blocks, so the pre-activation setting is handled before
        // activation and the post-activation one after.
        AppActivator.activate(application, AppEventsHelper.getAppId())
        // CrashShield is checked again, so this block decides on its own whether to run.
        if (!CrashShield.isCrashing(SdkSettings::class.java)) {
            try {
                // Follows the same save-or-initialize rule as the pre-activation block above.
                val setting = SdkSettings.postActivationSetting
                setting.value = true
                setting.lastUpdated = System.currentTimeMillis()
                if (SdkSettings.initialized.get()) {
                    SdkSettings.saveSetting(setting)
                } else {
                    SdkSettings.initialize()
                }
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, SdkSettings::class.java)
            }
        }
    }
}
