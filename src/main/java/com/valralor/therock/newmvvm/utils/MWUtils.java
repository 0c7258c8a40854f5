/*
 * Static helpers for display text: a device name built from the build manufacturer and model, word
 * capitalization, an age taken as the current calendar year minus a given year, and null-or-empty
 * string checks. They share no state.
 */
package com.valralor.therock.newmvvm.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.Calendar;

public class MWUtils {
    //GET USER'S DEVICE NAME
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The case-sensitive prefix check stops the manufacturer from appearing twice when the
        // model string already starts with it.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    public static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            // Only the first letter after the start or after whitespace is uppercased, and other
            // letters keep their case, so "ab (cd" becomes "Ab (Cd".
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    public interface CheckLocationListener {

        void onLocationDisabled();

        void onLocationError();

        void onLocationSet();
    }

    /**
     * No range check is made, so a future year gives a negative age.
     */
    public static String getAge(int year) {
        return "" + (Calendar.getInstance().get(Calendar.YEAR) - year);
    }

    /**
     * Returns an empty string when the year is not an integer.
     */
    public static String getAge(String year) {
        String age = "";
        try {
            age = "" + (Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(year));
        } catch (NumberFormatException e) {
            Log.d("MWUtils", e.getLocalizedMessage());
        }
        return age;
    }

    public static boolean isStringNotNullOrEmpty(String string) {
        return string != null && !string.isEmpty();
    }

    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }
}
