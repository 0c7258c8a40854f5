package ai.numbereight.sdk

import ai.numbereight.sdk.common.authorization.AuthorizationChallengeHandler
import ai.numbereight.sdk.common.snapshots.Snapshotter
import ai.numbereight.sdk.types.LocationStatus
import android.content.Context

/**
 * Static entry points of the SDK. The four start overloads differ only in whether an authorization
 * challenge handler and a start listener are given, and both may be null. Each overload returns a
 * NumberEight.APIToken.
 */
interface INumberEightStatic {

    /**
     * Adds an externally provided data provider to your application.
     *
     * @param provider The data provider to add.
     */
    fun addDataProvider(provider: NumberEight.DataProvider)

    /**
     * Starts context detection.
     *
     * @param apiKey Your NumberEight API key.
     * @param context Application context from your Android application
     *                (`Activity.getApplicationContext()`)
     * @param consentOptions Consent options that are passed to the SDK.
     * @param onAuthorizationChallenge A handler object implementing the [AuthorizationChallengeHandler] interface.
     * @param onStart A listener object implementing the [NumberEight.OnStartListener]
     * interface.
     * @see ConsentOptionsProperty
     */
    fun start(
            apiKey: String,
            context: Context,
            consentOptions: ConsentOptions,
            onAuthorizationChallenge: AuthorizationChallengeHandler?,
            onStart: NumberEight.OnStartListener?,
    ): NumberEight.APIToken

    /**
     * Starts context detection.
     *
     * @param apiKey Your NumberEight API key.
     * @param context Application context from your Android application
     *                (`Activity.getApplicationContext()`)
     * @param consentOptions Consent options that are passed to the SDK.
     * @param onAuthorizationChallenge A handler object implementing the [AuthorizationChallengeHandler] interface.
     * @see ConsentOptionsProperty
     */
    fun start(apiKey: String, context: Context, consentOptions: ConsentOptions, onAuthorizationChallenge: AuthorizationChallengeHandler?): NumberEight.APIToken

    /**
     * Starts context detection.
     *
     * @param apiKey Your NumberEight API Key.
     * @param context Application context from your Android application
     *                (`Activity.getApplicationContext()`)
     * @param consentOptions Consent options that are passed to the SDK.
     * @param onStart A listener object implementing the [NumberEight.OnStartListener]
     * interface.
     * @see ConsentOptionsProperty
     */
    fun start(apiKey: String, context: Context, consentOptions: ConsentOptions, onStart: NumberEight.OnStartListener?): NumberEight.APIToken

    /**
     * Starts context detection.
     *
     * @param apiKey Your NumberEight API Key.
     * @param context Application context from your Android application
     *                (`Activity.getApplicationContext()`)
     * @param consentOptions Consent options that are passed to the SDK.
     * @see ConsentOptionsProperty
     */
    fun start(apiKey: String, context: Context, consentOptions: ConsentOptions): NumberEight.APIToken

    fun reload()

    fun addOnStartListener(listener: NumberEight.OnStartListener)

    /**
     * Attempts to detect the current device location status.
     *
     * @return the device location status.
     */
    fun checkLocationStatus(): LocationStatus

    /**
     * Erases user data held by the SDK from the device.
     *
     * @param context Application context from your Android application
     *                (`Activity.getApplicationContext()`)
     */
    fun deleteUserData(context: Context)

    /**
     * Stops all context detection.
     */
    fun stop()


    /**
     * Gets an estimate of the user's year of birth
     *
     * @return An estimate of the user's year of birth as an integer or `null` if this information
     * is not available.
     */
    fun estimatedYearOfBirth() : Int?

    /**
     * Gets an estimate of the user's year of birth
     *
     * @param callback A callback that will be supplied with the year of birth or `null` if not available.
     */
    fun estimatedYearOfBirth(callback: (year : Int?) -> Unit)

    /**
     * Gets an estimate of the user's gender
     *
     * @return Gender as a string or `null` if this information is not available.
     */
    fun estimatedGender() : String?

    /**
     * Gets an estimate of the user's gender
     *
     * @param callback A callback that will be supplied with the gender.
     * See [estimatedGender] for details of the format.
     */
    fun estimatedGender(callback: (gender : String?) -> Unit)

    /**
     * This overload takes topic names alone, with no Parameters for each topic.
     */
    fun makeSnapshotter(topics: List<String>): Snapshotter

    /**
     * Each topic maps to the Parameters used to filter its updates. When called with no argument,
     * Kotlin resolves the call to this overload and uses Snapshotter.defaultFilters. An overriding
     * implementation cannot declare its own default value, so this default applies to every
     * implementation.
     */
    fun makeSnapshotter(topics: Map<String, Parameters> = Snapshotter.defaultFilters): Snapshotter
}
