/*
 * Sends screen and action events to Segment analytics, but only after setAnalyticsEnabled(true),
 * because the flag starts false. A shared instance, created on first use, holds the Segment client
 * and the application object. getDefaultProperties builds a property set with device and app
 * details, plus profile fields for a logged-in user or a skipped/guest marker otherwise. A static
 * helper turns event names into lowercase, dash-separated form.
 */
package com.valralor.therock.newmvvm.utils;

import android.content.Context;
import android.util.Log;

import com.valralor.therock.MWApplication;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.renvolia.framework.utils.Utils;

public class MWAnalyticsHelper {

    /**
     * Character class of the space and punctuation characters that escapeAlphaNumericCharacters
     * replaces with a dash.
     */
    private static final String VALID_PATTERN =
            "[\\ \\*\\`\\~\\/\\.\\!\\?\\'\\_\\=\\#\\$\\%\\^\\&\\{\\;\\:\\!\\,\\(\\)]";
    private static MWAnalyticsHelper instance;
    private MWApplication mwApp;
    private Analytics segmentAnalytics;
    private boolean isAnalyticsEnabled;
    private Context context;

    /**
     * The first call's context builds the instance; the context passed to later calls is ignored.
     */
    public static MWAnalyticsHelper getInstance(Context context) {
        if (MWAnalyticsHelper.instance == null)
            MWAnalyticsHelper.instance = new MWAnalyticsHelper(context);
        return MWAnalyticsHelper.instance;
    }

    public MWAnalyticsHelper(Context c) {
        context = c;
        segmentAnalytics = Analytics.with(context.getApplicationContext());
        mwApp = MWApplication.getInstance();
    }

    public void setAnalyticsEnabled(boolean analyticsEnabled) {
        isAnalyticsEnabled = analyticsEnabled;
        DLog.d("MEDIA_WORKS", "MWAnalyticsHelper isAnalyticsEnabled: "+isAnalyticsEnabled);
    }

    public static String escapeAlphaNumericCharacters(String eventName) {
        if (eventName != null) {
            // Example: "Top Shows! 2" becomes "Top-Shows--2", then runs of dashes collapse to
            // "Top-Shows-2", then lowercasing gives "top-shows-2"; a null name is returned as
            // null.
            eventName = eventName.replaceAll(VALID_PATTERN, "-")
                    .replaceAll("\\-{2,}", "-")
                    .toLowerCase();
        }
        return eventName;
    }

    public void logScreenAnalytics (String screenName) {
        if (isAnalyticsEnabled) {
            // The one-argument screen call attaches getDefaultProperties; the two-argument
            // overloads send only the properties passed in.
            segmentAnalytics.screen(screenName, getDefaultProperties());
            Log.d("Analytics", screenName);
        }
    }

    public void logScreenAnalytics (String screenName, Properties properties) {
        if (isAnalyticsEnabled) {
            segmentAnalytics.screen(screenName, properties);
            Log.d("Analytics", screenName);
        }
    }

    public void logActionAnalytics (String eventName) {
        if (isAnalyticsEnabled) {
            segmentAnalytics.track(eventName);
            Log.d("Analytics", eventName);
        }
    }

    public void logActionAnalytics (String eventName, Properties properties) {
        if (isAnalyticsEnabled) {
            segmentAnalytics.track(eventName, properties);
            Log.d("Analytics", eventName);
        }
    }

    public Properties getDefaultProperties () {
        Properties p = new Properties();
        p.putValue("device-type", "androidphone");
        p.putValue("device-os", "Android " + Utils.getOsVersion());
        p.putValue("endpoint", "ROVA app");
        p.putValue("device-type-info", MWUtils.getDeviceName());
        p.putValue("app-version", Utils.getVersionName(context, this.getClass()));

        // Profile fields are added only for a logged-in user with a user object, and each field
        // only when it is non-null; age is derived from the birth year.
        if (mwApp.isLoggedIn() && mwApp.getUser_2() != null) {
            if (mwApp.getUser_2().getUid() != null ) p.putValue("user-id", mwApp.getUser_2().getUid());
            if (mwApp.getUser_2().getYob() != null ) {
                p.putValue("birth-year", mwApp.getUser_2().getYob());
                p.putValue("age", MWUtils.getAge(mwApp.getUser_2().getYob()));
            }
            if (mwApp.getUser_2().getGender() != null ) p.putValue("gender", mwApp.getUser_2().getGender());
            // A non-null "date" entry in the migration map marks the user as migrated; every other
            // logged-in user is tagged "firebase origin".
            if (mwApp.getUser_2().getGigyamigrated().get("date") != null ) {
                p.putValue("gigya-migrated", "migrated");
            } else {
                p.putValue("gigya-migrated", "firebase origin");
            }
        } else {
            // When the setting is absent, no user fields are added at all; when it is present,
            // true fills all four fields with "skipped" and false fills them with "guest".
            if (mwApp.settings.contains("USER_SKIPPED_LOGIN_OR_GUEST_PASS")) {
                String user = (mwApp.settings.getBoolean("USER_SKIPPED_LOGIN_OR_GUEST_PASS")) ? "skipped" : "guest";
                p.putValue("user-id", user);
                p.putValue("birth-year", user);
                p.putValue("age", user);
                p.putValue("gender", user);
            }
        }
        return p;
    }
}
