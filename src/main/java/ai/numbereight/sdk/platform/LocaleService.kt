package ai.numbereight.sdk.platform

import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.common.Log
import android.content.Context
import android.telephony.TelephonyManager
import kotlin.jvm.JvmStatic

/**
 * Reads language and country from the first, preferred locale, upper-cased, e.g. "en" becomes
 * "EN".
 */
object LocaleService {
    private external fun register()

    /**
     * Initialise the LocaleService.
     *
     */
    fun registerService() = register()

    /**
     * Get the ISO 639 language code.
     *
     * @return ISO 639 language code as a String.
     */
    @JvmStatic
    fun getLanguageCode(context: android.content.Context) = context.getResources().getConfiguration().getLocales()[0].language.toUpperCase()

    /**
     * Get the user's current country code.
     *
     * @return ISO 3166-1 alpha-2 code as a String.
     */
    @JvmStatic
    fun getCountryCode(context: android.content.Context) = context.getResources().getConfiguration().getLocales()[0].country.toUpperCase()

    /**
     * Get the user's current country, as specified by the operator.
     *
     * @return ISO 3166-1 alpha-2 code as a String or null on error.
     */
    @JvmStatic
    fun getNetworkCountryCode(context: android.content.Context): String? = try {
        // A missing telephony service gives null. Any exception is logged and also gives null.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

        telephonyManager?.networkCountryIso?.toUpperCase()
    } catch (e: Exception) {
        Log.e("LocaleService", "Can't get network country code.", e)

        null
    }

    // Get basic user language
    @JvmStatic
    private fun getLanguageCodeImpl(): String? {
        // Without a context this logs and returns null instead of throwing.
        val context = NumberEight.currentContext() as Context?

        if (context == null) {
            Log.e("LocaleService", "Can't get user language: no context.")
            return null
        }

        return getLanguageCode(context)
    }

    // Get user country from locale
    @JvmStatic
    private fun getCountryCodeImpl(): String? {
        // Without a context this logs and returns null.
        val context = NumberEight.currentContext() as Context?

        if (context == null) {
            Log.e("LocaleService", "Can't get user country code: no context.")
            return null
        }

        return getCountryCode(context)
    }

    // Get user country according to operator
    @JvmStatic
    private fun getCurrentCountryCodeImpl(): String? {
        // Without a context this logs and returns null. Other failures are handled by
        // getNetworkCountryCode.
        val context = NumberEight.currentContext() as Context?

        if (context == null) {
            Log.e("LocaleService", "Can't get network country code: no context.")
            return null
        }

        return getNetworkCountryCode(context)
    }
}
