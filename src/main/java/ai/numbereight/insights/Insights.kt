package ai.numbereight.insights

import ai.numbereight.insights.logging.InsightsDatabase
import ai.numbereight.insights.logging.InsightsLogger
import ai.numbereight.insights.logging.SessionEraseFlags
import ai.numbereight.sdk.ConsentOptions
import ai.numbereight.sdk.IConsentable
import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.common.Log
import ai.numbereight.sdk.common.exceptions.ConsentException
import ai.numbereight.sdk.engine.Engine
import ai.numbereight.sdk.types.ConsentOptionsProperty
import ai.numbereight.sdk.types.NEReachability
import ai.numbereight.sdk.types.event.Event

import android.content.Context
import android.os.Bundle

import java.util.Timer

import kotlin.concurrent.schedule

import org.json.JSONException

object Insights : NumberEight.OnConsentChangeListener, NumberEight.DataProvider, IConsentable  {

    /**
     * Runs on first access to the object, so Insights registers as a data provider before any
     * other call.
     */
    init {
        NumberEight.addDataProvider(this)
    }

    private const val LOG_TAG = "Insights"
    private var reachabilitySub: Engine.Subscription? = null
    private var uploadTimer: Timer? = null
    /**
     * Checked through hasRequiredConsent(this) on start and on every consent change.
     */
    override val requiredConsentOptions: List<ConsentOptionsProperty> = listOf(
        ConsentOptionsProperty.ALLOW_PROCESSING,
        ConsentOptionsProperty.ALLOW_STORAGE,
        ConsentOptionsProperty.ALLOW_USE_FOR_REPORTING
    )

    private var logger: InsightsLogger? = null

    /**
     * The current recording configuration that is being used. If `null`, recording is not started. You cannot change this while
     * recording is in progress.
     */
    var config: RecordingConfig? = null
        private set

    // These are set when recording starts, so that
    // the SDK can resume after changes in consent are detected.
    private var apiToken: NumberEight.APIToken? = null

    /**
     * Guards logger and every call made on it across the timer, engine callbacks and the daemon
     * handler.
     */
    private val syncLock = Any()

    internal fun scheduleUploads(delay: Long, interval: Long, onWifiOnly: Boolean = true) {
        // Delay and interval are in milliseconds, so the defaults mean a first upload after 3 s
        // (3*1000) and then every 5 min (5*1000*60 = 300000).
        uploadTimer?.cancel()
        uploadTimer = Timer().apply {
            schedule(delay, interval) {
                performUpload(onWifiOnly)
            }
        }

        if(onWifiOnly && reachabilitySub == null) {
            // Metered-network checks happen only in Wi-Fi-only mode; a metered reachability value
            // cancels the logger's pending work.
            reachabilitySub = NumberEight.engine.subscribe("reachability", "hyst:3s") { _, evt ->
                val reach = evt.value() as NEReachability
                if (reach.isMetered) {
                    synchronized(this.syncLock) {
                        Bundle().run {
                            putBoolean("onWifiOnly", onWifiOnly)
                            putBoolean("isMetered", reach.isMetered)
                            Log.debug(LOG_TAG, "Cancelling scheduled uploads.", this)
                        }
                        logger?.cancelFutures()
                    }
                }
            }
        }
    }

    internal fun performUpload(wifiOnly: Boolean) {
        NumberEight.engine.request("reachability") { _, evt ->
            val reach = evt.value() as NEReachability
            // TODO: Note that when running `request` and `subscribe` like this, we have to cast the
            // value to the correct type. This is because they return an `NEType`. That's not
            // especially type-safe, so we should provide a way of getting around this. use subtypes?

            if (wifiOnly && reach.isMetered) {
                Bundle().let {
                    it.putBoolean("onWifiOnly", wifiOnly)
                    it.putBoolean("isMetered", reach.isMetered)
                    Log.debug(LOG_TAG, "Was scheduled to upload, but skipping.", it)
                }
                return@request
            }

            @Suppress("EXPERIMENTAL_FEATURE_WARNING")
            synchronized(this.syncLock) {
                // Reached when Wi-Fi-only is off or the network is unmetered; the metered flag is
                // passed on to the logger.
                this.logger?.enqueuePendingEvent(reach.isMetered)
            }
        }
    }

    /**
     * To start Insights sensor data sampling and logging,
     * call this method providing an [apiToken] and configuration object, [config].
     *
     * @param apiToken Your NumberEight API Token
     * @param config A custom configuration to alter what data is recorded, and how.
     * @param onStart (Optional.) Provide a listener to handle success and failure events.
     */
    @JvmStatic
    @JvmOverloads
    fun startRecording(
        apiToken: NumberEight.APIToken,
        config: RecordingConfig = RecordingConfig(),
        onStart: NumberEight.OnStartListener? = null
    ) {
        if (Insights.isRecording()) {
            return
        }

        val listener = onStart ?: object : NumberEight.OnStartListener {
            override fun onSuccess() {
                Log.info(LOG_TAG, "NumberEight Insights started successfully.")
            }

            override fun onFailure(ex: Exception) {
                when (ex) {
                    is ConsentException -> Log.warn(
                        LOG_TAG, "NumberEight Insights failed to start because of a ConsentException",
                        Bundle(), ex
                    )
                    else -> Log.error(LOG_TAG, "NumberEight Insights failed to start.", Bundle(), ex)
                }
            }
        }

        // The token and config are stored before the consent check, so if consent is missing now,
        // consentChanged can still resume recording with them once consent is granted.
        this._initializeRecording(apiToken, config)

        if (!NumberEight.consentOptions.hasRequiredConsent(this)) {
            listener.onFailure(ConsentException("NumberEight Insights does not have the appropriate consent required to run."))
            return
        }

        // Logger creation and start run on the token's daemon handler, so this method returns
        // before onStart is called.
        apiToken.daemonHandler.post {
            try {
                synchronized(this.syncLock) {
                    // The logger is created once and reused, so resuming after a pause or consent
                    // change keeps the same instance.
                    if (logger == null) {
                        logger = InsightsLogger(apiToken, NumberEight.engine)
                    }

                    logger!!.start(config) { _, ex ->
                        if(ex == null) {
                            this@Insights.scheduleUploads(config.initialUploadDelay, config.uploadInterval, config.uploadWithWifiOnly)
                            listener.onSuccess()
                        }
                        else
                        {
                            listener.onFailure(ex)
                        }
                    };
                }
            } catch (e: Exception) {
                listener.onFailure(e)
                // Clearing config here means a later consent change will not retry a start that
                // threw.
                this.config = null
            } catch (throwable: Throwable) {
                // Non-Exception throwables are wrapped, because onFailure takes an Exception;
                // config is kept in this case.
                listener.onFailure(Exception("An unknown error occurred: " + throwable.message))
            }
        }
    }

    fun _initializeRecording(apiToken: NumberEight.APIToken, config: RecordingConfig) {
        // subscribe ourselves to consent change events for the duration of the recording.
        NumberEight.addOnConsentChangeListener(this)

        this.apiToken = apiToken
        this.config = config
    }

    /**
     * Pauses any ongoing Insights recording. Once paused, recording can be resumed once
     * consent is appropriate. Pausing will occur automatically if consent changes. In this case
     * recording will be started again automatically once consent returns to an appropriate value.
     */
    @JvmStatic
    fun pauseRecording() {
        synchronized(this.syncLock) {
            this.logger?.apply {
                this.stopLogging()
            }
        }
    }

    /**
     * Stops data recording and sampling entirely (as opposed to pausing it). This means the config
     * is reset too, so when it is started again it needs to be set again.
     */
    @JvmStatic
    fun stopRecording() {
        synchronized(this.syncLock) {
            NumberEight.removeOnConsentChangeListener(this)
            this.logger?.apply {
                this.stopLogging()
                // Config is cleared only when a logger exists.
                this@Insights.config = null
            }
        }
    }

    fun isRecording(): Boolean {
        var result = false
        synchronized(this.syncLock) {
            result = this.logger?.isActive() ?: false
        }
        return result
    }

    override fun consentChanged(consentOptions: ConsentOptions) {
        if (consentOptions.hasRequiredConsent(this)) {
            val token = apiToken
            val conf = config
            if (token != null && conf != null) {
                // Repeated consent events are harmless, since startRecording returns early while
                // already recording.
                Insights.startRecording(token, conf)
                Log.info(LOG_TAG, "NumberEight Insights now has consent to run, resuming.")
            }
        } else {
            // Pausing keeps the token and config, so recording can resume when consent returns.
            Insights.pauseRecording()
            Log.warn(LOG_TAG, "NumberEight Insights no longer has appropriate consent, pausing.")
        }
    }

    override fun performDataRemoval(context: Context) {
        Log.debug(LOG_TAG, "Insights is deleting its data, stopping.")

        // These values are captured first, because stopRecording clears config.
        val wasRecording = this.isRecording()
        val storedToken = apiToken
        val storedConf = config

        if(wasRecording) {
            Insights.stopRecording()
        }

        // Pending logger work is cancelled even if recording had not been active.
        this.logger?.cancelFutures()

        // Now we have to delete our session database
        val erased = InsightsDatabase(context).erase("eraseAll", SessionEraseFlags.All)
        if (!erased) {
            Log.warn("InsightsLogger", "Failed to erase all sessions as part of data removal.")
        }

        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).run {
            // commit() writes synchronously, so preferences are empty before any restart below.
            edit().clear().commit()
        }

        // Recording restarts only if it was running before the removal.
        if(wasRecording && storedToken != null && storedConf != null) {
            Insights.startRecording(storedToken, storedConf)
            Log.debug(LOG_TAG, "Data deleted, restarting.")
        } else {
            Log.debug(LOG_TAG, "Data deleted.")
        }
    }

    /**
     * @param name A key that represents the event. Keys can be grouped together to make analysis
     * easier in the web-based dashboard (e.g. tag, tag/grouping1, tag/grouping2, etc..)
     *
     * @param parameters A Bundle of named parameters to be associated with the event.
     *
     * @return Returns `true` if Insights is currently recording, `false` otherwise.
     */
    @JvmStatic
    @JvmOverloads
    @Throws(JSONException::class)
    fun addMarker(name: String, parameters: Bundle = Bundle()): Boolean {
        return this.logger?.run {
            // This `return` exits addMarker directly with the logger's result; false is returned
            // only when no logger has been created.
            return this.logMarker(name, parameters, Event("", 0.0).timestamp())
        } ?: false
    }

    val context: Context?
        get() = apiToken?.context

    const val PREFS_NAME : String = "ai.numbereight.insights"
}
