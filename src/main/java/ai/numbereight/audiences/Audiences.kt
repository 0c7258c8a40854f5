/*
 * Audiences is a singleton that starts, pauses and stops audience detection on top of Insights,
 * and it only runs when the four consent options listed below are granted. A consented start fixes
 * the device ID in the Insights config, uploads usage from earlier days in the reporting database,
 * records today's memberships and enables the live tracker with topic parameters. Membership
 * queries merge cached memberships from Insights with the tracker's stored observations and latest
 * glimpses. Consent changes restart or pause it through the saved API token, so resuming needs at
 * least one earlier startRecording call.
 */
package ai.numbereight.audiences

import ai.numbereight.audiences.live.AudienceDatabase
import ai.numbereight.audiences.live.AudienceObservation
import ai.numbereight.audiences.live.AudienceTracker
import ai.numbereight.audiences.live.ObservationLoader
import ai.numbereight.audiences.telemetry.AudienceReporter
import ai.numbereight.audiences.telemetry.AudienceUsage
import ai.numbereight.audiences.telemetry.AudiencesDatabaseHelper
import ai.numbereight.audiences.telemetry.ReporterClearAction
import ai.numbereight.audiences.telemetry.UsageInsertTransaction
import ai.numbereight.audiences.telemetry.UsageReport
import ai.numbereight.insights.Insights
import ai.numbereight.insights.RecordingConfig
import ai.numbereight.insights.ext
import ai.numbereight.sdk.ConsentOptions
import ai.numbereight.sdk.IConsentable
import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.Parameters
import ai.numbereight.sdk.common.Log
import ai.numbereight.sdk.common.exceptions.ConsentException
import ai.numbereight.sdk.types.ConsentOptionsProperty
import android.content.Context
import android.database.sqlite.SQLiteException
import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * It is registered as a NumberEight data provider and consent listener, so NumberEight can call
 * performDataRemoval and consentChanged on it.
 */
object Audiences : NumberEight.OnConsentChangeListener, NumberEight.DataProvider, IConsentable {

    internal const val PREFS_NAME = "ai.numbereight.audiences"
    private const val LOG_TAG = "Audiences"

    /**
     * Null until the first startRecording call; consentChanged needs it to restart after consent
     * returns.
     */
    private var apiToken: NumberEight.APIToken? = null
    /**
     * Reporter and tracker are stored only at the end of a consented start, so they stay null
     * until then and later starts reuse them.
     */
    private var audiencesReporter: AudienceReporter? = null
    private var liveAudiences: AudienceTracker? = null

    /**
     * True after a consented start, and false after pauseRecording or stopRecording.
     */
    internal var isRunning: Boolean = false

    /**
     * Both startRecording and consentChanged test hasRequiredConsent(this) against this list.
     */
    override val requiredConsentOptions = listOf<ConsentOptionsProperty>(
        ConsentOptionsProperty.ALLOW_PROCESSING,
        ConsentOptionsProperty.ALLOW_STORAGE,
        ConsentOptionsProperty.ALLOW_USE_FOR_AD_PROFILES,
        ConsentOptionsProperty.ALLOW_USE_FOR_REPORTING
    )

    init {
        // Runs on first access to the object, which registers it as a data provider before any
        // public call returns.
        NumberEight.addDataProvider(this)
    }


    private fun generateAudiencesId(context: Context): String {
         return NumberEight.getDeviceId(context)
    }

    /**
     * Get the device ID for reporting and usage histories
     * Taken from the Insights config when it has one, otherwise from the app local [PREFS_NAME]
     * preferences, where a new ID from [NumberEight.getDeviceId] is stored if none exists yet
     */
    private fun getAudiencesId(context: Context): String {

        // An ID already set in the Insights config wins over the stored one, so both stay in
        // agreement.
        val currentConfig = Insights.config
        val explicitId = currentConfig?.deviceId
        if (explicitId != null) {
            return explicitId
        }

        val preferences = context.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        )
        val audiencesId = preferences.getString("audiencesId", null)
        if (audiencesId == null) {
            val idToSave = generateAudiencesId(context)
            val editor = preferences.edit()
            // apply() writes in the background; the new ID is returned at once without waiting for
            // the write.
            editor.putString("audiencesId", idToSave).apply()
            return idToSave
        } else {
            return audiencesId
        }
    }

    /**
     * Start NumberEight Audiences
     *
     * @param apiToken A valid [APIToken] instance
     * @param onStart an [OnStartListener] called when the audience detection is started successfully,
     *   or failed. When successful, [OnStartListener.onSuccess] is called, otherwise
     *   [OnStartListener.onFailure] is called with the exception in question.
     * @param parameters a map from topic name to Parameters, allowing audiences to be discovered
     *   that depend on live data.
     */
    @JvmStatic
    @JvmOverloads
    fun startRecording(
        apiToken: NumberEight.APIToken,
        parameters: Map<String, Parameters?>,
        onStart: NumberEight.OnStartListener? = null
    ) {
        // When the caller passes no listener, this fallback only logs: consent failures as
        // warnings and all other failures as errors.
        val listener = onStart ?: object : NumberEight.OnStartListener {
            override fun onFailure(ex: Exception) {
                if (ex is ConsentException) {
                    Log.warn(
                        LOG_TAG,
                        "NumberEight Audiences failed to start with a consent exception.",
                        Bundle(),
                        ex
                    )
                } else {
                    Log.error(LOG_TAG, "NumberEight Audiences failed to start.", Bundle(), ex)
                }
            }

            override fun onSuccess() {
                Log.info(LOG_TAG, "NumberEight Audiences started successfully.")
            }
        }

        // The consent listener is added before the consent check, so a start refused for lack of
        // consent can still resume later when consent is given.
        NumberEight.addOnConsentChangeListener(this)
        this.apiToken = apiToken

        // New instances made here are dropped if consent is missing, because they are only stored
        // once the start has succeeded.
        val audiencesReporter = this.audiencesReporter ?: AudienceReporter(apiToken)
        val liveAudiences = this.liveAudiences ?: AudienceTracker(apiToken.context)

        val deviceId = getAudiencesId(apiToken.context)

        /*
         * Make sure Insights is configured with the audiences ID, whether or not there is consent.
         */
        var config = Insights.config ?: RecordingConfig().also {
            it.uploadWithWifiOnly = false
        }
        // Insights is stopped and initialised again only when the ID differs, so repeated starts
        // with the same ID do not restart it.
        if (config.deviceId != deviceId) {
            Insights.stopRecording()
            config.deviceId = deviceId
            Insights.ext._initializeInsights(apiToken, config)
        }

        /* Do we have the appropriate consent? */
        if (NumberEight.getConsentOptions().hasRequiredConsent(this)) {
            // All is good, we can continue
            Insights.startRecording(apiToken, config, onStart)

            // On the first start this.liveAudiences is still null until near the end of this
            // method, so this returns only the cached Insights memberships.
            val memberships = fetchMemberships()

            audiencesReporter.running = true

            // Days are keyed by their UTC date
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
            // UTC keys mean that one hour after local midnight in a UTC+2 zone, usage is still
            // filed under the previous UTC day.
            formatter.timeZone = TimeZone.getTimeZone("UTC")

            // Upload the usage of all days before today that have not been uploaded yet
            val untilDate = Date()
            // getAndSet works as a claim: if the flag was already true, another upload owns it;
            // otherwise this call has taken it, and it is released again on the branch that does
            // not upload.
            if (audiencesReporter.uploadInProgress.getAndSet(true)) {
                Log.debug("AudienceReporter", "Audience report upload in progress, skipping.")
            } else if (!audiencesReporter.running) {
                Log.debug("AudienceReporter", "Cannot upload report as the Audience Reporter is not running.")
                audiencesReporter.uploadInProgress.set(false)
            } else {
                val report = try {
                    val database = audiencesReporter.database.readableDatabase
                    // Only days strictly before today's UTC date that have no uploaded_at are
                    // read, so today's usage, which is still growing, is never sent.
                    database.rawQuery(
                        "\n                SELECT r.date, r.audience_id, r.count, r.age, d.uuid\n                    FROM audiencereporting r\n                    INNER JOIN audiencedays d\n                        ON d.date = r.date\n                    WHERE d.date < ?1\n                    AND d.uploaded_at IS NULL\n            ",
                        arrayOf(formatter.format(untilDate))
                    ).use { cursor ->
                        val usageReport = UsageReport()
                        while (cursor.moveToNext()) {
                            val date = cursor.getString(cursor.getColumnIndexOrThrow("date"))
                            val id = cursor.getString(cursor.getColumnIndexOrThrow("audience_id"))
                            val count = cursor.getInt(cursor.getColumnIndexOrThrow("count"))
                            val age = cursor.getInt(cursor.getColumnIndexOrThrow("age"))
                            val uuid = cursor.getString(cursor.getColumnIndexOrThrow("uuid"))
                            // Rows are collected into one day entry per date and uuid pair, with
                            // one AudienceUsage added for each row.
                            val day = usageReport.dayFor(date, uuid)
                            day.usages.add(AudienceUsage(id, count, age))
                        }
                        usageReport
                    }
                } catch (e: Exception) {
                    Log.error("AudienceReporter", "Database error when reading report.", Bundle(), e)
                    // A read error still produces an upload, using an empty report.
                    UsageReport()
                }

                val bundle = Bundle()
                bundle.putInt("days_of_usage", report.daysOfUsage)
                bundle.putString("until", formatter.format(untilDate))
                Log.debug("AudienceReporter", "Uploading report.", bundle)
                // The upload runs in the reporter's own scope, and startRecording does not wait
                // for it; untilDate goes along so that the same cut-off is used for the upload.
                audiencesReporter.scope.launch {
                    audiencesReporter.uploadReport(report, untilDate)
                }
            }

            val today = formatter.format(Date())
            // Today's memberships are recorded in a transaction. A failure here is only logged,
            // and the start is still reported as a success.
            if (!audiencesReporter.database.runInTransaction(
                    "Add AudienceUsageRow",
                    UsageInsertTransaction(memberships, today, false)
                )
            ) {
                Log.warn(LOG_TAG, "Could not set up audience reporter, see errors above.")
            }
            // Report startup success
            listener.onSuccess()

            isRunning = true

            // Parameters are applied only when the tracker was disabled. An already enabled
            // tracker keeps its topics, which updateTopics changes instead.
            if (!liveAudiences.enabled) {
                liveAudiences.enabled = true
                // Map equality decides whether to subscribe again, so restarting with the same map
                // keeps the existing subscriptions.
                if (parameters != liveAudiences.parameters) {
                    liveAudiences.engine.unsubscribeFromAll()
                    liveAudiences.subscribe(parameters)
                    liveAudiences.parameters = parameters
                }
            }

            this.liveAudiences = liveAudiences
            this.audiencesReporter = audiencesReporter

        } else {
            // Otherwise, we don't have appropriate consent, so report the failure and stop
            listener.onFailure(
                ConsentException(
                    "NumberEight Audiences does not have the appropriate consent required to run."
                )
            )
        }
    }

    /**
     * Start NumberEight Audiences with the default live topics.
     *
     * @param apiToken A valid [APIToken] instance
     * @param onStart an [OnStartListener] called when the audience detection is started successfully,
     *   or failed. When successful, [OnStartListener.onSuccess] is called, otherwise
     *   [OnStartListener.onFailure] is called with the exception in question.
     */
    @JvmStatic
    @JvmOverloads
    fun startRecording(
        apiToken: NumberEight.APIToken,
        onStart: NumberEight.OnStartListener? = null
    ) {
        // Passes the tracker's default topic map, so any topics given to an earlier start are
        // replaced when they differ.
        startRecording(apiToken, AudienceTracker.PARAMETERS_BY_TOPIC, onStart)
    }

    @JvmStatic
    fun pauseRecording() {
        // Unlike stopRecording, the consent listener stays registered, so regained consent
        // restarts recording automatically.
        Insights.pauseRecording()
        audiencesReporter?.running = false
        liveAudiences?.let {
            it.enabled = false
            it.engine.unsubscribeFromAll()
        }
        isRunning = false
    }

    @JvmStatic
    fun stopRecording() {
        // After this call, consent changes no longer restart anything until startRecording is
        // called again.
        NumberEight.removeOnConsentChangeListener(this)
        Insights.stopRecording()
        audiencesReporter?.running = false
        liveAudiences?.let {
            it.enabled = false
            it.engine.unsubscribeFromAll()
        }
        isRunning = false
    }

    @JvmStatic
    fun updateTopics(parameters: Map<String, Parameters?>) {
        // Does nothing before the first consented start, because the tracker is still null then.
        // It also leaves the tracker's enabled flag unchanged.
        liveAudiences?.let {
            if (parameters != it.parameters) {
                it.engine.unsubscribeFromAll()
                it.subscribe(parameters)
                it.parameters = parameters
            }
        }
    }

    @JvmStatic
    val gender: String
        get() = NumberEight.estimatedGender()

    @JvmStatic
    fun gender(callback: (String) -> Unit) {
        NumberEight.estimatedGender(callback)
    }


    @JvmStatic
    val yearOfBirth: Int?
        get() = NumberEight.estimatedYearOfBirth()

    @JvmStatic
    fun yearOfBirth(callback: (Int?) -> Unit) {
        NumberEight.estimatedYearOfBirth(callback)
    }

    override fun consentChanged(consentOptions: ConsentOptions) {
        if (consentOptions.hasRequiredConsent(this)) {
            // We have consent again! Make sure Audiences is running
            apiToken?.let {
                // Restarts with the default topics. For example, a start with a custom map
                // followed by a pause comes back subscribed to PARAMETERS_BY_TOPIC.
                startRecording(it)
                Log.info(LOG_TAG, "NumberEight Audiences now has consent to run, resuming.")
            }
        } else {
            // We have lost necessary consent; stop now!
            pauseRecording()
            Log.warn(LOG_TAG, "NumberEight Audiences no longer has appropriate consent, stopping.")
        }
    }

    /**
     * Each of these id getters reads currentMemberships, so reading several of them fetches and
     * reports the memberships once for each read. Only currentIabIds returns an unsorted set.
     */
    @JvmStatic
    val currentIds: Set<String>
        get() = currentMemberships.map { it.id }.toSortedSet()

    @JvmStatic
    val currentIabIds: Set<String>
        get() = currentMemberships.flatMap { it.iabIds }.map { it.id }.toSet()

    @JvmStatic
    val currentExtendedIds: Set<String>
        get() = currentMemberships.map { it.extendedId }.toSortedSet()

    @JvmStatic
    val currentExtendedIabIds: Set<String>
        get() = currentMemberships.flatMap { it.iabIds }.map { it.extendedId }.toSortedSet()

    @JvmStatic
    val currentMemberships: Set<Membership>
        get() {
            // Every read sends the fetched memberships to the reporter when one exists, so simply
            // querying them counts as usage.
            val memberships = fetchMemberships()
            audiencesReporter?.let {
                it.reportMemberships(memberships)
            }
            return memberships
        }

    /**
     * Builds the current memberships in three layers: observations stored by the tracker, live
     * positives from its latest glimpses, then cached Insights memberships whose ids are not
     * already covered.
     */
    private fun fetchMemberships(): Set<Membership> {
        val cachedAudiences = try {
            // A missing array becomes an empty set; a parse error is logged and also gives an
            // empty set.
            Membership.unserialize(Insights.ext.getAudienceMemberships() ?: JSONArray())
                .toSet()
        } catch (e: Exception) {
            Log.error(LOG_TAG, "Unable to parse memberships", Bundle(), e)
            emptySet()
        }
        // Before a consented start there is no tracker, so only the cached memberships are
        // returned.
        val liveAudiences = liveAudiences ?: return cachedAudiences
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
        format.timeZone = TimeZone.getTimeZone("UTC")
        val today = format.format(Date())
        // Filled in by the loader inside the transaction
        val observations = Ref.ObjectRef<List<AudienceObservation>>()
        observations.element = emptyList()
        liveAudiences.database.runInTransaction(
            "Retrieve Post-Live Audiences",
            ObservationLoader(today, observations)
        )
        // The glimpses are copied under their own lock, so the ids are worked out on a snapshot
        // rather than on the shared map.
        val positives = synchronized(liveAudiences.latestGlimpses) {
            liveAudiences.latestGlimpses.toSortedMap()
        }.let {
            AudienceTracker.audienceIdsFor(it)
        }

        // only have one instance of each memberships (may be in both cached and live sets)
        val updatedAudiences = observations.element.mapNotNull {
            val member = it.toMembership() ?: return@mapNotNull null
            // An observation is upgraded to LIVE only if it is from today and its id is among the
            // current positives; older observations keep the state that toMembership gives them.
            val wasObservedToday = it.daysAgo == 0
            if (wasObservedToday && positives.contains(member.id)) {
                Membership(
                    id = member.id,
                    name = member.name,
                    iabIds = member.iabIds,
                    liveness = Liveness.LIVE
                )
            } else {
                member
            }
        }.toMutableSet()

        // Each positive id is resolved through an observation with daysAgo 0; ids that
        // toMembership cannot resolve are dropped, and the rest are marked LIVE.
        val newAudiences = positives.map {
            val fake = AudienceObservation(it, 0)
            fake.toMembership() ?: return@map null
        }.filterNotNull()
            .map {
                Membership(
                    id = it.id,
                    name = it.name,
                    iabIds = it.iabIds,
                    liveness = Liveness.LIVE
                )
            }
        updatedAudiences.addAll(newAudiences)

        // Cached memberships are kept only for ids not already present. For example, with cached A
        // and B and a live A, the result is the LIVE A plus the cached B.
        val skippedIds = updatedAudiences.map { it.id }
        return updatedAudiences.toMutableSet().apply {
            addAll(
                cachedAudiences.filter { !skippedIds.contains(it.id) }
            )
        }
    }

    override fun performDataRemoval(context: Context) {
        Log.debug(LOG_TAG, "Audiences is deleting its data.")
        // clear out preferences
        val prefs = context
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // commit() writes synchronously, so the stored audiencesId is gone before the databases
        // are cleared; the next start makes a new one unless Insights supplies an ID.
        prefs.edit().clear().commit()
        // clear out audiences reporting db
        val clearAction = ReporterClearAction
        val helper = AudiencesDatabaseHelper(context)
        // Clears the reporting database in a single transaction; a failure is logged and removal
        // continues.
        if (!helper.runInTransaction("clearAllData", clearAction)) {
            Log.warn("AudienceReporter", "Failed to clear all AudiencesReporter data")
        }
        // clear out audience tracker db
        val database = AudienceDatabase(context)
        // A new AudienceDatabase instance is opened, and its lock is held while the observations
        // are deleted; use closes the connection afterwards.
        synchronized(database.lock) {
            try {
                database.writableDatabase.use {
                    it.execSQL("DELETE FROM observations")
                }
            } catch (e: SQLiteException) {
                // Failures are ignored here
            }
        }
        Log.debug(LOG_TAG, "Data deleted.")
    }
}
