package com.valralor.therock.newmvvm.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class MWDateUtils {
    public static final String DATE_FORMAT_DEFAULT_AIM_DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssXXX";

    public static final String DATE_FORMAT_DEFAULT_AIM_DURATION = "HH:mm:ss";

    public static final String DATE_FORMAT_DD_MMM_YY = "dd MMM yy";

    public static final String DATE_FORMAT_DD_MMM_YYYY = "dd MMM yyyy";

    public static final String DATE_FORMAT_HH_MM_AM_PM = "hh:mm a";

    public static final String DATE_FORMAT_PODCAST_DEFAULT = "EEE, dd MMM yyyy HH:mm:ss z";

    private static final String TIME_ZONE_GMT_0 = "GMT+00:00";

    private static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone(TIME_ZONE_GMT_0);
    }

    private static Calendar getUtcCalendar() {
        return Calendar.getInstance(getUtcTimeZone());
    }

    /**
     * This will obtain the TimeZone from the dateTime passed in.
     * @param dateTime the dateTime to be obtained from.
     * @return a TimeZone from the timezone in the dateTime, if unable to, return the default.
     */
    private static TimeZone processTimezoneFromAimDateOrTime(String dateTime) {
        try {
            // Splits on a literal '+', so input without one throws on index 1 and falls back to
            // the device default zone. An ID that TimeZone does not recognise yields GMT rather
            // than an exception.
            String[] splitDateTime = dateTime.split("\\+");
            String timezone = splitDateTime[1];

            return TimeZone.getTimeZone(timezone);
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with " +
                    "processTimezone: " + e);
            return TimeZone.getDefault();
        }
    }

    /**
     * This will parse an ISO date/time string and reformat it.
     * @param date the ISO string to process.
     * @param format this is a custom date format, complies with the standard Java simple
     *               date format.
     * @return a string that follows the format, or the input string if it can't be parsed.
     */
    public static String processDefaultAimIsoDateOrTime(String date, String format) {
        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(new SimpleDateFormat(DATE_FORMAT_DEFAULT_AIM_DATE_TIME_FORMAT,
                                                    Locale.getDefault()).parse(date));
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with " +
                    "processDefaultAimIsoDateOrTime: " + e);
            // A string that fails to parse, including null, is returned unchanged rather than
            // formatted.
            return date;
        }

        // The output is in the device default zone and locale. An invalid format pattern throws
        // here, outside the try.
        return new SimpleDateFormat(format, Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Combined the start and end times to result in something like this: 10:00 AM - 11:00 AM
     * @param startTime the start time, usually from startTime.
     * @param endTime the end time, usually from endTime
     * @return combined time.
     */
    public static String combineStartAndEndTime(String startTime, String endTime) {
        try {
            // Either side empty gives "". A null side throws and is caught below as "Error". A
            // side that fails to parse appears raw, because the inner call returns its input.
            return !startTime.isEmpty() && !endTime.isEmpty() ?
                    processDefaultAimIsoDateOrTime(startTime, DATE_FORMAT_HH_MM_AM_PM) +
                            " - " + processDefaultAimIsoDateOrTime(endTime,
                            DATE_FORMAT_HH_MM_AM_PM) : "";
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with " +
                    "combineStartAndEndTime: " + e);
            return "Error";
        }
    }

    /**
     * This parses the hours and minutes only out of the AIM default duration string.
     * @param date the duration string from AIM in the format of {@link #DATE_FORMAT_DEFAULT_AIM_DURATION}
     * @return a string with the hours and minutes only. ie: 1h 40m
     */
    public static String processDefaultAimDurationToHoursAndMinutes(String date) {
        Calendar calendar = Calendar.getInstance();

        try {
            SimpleDateFormat simpleDateFormat = new
                    SimpleDateFormat(DATE_FORMAT_DEFAULT_AIM_DURATION, Locale.getDefault());
            // Parsed as a time of day on the epoch date in the default zone. Reading it back in
            // the same zone returns the written hour and minute, and seconds are dropped:
            // "01:40:00" gives "1h 40m".
            Date duration = simpleDateFormat.parse(date);
            // Lenient parsing rolls hours past 23 into the next day, so "25:00:00" reads back as
            // hour 1.
            calendar.setTime(duration);
        } catch (Exception e) {
            return date;
        }

        return processHoursAndMinutesString(calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
    }

    /**
     * This parses the hours and minutes only out of the AIM default duration string.
     *
     * For the ChannelScreen, we need to display a special format (hours and minutes)
     *
     * @param date the duration string from AIM in the format of {@link #DATE_FORMAT_DEFAULT_AIM_DURATION}
     * @return a string with the hours and minutes only. ie: 1:40 Mins
     */
    public static String processDefaultAimDurationToHoursAndMinutesForChannelScreen(String date) {
        Calendar calendar = Calendar.getInstance();

        try {
            SimpleDateFormat simpleDateFormat = new
                    SimpleDateFormat(DATE_FORMAT_DEFAULT_AIM_DURATION, Locale.getDefault());
            Date duration = simpleDateFormat.parse(date);
            calendar.setTime(duration);
        } catch (Exception e) {
            return date;
        }

        // "01:40:00" gives "1:40 Mins", "02:00:00" gives "2", and "00:45:00" gives "45 Mins".
        return processHoursAndMinutesForChannelScreen(calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
    }

    /**
     * This will process the total duration number of seconds to hours and minutes.
     * @param durationInSeconds the duration number of seconds.
     * @return total hours and minutes in a string. <br />
     *         Examples: <br />
     *            Input: 5985 <br />
     *            Output: 1h 39m
     */
    public static String processDurationInSecondsToHoursAndMinutes(String durationInSeconds) {
        // UTC with no offset makes epoch millis map directly to hour and minute. Totals of 24
        // hours or more wrap: 90000 gives "1h".
        Calendar calendar = getUtcCalendar();

        try {
            // 5985 s is 1 h 39 m 45 s, so the result is "1h 39m" with the seconds truncated.
            // Non-numeric or out-of-int-range input is returned unchanged.
            calendar.setTimeInMillis(TimeUnit.SECONDS
                    .toMillis(Integer.valueOf(durationInSeconds)));
        } catch (Exception e) {
            return durationInSeconds;
        }

        return processHoursAndMinutesString(calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
    }

    /**
     * This will obtain the current system date and time.
     * @return current system date and time represented in Java SimpleDateFormat
     *          "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" with a UTC timezone.
     */
    public static String getCurrentDate() {
        // 'Z' is a literal, not a zone pattern, so the UTC zone set below is what makes the suffix
        // true.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(Calendar.getInstance().getTime());
    }

    /**
     * This will take the hours and minutes variables and convert it into this format:
     * 3h 44m
     * @param hours the hours part, must be an integer.
     * @param minutes the minutes part, must be an integer.
     * @return "Xh Ym", "Xh" or "Z Mins", depending on which parts are present.
     */
    private static String processHoursAndMinutesString(int hours, int minutes) {
        String hourLabel = String.valueOf(hours) + "h";
        String minuteLabel = minutes + "m";

        String formattedDuration;

        // Zero or negative hours always take the minutes branch, so 0 and 0 gives "0 Mins".
        if (hours > 0 && minutes > 0) {
            formattedDuration = String.format("%1$s %2$s", hourLabel, minuteLabel);
        } else if (hours <= 0) {
            // ignore hours
            minuteLabel = minutes + " Mins";
            formattedDuration = String.format("%1$s", minuteLabel);
        } else {
            // ignore minutes
            formattedDuration = String.format("%1$s", hourLabel);
        }

        return formattedDuration;
    }

    /**
     * This will take the hours and minutes variables and convert it into this format:
     * 1:44 Mins
     *
     * Please note that this is a special formatting for the Channel Screen.
     *
     * @param hours the hours part, must be an integer.
     * @param minutes the minutes part, must be an integer.
     * @return "X:Y Mins", "X" or "Z Mins", depending on which parts are present.
     */
    private static String processHoursAndMinutesForChannelScreen(int hours, int minutes) {
        String minuteLabel = minutes + " Mins";

        String formattedDuration;

        // The minute suffix " Mins" stays even when hours lead, giving "1:44 Mins".
        if (hours > 0 && minutes > 0) {
            formattedDuration = String.format("%1$d:%2$s", hours, minuteLabel);
        } else if (hours <= 0) {
            // ignore hours
            formattedDuration = String.format("%1$s", minuteLabel);
        } else {
            // ignore minutes
            formattedDuration = String.format("%1$d", hours);
        }

        return formattedDuration;
    }

    /**
     * This will take the minutes and seconds variables and convert it into this format:
     * 3:44
     * @param minutes the minutes part, must be an integer.
     * @param seconds the seconds part, must be an integer.
     * @return "X:Y", "X" or "Y", depending on which parts are present.
     */
    private static String processMinutesAndSecondsString(int minutes, int seconds) {
        String formattedDuration;

        if (minutes > 0 && seconds > 0) {
            // Seconds are printed without padding, so 3 and 5 gives "3:5".
            formattedDuration = String.format("%1$s:%2$s", minutes, seconds);
        } else if (minutes <= 0) {
            // ignore minutes
            formattedDuration = String.format("%1$s", seconds);
        } else {
            // ignore seconds
            formattedDuration = String.format("%1$s", minutes);
        }

        return formattedDuration;
    }
}
