/*
 * Tracks app launches and play counts in private shared preferences, and decides when to ask
 * RatingService to show a rating prompt. init must run first, because it creates the preferences
 * and installs a lifecycle-based RatingService config; until then prefs stays null and every other
 * method does nothing. updateLaunchStats and checkAppRatingFromPlay record usage. checkAppRating
 * combines the launch count with the last attempt time kept in RatingService's stats preferences,
 * and clearStoredMetrics wipes both stores.
 */
package com.valralor.therock.model.apprating

import android.content.Context
import android.content.SharedPreferences

import com.renvolia.framework.lifecycle.AppLifecycleManager

import com.platform.framework.rating.RatingService
import com.platform.framework.rating.RatingServiceConfig
import com.platform.framework.rating.provider.LifecycleRatingConfig
import com.platform.framework.rating.provider.LifecycleRatingProvider
import com.platform.framework.util.Logger

object AppRatingManager {

    /**
     * This is null until init runs, and each method below returns early without it.
     */
    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        prefs = context.getSharedPreferences("app_rating_settings", Context.MODE_PRIVATE)

        val lifecycleConfig = LifecycleRatingConfig(AppLifecycleManager)
        LifecycleRatingProvider.setConfig(lifecycleConfig)

        val ratingServiceConfig = RatingServiceConfig(
            manager = AppLifecycleManager,
            providers = null,
            eventListeners = null,
            settings = Logger.getRatingSettings(LifecycleRatingProvider)
        )

        // Detaches the registration held by the config already in place, so calling init again
        // does not leave the earlier registration attached alongside the new one.
        val unregister = {
            RatingService.getConfig()?.getRegistration()?.unregister(RatingService)
            Unit
        }

        unregister()
        RatingService.setConfig(ratingServiceConfig)
        RatingService.getConfig()?.getRegistration()?.register(RatingService)
    }

    fun updateLaunchStats() {
        // getInt and getLong return non-null values, so these elvis returns fire only when prefs
        // is null; -1 marks a value that was never stored.
        val numAppLaunches = prefs?.getInt("num_app_launches", -1) ?: return

        val lastDayApplLaunch = prefs?.getLong("last_day_app_lanch", -1L) ?: return

        val now = System.currentTimeMillis()

        // Counts whole days since the stored timestamp, rounded down; with no timestamp stored,
        // now minus now gives 0. Example: 36 hours elapsed gives 1.
        val dayLaunched = ((now - (if (lastDayApplLaunch < 0) now else lastDayApplLaunch)) / (1000 * 60 * 60 * 24)).toInt()

        prefs?.edit()?.let {
            it.putInt("num_app_launches",
                if (numAppLaunches >= 0) numAppLaunches + 1 else 1)
            // Once a day or more has passed, the day count is stored and the timestamp is kept;
            // otherwise the timestamp is set to the current time.
            if (dayLaunched > 0)
                it.putInt("days_launched", dayLaunched)
            else
                it.putLong("last_day_app_lanch", System.currentTimeMillis())
            it.apply()
        }
    }

    fun checkAppRatingFromPlay() {
        prefs?.let {
            // Every tenth call (counts 10, 20 and so on) runs the rating check, and the new count
            // is saved afterwards either way.
            var streamCount = it.getInt("app_stream_count", 0)
            streamCount = streamCount + 1
            if (streamCount.rem(10) == 0) {
                checkAppRating()
            }

            it.edit().putInt("app_stream_count", streamCount).apply()
        }
    }

    private fun showContextualRatingDialog() {
        RatingService.showRatingPrompt {
            if (it) {
                Logger.logInfo(this, "Rating prompt handled successfully")
            } else {
                Logger.logError(this, "A problem was encountered when attempting to show the rate prompt")
            }
        }
    }

    fun checkAppRating() {
        prefs?.let {
            val now = System.currentTimeMillis()
            // Minimum number of days between prompts.
            var confDispInterval = 84
            var lastAttempted: Any? = null
            try {
                lastAttempted =
                    RatingService
                        .getStatsPrefs()
                        ?.getAll()
                        ?.get("app_rate_last_attempted")
            } catch (e: Exception) {
                // A failure while reading the stats is logged, and the code then treats it as
                // though no attempt was recorded.
                Logger.logException(RatingService, e)
            }
            var lastConfDispTime = lastAttempted as Long?
            if (lastConfDispTime == null) {
                lastConfDispTime = -1L
            }
            // Prompt when no attempt was recorded yet or the interval (in days) has passed
            val shouldShowRating = lastConfDispTime?.run {
                // Elapsed milliseconds since the last attempt, or 0 when none is recorded.
                // Example: an attempt 90 days ago gives 90 days, which is at least 84, so newDay
                // is true.
                val minutes = if (lastConfDispTime!! >= 0) now - lastConfDispTime else 0L

                val dayLastConfShown = (minutes / (1000 * 60 * 60 * 24)).toInt()

                val firstTime = lastConfDispTime < 0

                val newDay = dayLastConfShown >= confDispInterval

                firstTime || newDay
            } ?:  false

            val numberOfLaunches = it.getInt("num_app_launches", -1)
            // Requires at least four recorded launches as well as the interval check.
            if (numberOfLaunches > 3 && shouldShowRating) {
                showContextualRatingDialog()
            }
        }
    }

    fun clearStoredMetrics() {
        prefs?.let {
            // Clears this object's preferences and RatingService's stats, so launch counts, stream
            // counts and the last attempt time all start over.
            it.edit().clear().apply()
        }

        RatingService
            .getStatsPrefs()
            ?.edit()
            ?.clear()
            ?.apply()
    }
}
