/*
 * Formatting helpers that turn server time strings and durations into display text. Parsing and
 * formatting go through SimpleDateFormat with the default locale, and hours and minutes are read
 * back from a Calendar before being assembled into short strings by the private builders. Most
 * public methods catch parse failures and return the original input, an empty string or "Error"
 * instead of throwing.
 */
package com.valralor.therock.model.utils

import android.util.Log

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateUtils {

    const val DATE_FORMAT_DEFAULT_AIM_DURATION = "HH:mm:ss"
    const val DATE_FORMAT_DEFAULT_AIM_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX"
    const val DATE_FORMAT_HH_MM_AM_PM = "hh:mm a"
    const val DATE_FORMAT_DD_MMM_YY = "dd MMM yy"
    const val DATE_FORMAT_DD_MMM_YYYY = "dd MMM yyyy"
    const val DATE_FORMAT_PODCAST_DEFAULT = "EEE, dd MMM yyyy HH:mm:ss z"

    /**
     * Used for duration math so that no local offset shifts the hour and minute fields.
     */
    private const val TIME_ZONE_GMT_0 = "GMT+00:00"

    private fun getUtcCalendar(): Calendar {
        return Calendar.getInstance(getUtcTimeZone())
    }

    private fun getUtcTimeZone(): TimeZone {
        return TimeZone.getTimeZone(TIME_ZONE_GMT_0)
    }

    private fun processHoursAndMinutesForChannelScreen(hours: Int, minutes: Int): String {
        // Traces: 1 hour 30 minutes gives "1:30 Mins", 0 hours 45 minutes gives "45 Mins", 2 hours
        // 0 minutes gives "2".
        val minutesString = "$minutes Mins"
        val stringToFormat = when {
            minutes > 0 && hours > 0 -> "%1\$d:%2\$s"
            hours <= 0 -> "%1\$s"
            else -> "%1\$d"
        }
        return String.format(stringToFormat, if (hours <= 0) minutesString else hours, minutesString)
    }

    private fun processHoursAndMinutesString(hours: Int, minutes: Int): String {
        // Traces: 1 hour 30 minutes gives "1h 30m", 0 hours 45 minutes gives "45 Mins", 2 hours 0
        // minutes gives "2h".
        val hoursString = "${hours}h"
        val minutesString = "${minutes}m"
        val stringToFormat = when {
            minutes > 0 && hours > 0 -> "%1\$s %2\$s"
            hours <= 0 -> "%1\$s"
            else -> "%1\$s"
        }
        return String.format(stringToFormat, if (hours <= 0) "$minutes Mins" else hoursString, minutesString)
    }

    private fun processMinutesAndSecondsString(minutes: Int, seconds: Int): String {
        val stringToFormat = when {
            minutes > 0 && seconds > 0 -> "%1\$s:%2\$s"
            minutes <= 0 -> "%1\$s"
            else -> "%1\$s"
        }
        return String.format(stringToFormat, if (minutes <= 0) seconds else minutes, seconds)
    }

    private fun processTimezoneFromAimDateOrTime(aimDate: String): TimeZone {
        return try {
            val timezoneRegex = "\\+"
            val timeZoneId = aimDate.split(timezoneRegex.toRegex())[1]
            return TimeZone.getTimeZone(timeZoneId)
        } catch (e: Exception) {
            Log.d("STATION_APP", "Exception with processTimezone: $e")
            TimeZone.getDefault()
        }
    }

    /**
     * E.g. "10:00 AM - 12:00 PM"
     * @param startTime format: {@link DATE_FORMAT_DEFAULT_AIM_DATE_TIME_FORMAT}
     * @param endTime format: {@link DATE_FORMAT_DEFAULT_AIM_DATE_TIME_FORMAT}
     */
    fun combineStartAndEndTime(startTime: String, endTime: String): String {
        try {
            var result = ""
            // An empty start or end returns "" without parsing; a time that fails to parse appears
            // unchanged in its slot, because processDefaultAimIsoDateOrTime returns its input on
            // failure.
            if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
                val start = processDefaultAimIsoDateOrTime(startTime, DATE_FORMAT_HH_MM_AM_PM)
                val end = processDefaultAimIsoDateOrTime(endTime, DATE_FORMAT_HH_MM_AM_PM)
                result = "$start - $end"
            }
            return result
        } catch (e: Exception) {
            Log.d("STATION_APP", "Exception with combineStartAndEndTime: $e")
            return "Error"
        }
    }

    fun getCurrentDate(): String {
        // The 'Z' is a literal; forcing the formatter to UTC keeps that suffix truthful.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return formatter.format(Calendar.getInstance().time)
    }

    /**
     * Converts AIM duration in DATE_FORMAT_DEFAULT_AIM_DURATION into hours and minutes String
     * @param duration AIM duration defined as {@link DATE_FORMAT_DEFAULT_AIM_DURATION}
     */
    fun processDefaultAimDurationToHoursAndMinutes(duration: String?): String {
        return try {
            val format = SimpleDateFormat(DATE_FORMAT_DEFAULT_AIM_DURATION, Locale.getDefault())
            val calendar = Calendar.getInstance()
            // The parser and the Calendar both use the default time zone, so HOUR_OF_DAY matches
            // the parsed hours, e.g. "01:30:00" gives "1h 30m". A null or unparseable duration
            // returns the input, or "" when null.
            calendar.time = format.parse(duration!!)!!
            processHoursAndMinutesString(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        } catch (e: Exception) {
            duration ?: ""
        }
    }

    /**
     * Converts AIM duration in DATE_FORMAT_DEFAULT_AIM_DURATION into hours and minutes String in channel screen
     * @param duration AIM duration defined as {@link DATE_FORMAT_DEFAULT_AIM_DURATION}
     */
    fun processDefaultAimDurationToHoursAndMinutesForChannelScreen(duration: String): String {
        return try {
            val format = SimpleDateFormat(DATE_FORMAT_DEFAULT_AIM_DURATION, Locale.getDefault())
            val calendar = Calendar.getInstance()
            calendar.time = format.parse(duration)
            processHoursAndMinutesForChannelScreen(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
        } catch (e: Exception) {
            duration
        }
    }

    /**
     * Converts AIM date or time into another date format
     * @param dateOrTime AIM date or time defined as {@link DATE_FORMAT_DEFAULT_AIM_DATE_TIME_FORMAT}
     * @param returnFormat date format to convert to
     */
    fun processDefaultAimIsoDateOrTime(dateOrTime: String, returnFormat: String): String {
        val calendar = Calendar.getInstance()
        try {
            val start = SimpleDateFormat(DATE_FORMAT_DEFAULT_AIM_DATE_TIME_FORMAT, Locale.getDefault())
            // The XXX pattern reads offsets such as "+10:00" or "Z"; the result is formatted in
            // the device's default zone, not the input's offset.
            calendar.time = start.parse(dateOrTime)!!
        } catch (e: Exception) {
            Log.d("STATION_APP", "Exception with processDefaultAimIsoDateOrTime: $e")
            return dateOrTime
        }
        val returnFormat = SimpleDateFormat(returnFormat, Locale.getDefault())
        return returnFormat.format(calendar.time)
    }

    /**
     * @param durationInSeconds the total episode duration in seconds
     * @return String formatted in hours and minutes.
     */
    fun processDurationInSecondsToHoursAndMinutes(durationInSeconds: String?): String {
        return when {
            durationInSeconds.isNullOrBlank() -> ""
            else -> {
                // The epoch in UTC has hour and minute zero, so setting the millis makes
                // HOUR_OF_DAY and MINUTE read the duration directly, e.g. "5400" gives "1h 30m"
                // and "2700" gives "45 Mins". Durations of 24 hours or more wrap, e.g. "90000"
                // gives "1h".
                val calendar = getUtcCalendar()
                try {
                    val durationInSecondsInt = durationInSeconds.toInt()
                    calendar.timeInMillis = TimeUnit.SECONDS.toMillis(durationInSecondsInt.toLong())
                } catch (e: Exception) {
                    // Non-numeric input such as "1:30" is returned unchanged.
                    return durationInSeconds ?: ""
                }
                processHoursAndMinutesString(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
            }
        }

    }
}
