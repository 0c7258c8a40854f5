package com.renvolia.framework.utils.dtm

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

/**
 * Provides functions for converting and working with date/time objects and strings
 */

class DateTimeManager {

    companion object {

        val DAY_FORMAT: String
            get() = DateTimeManager.dayFormat
        val TIME_12H_FORMAT: String
            get() = DateTimeManager.time12hFormat
        val TIME_24H_FORMAT: String
            get() = DateTimeManager.time24hFormat
        val hourOfDay: Int
            get() {
                // Uses the default time zone and locale. The hour is in the range 0 to 23.
                val instance: Calendar = Calendar.getInstance()
                return instance.get(Calendar.HOUR_OF_DAY)
            }
        val minuteWithinTheHour: Int
            get() {
                val instance: Calendar = Calendar.getInstance()
                return instance.get(Calendar.MINUTE)
            }

        // date formats to accept when parsing date strings, tried in this order: a format that
        // is the start of another comes after it, or it would match and drop the rest
        private val DATE_FORMATS = arrayOf(
                "yyyy-MM-dd'T'HH:mm:ssZ",
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                "yyyy-MM-dd'T'HH:mm:ss Z",
                "EEE, dd MMM yy HH:mm:ss Z",
                "EEE, dd MMM yyyy HH:mm:ss Z",
                "EEE, dd MMM yyyy HH:mm:ss",
                "EEE, dd MMM yyyy HH:mm Z",
                "EEE, dd MMM yyyy HH:mm")

        // common date formats for output
        private var dayFormat = "EEEE"
        private var time12hFormat = "h:mma"
        private var time24hFormat = "H:mm"
    }

    enum class DURATION_FORMAT {
        HH_MM,        // duration reported as hours:minutes
        HH_MM_SS,     // duration reported as hours:minutes:seconds
        HOURS_MINUTES // duration reported as <of> hours <of> minutes
    }

    private var locale: Locale

    private val inputFormats: LinkedHashMap<String, SimpleDateFormat> = LinkedHashMap()
    private val outputFormats: HashMap<String, SimpleDateFormat> = HashMap()

    constructor(locale: Locale? = null) {
        this.locale = if (locale != null) { locale } else { Locale.getDefault() }
        setupFormats()
    }

    constructor(locale: Locale, inputTimeZone: TimeZone, outputTimeZone: TimeZone) {
        this.locale = locale

        // Time zones must be set after setupFormats because they apply only to instances that
        // already exist. Formats added later keep the default zone.
        setupFormats()
        setInputTimeZone(inputTimeZone)
        setOutputTimeZone(outputTimeZone)
    }

    private fun setupFormats() {
        for (format in DATE_FORMATS) {
            inputFormats.put(format, SimpleDateFormat(format, locale))
        }

        // Output formats are keyed by pattern, so passing DAY_FORMAT or a time format to
        // formatDateTime reuses these instances.
        outputFormats.put(dayFormat, SimpleDateFormat(dayFormat, locale))
        outputFormats.put(time12hFormat, SimpleDateFormat(time12hFormat, locale))
        outputFormats.put(time24hFormat, SimpleDateFormat(time24hFormat, locale))
    }

    fun setInputTimeZone(timeZone: TimeZone?) {
        if (timeZone != null) {
            inputFormats.values.forEach {
                try { it.timeZone = timeZone } catch (e: Exception) { }
            }
        }
    }

    fun setOutputTimeZone(timeZone: TimeZone?) {
        if (timeZone != null) {
            outputFormats.values.forEach {
                try { it.timeZone = timeZone } catch (e: Exception) { }
            }
        }
    }

    // add date/time format to try for parsing date
    fun addDateTimeInputFormat(formatText: String) {
        try {
            if (!inputFormats.containsKey(formatText)) {
                // An invalid pattern throws here and is not added.
                inputFormats.put(formatText, SimpleDateFormat(formatText, locale))
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    // add output date/time format to cache in map for speed
    fun addDateTimeOutputFormat(formatText: String) {
        try {
            if (!outputFormats.containsKey(formatText)) {
                outputFormats.put(formatText, SimpleDateFormat(formatText, locale))
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    // convert one date string format to another with given locale
    fun convertDateString(dateString: String?, dateStringFormatOut: String?, outputLocale: Locale): String? {
        return if (dateString != null && dateStringFormatOut != null) {
            // An unparseable date yields an empty string, not null.
            formatDateTime(parseDateTime(dateString), dateStringFormatOut, outputLocale)
        } else {
            null
        }
    }

    // parse date string to Date object using known date formats
    @Synchronized
    fun parseDateTime(dateText: String?): Date? {
        if (dateText != null) {

            var _dateText: String? = dateText

            // The timezone is given as Z e.g. '2017-09-21T19:30:00Z""
            // Change to +0000 which is recognised by the parser
            if (_dateText!!.endsWith("Z")) {
                // A trailing "Z" becomes "+0000" because the Z pattern letter expects a numeric
                // offset, e.g. "2017-09-21T19:30:00Z" becomes "2017-09-21T19:30:00+0000".
                _dateText = _dateText.replace("Z$".toRegex(), "+0000")
            }

            // try to parse it and return the result...
            inputFormats.values.forEach {
                try {
                    return it.parse(_dateText)
                } catch (e: ParseException) { }
            }
        }

        return null
    }

    // format a date object to string with the given format and locale
    @Synchronized
    fun formatDateTime(date: Date?, outputFormat: String?, locale: Locale): String {
        // Returns an empty string when either argument is null or formatting fails.
        var text = ""
        if (date != null && outputFormat != null) {
            try {
                // A cached formatter keeps the locale it was built with, so the locale argument
                // only applies to formats that are not cached.
                val formatter = outputFormats.get(outputFormat)
                        ?: SimpleDateFormat(outputFormat, locale)
                text = formatter.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return text
    }

    // parse duration string to duration integer in seconds
    fun parseDuration(duration: String): Int {
        var totalSeconds = 0
        try {
            // A plain integer is taken as seconds. "1:30" gives 5400 and "1:02:03" gives 3723.
            // Sections after the third are ignored, and any unparseable input gives 0.
            totalSeconds = Integer.parseInt(duration)
        } catch (e: Exception) {
            try {
                // Trailing empty sections are dropped, so "1:30:" is read as hours and minutes.
                val sections = duration.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (sections.size == 2) {
                    val hours = sections[0].toInt()
                    val minutes = sections[1].toInt()
                    totalSeconds = hours * 60 * 60 + minutes * 60
                } else if (sections.size >= 3) {
                    val hours = sections[0].toInt()
                    val minutes = sections[1].toInt()
                    val seconds = Integer.parseInt(sections[2])
                    totalSeconds = hours * 60 * 60 + minutes * 60 + seconds
                }
            } catch (ex: Exception) {
                e.printStackTrace()
            }
        }

        return totalSeconds
    }

    // format duration integer as seconds to a string with a given duration format
    fun formatDuration(durationSeconds: Int, durationFormat: DURATION_FORMAT): String {
        val stringBuilder = StringBuilder()
        val hours = durationSeconds / 3600
        val minutes = durationSeconds % 3600 / 60
        val seconds = durationSeconds % 60

        when (durationFormat) {

            // duration reported as hours:minutes
            DURATION_FORMAT.HH_MM -> {

                // Zero parts are omitted, e.g. 5400 gives "1:30", 1800 gives "30" and 0 gives "".
                if (hours > 0) {
                    stringBuilder.append(hours)
                }

                if (minutes > 0) {
                    if (stringBuilder.length > 0) {
                        stringBuilder.append(":")
                    }
                    stringBuilder.append(minutes)
                }
            }

            // duration reported as hours:minutes:seconds
            DURATION_FORMAT.HH_MM_SS -> {

                if (hours > 0) {
                    stringBuilder.append(hours)
                }

                if (stringBuilder.length > 0) {
                    stringBuilder.append(":")
                }
                stringBuilder.append(if (minutes < 10) "0" + minutes else minutes)

                // Minutes were just appended, so a colon always precedes seconds. 125 gives
                // "02:05" and 3725 gives "1:02:05".
                if (stringBuilder.length > 0) {
                    stringBuilder.append(":")
                }
                stringBuilder.append(if (seconds < 10) "0" + seconds else seconds)
            }

            // duration reported as <of> hours <of> minutes
            DURATION_FORMAT.HOURS_MINUTES -> {

                if (hours > 0) {
                    stringBuilder.append(hours)
                    stringBuilder.append(if (hours == 1) " hour" else " hours")
                }

                // Minutes are always shown, e.g. 3600 gives "1 hour 0 minutes" and 60 gives "1
                // minute".
                if (stringBuilder.length > 0) {
                    stringBuilder.append(" ")
                }
                stringBuilder.append(minutes)
                stringBuilder.append(if (minutes == 1) " minute" else " minutes")
            }
        }

        return stringBuilder.toString()
    }
}
