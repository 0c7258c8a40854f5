/*
 * Gathers the fixed values the app shares across classes as static final fields. These cover the
 * release and staging config addresses with their bundled raw resources, the names read from that
 * config, log tags and timer values. They also cover preference, intent-extra and history keys,
 * media browser IDs, media button labels, skip durations, permission request codes and push
 * payload keys. The class has no methods and no mutable state, so there is no call order to
 * respect. Fields set from String or primitive literals are compile-time constants that Java
 * inlines into every class reading them, so a changed value only reaches callers that are
 * recompiled.
 */
package com.valralor.therock;

/**
 * Holds only static members, reached as Constants.NAME. Some literals repeat across groups:
 * "station" is both FIREBASE_USER_PROPERTY_STATION and
 * ROVA_NOTIFICATION_LAUNCH_PAGE_VALUE_STATION. Because each is its own field, editing one leaves
 * the other unchanged.
 */
public class Constants {

    /**
     * The leading dot makes this a hidden directory by the usual Unix and Android convention, so
     * files kept under it do not show in ordinary directory listings.
     */
    public final static String FILES_DIRECTORY = ".Rova";
    public final static String EMPTY_STRING = "" ;

    /**
     * The release and staging addresses differ only in the last word of the file name, and each
     * file name matches the raw resource named two lines below. Renaming one remote file therefore
     * means renaming its bundled resource and updating both fields together.
     */
    public static final String CONFIG_RELEASE_URL = "https://config.example/startup/app/android_config_5_3_release.xml";
    public static final String CONFIG_STAGING_URL = "https://config.example/startup/app/android_config_5_3_staging.xml";
    /**
     * R.raw IDs are generated by the Android resource build from files under res/raw, so these two
     * fields hold resource IDs assigned at build time rather than values written here.
     */
    public static final int CONFIG_RELEASE_FILE = R.raw.android_config_5_3_release;
    public static final int CONFIG_STAGING_FILE = R.raw.android_config_5_3_staging;

    // static variables provided in config file
    public static final String CONFIG_APP = "app";
    /**
     * Each section name is followed by the keys that belong to it, as CONFIG_APP is followed by
     * appVersionCode, chromecastEnabled and chromecastApplicationId. Only a literal spelled
     * exactly as in the config file, including case, lines up with it.
     */
    public static final String CONFIG_APP_VERSION_CODE = "appVersionCode";
    public static final String CONFIG_APP_CHROMECAST_ENABLED = "chromecastEnabled";
    public static final String CONFIG_APP_CHROMECAST_APP_ID = "chromecastApplicationId";
    public static final String CONFIG_REMOTE = "remote";
    public static final String CONFIG_REMOTE_CACHE_EXPIRATION_SECS = "cacheExpirationSecs";
    public static final String CONFIG_ADS = "ads";
    public static final String CONFIG_ADS_DFP_PREFIX = "dfpPrefix";
    public static final String CONFIG_ADS_CHANNEL_ADS = "channelAds";
    public static final String CONFIG_IMG = "img";
    public static final String CONFIG_IMG_ROVA_LOGO = "rovaLogo";
    public static final String CONFIG_IMG_ROVA_LOGO_WHITE = "rovaLogoWhite";
    public static final String CONFIG_GIGYA = "gigya";
    public static final String CONFIG_GIGYA_ENABLED = "enabled";
    public static final String CONFIG_GIGYA_API_DOMAIN = "apiDomain";
    /**
     * Go by the literal, not the suffix: the PRODUCTION field reads "apiKeyProd", while the DEBUG
     * field reads the plain "apiKey".
     */
    public static final String CONFIG_GIGYA_API_KEY_PRODUCTION = "apiKeyProd";
    public static final String CONFIG_GIGYA_API_KEY_DEBUG = "apiKey";
    public static final String CONFIG_TEXT = "text";
    public static final String CONFIG_TEXT_NATIVE_SHARE = "nativeDefault";
    public static final String CONFIG_TEXT_NATIVE_SHARE_SHOW = "nativeShareShow";
    public static final String CONFIG_URLS = "urls";
    public static final String CONFIG_URLS_ONBOARDING_URL = "onboardingUrl";
    public static final String CONFIG_URLS_HELP_URL = "helpUrl";
    public static final String CONFIG_URLS_CHANNEL_CONTENT = "channelContentUrl";
    public static final String CONFIG_URLS_STATIONS_FEED_URL = "stationsFeedUrl";
    public static final String CONFIG_URLS_PODCASTS_FEED_URL = "podcastsFeedUrl";
    public static final String CONFIG_URLS_ON_AIR_FEED_URL = "onAirFeedUrl";
    public static final String CONFIG_URLS_SPONSOR_FEED_URL = "sponsorFeedUrl";
    public static final String CONFIG_URLS_SEARCH_URL = "searchUrl" ;
    public static final String CONFIG_URLS_REGIONS_URL = "regionsUrl" ;
    public static final String CONFIG_URLS_PROFILE_URL = "profileUrl" ;
    public static final String CONFIG_URLS_MANAGE_PROFILE_URL = "manageProfileUrl" ;
    public static final String CONFIG_URLS_ABOUT_URL = "aboutUrl" ;
    public static final String CONFIG_URLS_RATE_URL = "rateUrl";
    public static final String CONFIG_MISC = "misc";
    public static final String CONFIG_MISC_SNOOZE_TIME_MINUTES = "snoozeTimeMins" ;
    public static final String CONFIG_MISC_FEED_TIMER_FOR_INTRO_SECONDS = "feedTimerSecs" ;
    /**
     * This literal ends in "Timer" with no unit, while the field names around it carry their unit
     * (SECONDS, MINUTES, HOURS). The field names are the only place here that record which unit
     * each value uses.
     */
    public static final String CONFIG_MISC_ON_AIR_REFRESH_TIMER_SECONDS = "onAirRefreshTimer";
    public static final String CONFIG_MISC_ON_RESUME_REFRESH_INTERVAL_MINUTES = "onResumeRefreshTimer" ;
    public static final String CONFIG_MISC_AUTO_DOWNLOAD_INTERVAL_HOURS = "autoDownloadHours" ;
    public static final String CONFIG_ANALYTICS = "analytics" ;
    public static final String CONFIG_ANALYTICS_SEGMENT = "segmentAnalyticsEnabled" ;
    public static final String CONFIG_ANALYTICS_SEGMENT_FLUSH_INTERVAL = "segmentFlushInterval" ;
    public static final String CONFIG_REMOTE_DEV_MODE_ENABLED = "isDeveloperModeEnabled" ;
    public static final String CONFIG_REMOTE_SKIP_LOGIN_VALUE = "remoteConfigSkipLoginValue";

    public static final String LOGIN_COMING_FROM_INTRO = "login_coming_from_intro";
    /**
     * These are two distinct marker literals, and the second contains a space, so trimming or
     * splitting on whitespace would turn it into a value that no longer equals this field.
     */
    public static final String GIGYA_MIGRATED = "migrated";
    public static final String NOT_GIGYA_MIGRATED = "firebase origin";

    // Log TAGs
    public static final String LOG_TAG = "MEDIA_WORKS";
    /**
     * All three log tags start with MEDIA_WORKS, so searching the log for that prefix brings up
     * the general, Firebase and location output together.
     */
    public static final String LOG_TAG_FIREBASE = "MEDIA_WORKS_FIREBASE";
    public static final String LOG_TAG_LOCATION = "MEDIA_WORKS_LOCATION";

    // static variables
    public static final int DEFAULT_ANIMATION_DURATION = 300;
    public static final String STATION_OWNER_MW = "valralor";
    /**
     * As a java.text.SimpleDateFormat or java.time pattern, "EEEE" prints the full weekday name.
     * In an English locale a date on a Wednesday gives "Wednesday", where "EEE" would give "Wed".
     */
    public final static String EPISODE_PUB_DAY_STR = "EEEE";

    // timers
    public static final int STATIONS_FEED_TOAST_TIMER = 15;
    /**
     * Each field name carries its unit: the radio-play update interval is 10 minutes, the stations
     * and podcasts refresh is 1 minute, and the on-air refresh is 30 seconds. Converted to
     * milliseconds these are 600000, 60000 and 30000.
     */
    public static final int SCHEDULE_RADIO_PLAY_TEN_MINUTES_UPDATE_INTERVAL_MINUTES = 10;
    public static final int SCHEDULE_STATIONS_PODCASTS_REFRESH_INTERVAL_MINUTES = 1;
    public static final int SCHEDULE_ON_AIR_REFRESH_INTERVAL_SECONDS = 30 ;
    /**
     * The value is the literal text #NO_OF_MINUTES#, hashes included, so any replace that targets
     * it must use the whole token.
     */
    public static final String NO_OF_MINUTES = "#NO_OF_MINUTES#";

    // preferences
    public static final String ON_BOARDING_SHOWN = "on_boarding_shown";
    public static final String SHOW_ON_BOARDING = "show_on_boarding";
    /**
     * Keys in this block mix lowercase literals (on_boarding_shown) with upper-case literals equal
     * to their field names. Either form works as a SharedPreferences key, but changing a literal
     * after values are saved under it leaves the old entry unread.
     */
    public static final String PREVIOUS_STREAMING_STATION_ID = "PREVIOUS_STREAMING_STATION_ID";

    public static final String SKIPPED_FAVOURITES = "skipped_favourites";
    public static final String SKIPPED_SUBSCRIPTIONS = "skipped_subscriptions";
    public static final String SLEEP_TIMER = "sleep_timer";
    public static final String RADIO_STATION_SCROLL_POSITION = "RADIO_STATION_SCROLL_POSITION";

    public static final String PREVIOUS_LISTEN_MODE = "PREVIOUS_LISTEN_MODE";

    public static final String FIREBASE_USER_PROPERTY_STATION = "station";
    public static final String FIREBASE_USER_PROPERTY_REGION = "region";

    /**
     * Intent extras travel in the intent's Bundle, so sender and receiver must use the same field.
     * Each literal equals its field name, and since field names are unique, no two of these keys
     * collide.
     */
    public static final String INTENT_EXTRA_PODCAST_SHOW_ID = "INTENT_EXTRA_PODCAST_SHOW_ID";
    public static final String INTENT_EXTRA_EMAIL = "INTENT_EXTRA_EMAIL";
    public static final String INTENT_EXTRA_PODCAST_SHOW_NAME = "INTENT_EXTRA_PODCAST_SHOW_NAME";
    public static final String INTENT_EXTRA_CHANNEL_ID = "INTENT_EXTRA_CHANNEL_ID";
    public static final String INTENT_EXTRA_CHANNEL_BRAND = "INTENT_EXTRA_CHANNEL_BRAND";
    public static final String INTENT_EXTRA_COMPETITION_URL = "INTENT_EXTRA_COMPETITION_URL";

    public static final String LAST_REFRESH_TIME_IN_MILLIS = "LAST_REFRESH_TIME_IN_MILLIS";

    public static final String FIRST_RUN_LOCATION_DIALOG_SHOWN = "FIRST_RUN_LOCATION_DIALOG_SHOWN";
    public static final String FIRST_RUN_VIDEO_DATA_WARNING_SHOWN = "FIRST_RUN_VIDEO_DATA_WARNING_SHOWN";
    public static final String FIRST_RUN_AUTO_PLAY_SKIPPED = "FIRST_RUN_AUTO_PLAY_SKIPPED";

    /**
     * Each history group pairs a lowercase group name with upper-case keys built from a group
     * prefix plus a suffix such as CHANNEL_ID or CHANNEL_BRAND. The prefix keeps the radio group's
     * selected channel from colliding with the search group's. The MY_ROVA and SEARCH groups drop
     * the SELECTED_ part of the suffix.
     */
    public static final String MW_RADIO_HISTORY = "mw_radio_history";
    public static final String MW_RADIO_HISTORY_SELECTED_CHANNEL_ID = "MW_RADIO_HISTORY_SELECTED_CHANNEL_ID";
    public static final String MW_RADIO_HISTORY_SELECTED_CHANNEL_BRAND = "MW_RADIO_HISTORY_SELECTED_CHANNEL_BRAND";
    public static final String MW_RADIO_HISTORY_SELECTED_CHANNEL_COMPETITION_URL = "MW_RADIO_HISTORY_SELECTED_CHANNEL_COMPETITION_URL";
    public static final String MW_RADIO_HISTORY_SELECTED_CHANNEL_WEBVIEW_URL = "MW_RADIO_HISTORY_SELECTED_CHANNEL_WEBVIEW_URL";
    public static final String MW_RADIO_HISTORY_SELECTED_SHOW_ID = "MW_RADIO_HISTORY_SELECTED_SHOW_ID";
    public static final String MW_RADIO_HISTORY_SELECTED_SHOW_NAME = "MW_RADIO_HISTORY_SELECTED_SHOW_NAME";

    public static final String MW_PODCASTS_HISTORY = "mw_podcasts_history";
    public static final String MW_PODCASTS_HISTORY_SELECTED_CHANNEL_ID = "MW_PODCASTS_HISTORY_SELECTED_CHANNEL_ID";
    public static final String MW_PODCASTS_HISTORY_SELECTED_CHANNEL_BRAND = "MW_PODCASTS_HISTORY_SELECTED_CHANNEL_BRAND";

    public static final String MW_MY_ROVA_HISTORY = "mw_myrova_history";
    public static final String MW_MY_ROVA_HISTORY_CHANNEL_ID = "MW_MY_ROVA_HISTORY_CHANNEL_ID";
    public static final String MW_MY_ROVA_HISTORY_CHANNEL_BRAND = "MW_MY_ROVA_HISTORY_CHANNEL_BRAND";
    public static final String MW_MY_ROVA_HISTORY_CHANNEL_COMPETITION_URL = "MW_MY_ROVA_HISTORY_CHANNEL_COMPETITION_URL";
    public static final String MW_MY_ROVA_HISTORY_CHANNEL_WEBVIEW_URL = "MW_MY_ROVA_HISTORY_CHANNEL_WEBVIEW_URL";
    public static final String MW_MY_ROVA_HISTORY_PODCAST_SHOW_ID = "MW_MY_ROVA_HISTORY_PODCAST_SHOW_ID";
    public static final String MW_MY_ROVA_HISTORY_PODCAST_SHOW_NAME = "MW_MY_ROVA_HISTORY_PODCAST_SHOW_NAME";

    public static final String MW_SEARCH_HISTORY = "mw_search_history";
    public static final String MW_SEARCH_HISTORY_CHANNEL_ID = "MW_SEARCH_HISTORY_CHANNEL_ID";
    public static final String MW_SEARCH_HISTORY_CHANNEL_BRAND = "MW_SEARCH_HISTORY_CHANNEL_BRAND";
    public static final String MW_SEARCH_HISTORY_CHANNEL_COMPETITION_URL = "MW_SEARCH_HISTORY_CHANNEL_COMPETITION_URL";
    public static final String MW_SEARCH_HISTORY_CHANNEL_WEBVIEW_URL = "MW_SEARCH_HISTORY_CHANNEL_WEBVIEW_URL";
    public static final String MW_SEARCH_HISTORY_PODCAST_SHOW_ID = "MW_SEARCH_HISTORY_PODCAST_SHOW_ID";
    public static final String MW_SEARCH_HISTORY_PODCAST_SHOW_NAME = "MW_SEARCH_HISTORY_PODCAST_SHOW_NAME";

    public static final String MW_SETTINGS_HISTORY = "mw_settings_history";
    public static final String MW_SETTINGS_HISTORY_SELECTED_CHANNEL_ID = "MW_SETTINGS_HISTORY_SELECTED_CHANNEL_ID";
    public static final String MW_SETTINGS_HISTORY_SELECTED_CHANNEL_BRAND = "MW_SETTINGS_HISTORY_SELECTED_CHANNEL_BRAND";
    public static final String MW_SETTINGS_HISTORY_SELECTED_SHOW_ID = "MW_SETTINGS_HISTORY_SELECTED_SHOW_ID";
    public static final String MW_SETTINGS_HISTORY_SELECTED_SHOW_NAME = "MW_SETTINGS_HISTORY_SELECTED_SHOW_NAME";

    /**
     * These podcast keys sit apart from the other MW_PODCASTS_HISTORY entries above but share
     * their prefix and suffix style.
     */
    public static final String MW_PODCASTS_HISTORY_SELECTED_SHOW_ID = "MW_PODCASTS_HISTORY_SELECTED_SHOW_ID";
    public static final String MW_PODCASTS_HISTORY_SELECTED_SHOW_NAME = "MW_PODCASTS_HISTORY_SELECTED_SHOW_NAME";
    public static final String MW_PODCASTS_HISTORY_DOWNLOADS_FRAGMENT = "MW_PODCASTS_HISTORY_DOWNLOADS_FRAGMENT";

    public static final String MW_SEARCH_FILTER_TEXT_BACKUP = "MW_SEARCH_FILTER_TEXT_BACKUP";
    public static final String TYPED_EMAIL_BACKUP = "TYPED_EMAIL_BACKUP";


    /* MEDIA BROWSER SERVICE VARIABLES */
    public static final String MEDIA_ID_MY_STATIONS = "__MY_STATIONS__" ;
    /**
     * Each media ID must stay distinct from the others, because a media browser service resolves a
     * requested parent ID to one set of children.
     */
    public static final String MEDIA_ID_MY_PODCASTS = "__MY_PODCASTS__" ;
    public static final String MEDIA_ID_PODCASTS = "__PODCASTS__" ;
    public static final String MEDIA_ID_EPISODE = "__EPISODE__" ;
    public static final String MEDIA_ID_LAST_PLAYED_STATION = "__LAST_PLAYED_STATION" ;

    public static final String MEDIA_ID_STATIONS = "__STATIONS__" ;
    public static final String MEDIA_ID_SHOWS = "__SHOWS__" ;
    public static final String MEDIA_ID_MY_ROVA = "__MY_ROVA__" ;
    // download variable
    public static final String MEDIA_ID_DOWNLOADS = "__DOWNLOADS__" ;

    // actions
    public static final String MEDIA_BUTTON_PLAY = "Play";
    /**
     * The literal does not always use the field's word: SKIP_FORWARD is "Forward" and
     * SKIP_BACKWARD is "Rewind".
     */
    public static final String MEDIA_BUTTON_PAUSE = "Pause";
    public static final String MEDIA_BUTTON_STOP = "Stop";
    public static final String MEDIA_BUTTON_SKIP_FORWARD = "Forward";
    public static final String MEDIA_BUTTON_SKIP_BACKWARD = "Rewind";
    public static final String MEDIA_BUTTON_NEXT = "Next";
    public static final String MEDIA_BUTTON_PREVIOUS = "Previous";


    /**
     * Both skip steps are longs, and the forward one (30000) is exactly twice the backward one
     * (15000). Used as millisecond seek offsets from a position of 60000, they would land at 90000
     * forward or 45000 back.
     */
    public static final long SKIP_FORWARD_DURATION = 30000;
    public static final long SKIP_BACKWARD_DURATION = 15000;
    public static final String INTENT_EXTRA_REGION = "INTENT_EXTRA_REGION";
    public static final String INTENT_EXTRA_WEBVIEW_URL = "INTENT_EXTRA_WEBVIEW_URL";
    public static final String MANUALLY_SELECTED_REGION_ID = "MANUALLY_SELECTED_REGION_ID";
    public static final String USER_SKIPPED_LOGIN_OR_GUEST_PASS = "USER_SKIPPED_LOGIN_OR_GUEST_PASS";

    public static final String INTENT_EXTRA_STATION_VIDEO_URL = "INTENT_EXTRA_STATION_VIDEO_URL";
    public static final String INTENT_EXTRA_TYPED_EMAIL = "INTENT_EXTRA_TYPED_EMAIL";

    public static final String INTRO_VIDEO_FLAT_WHITE_960_FILE_NAME = "white_intro_640_960";

    /* Settings shared preferences keys */

    // location
    public static final String SETTINGS_APP_LOCATION_SWITCH_ON_AUTO = "app_settings_location";
    /**
     * Settings keys mostly use app_settings_ literals. SETTINGS_SELECTED_REGION is
     * "app_selected_region" instead, so a search by that prefix will miss it.
     */
    public static final String SETTINGS_APP_NOTIFICATIONS = "app_settings_notifications";
    public static final String SETTINGS_APP_MARKETING_COMMS = "app_settings_marketing_comms";
    public static final String SETTINGS_SELECTED_REGION = "app_selected_region";
    public static final String SETTINGS_APP_DOWNLOADS_WIFI = "app_settings_downloads_wifi";
    public static final String SETTINGS_APP_AUTO_PLAY = "app_settings_auto_play";
    public static final String SETTINGS_APP_AUTO_DOWNLOAD ="app_settings_auto_download";
    public static final String SETTINGS_APP_SAVE_MOBILE_DATA = "app_settings_save_mobile_data";

    // Settings defaults
    public static final boolean SETTINGS_APP_LOCATION_SWITCH_DEFAULT_BOOLEAN = true;
    /**
     * Each default matches a settings key above and serves as the fallback when a boolean read
     * finds nothing stored yet. Auto-download is the only one of the seven defaults that is false.
     */
    public static final boolean SETTINGS_APP_NOTIFICATIONS_DEFAULT = true;
    public static final boolean SETTINGS_APP_MARKETING_COMMS_DEFAULT = true;
    public static final boolean SETTINGS_APP_SAVE_MOBILE_DATA_DEFAULT = true;
    public static final boolean SETTINGS_APP_DOWNLOADS_WIFI_DEFAULT = true;
    public static final boolean SETTINGS_APP_AUTO_DOWNLOAD_DEFAULT =false ;
    public static final boolean SETTINGS_APP_AUTO_PLAY_DEFAULT =true ;

    /* Snooze alarm shared preferences keys */
    public static final String SETTINGS_ALARM_SNOOZE_ENABLED = "SnoozeEnabled";
    /**
     * Snooze uses two separate keys, SnoozeEnabled and SnoozeOn, so each is stored and cleared on
     * its own. Their CamelCase literals differ from the lowercase settings keys above.
     */
    public static final String SETTINGS_ALARM_SNOOZE_ON = "SnoozeOn";

    // Alarm enabled. On and off switch.
    public static final String SETTINGS_ALARM_ENABLED = "AlarmEnabled";
    /**
     * The alarm time is split into hour and minute keys. Repeats use one key per weekday plus
     * AlarmOneOff, so each day flag is set independently: a weekday-only alarm means five day keys
     * set and the Saturday and Sunday keys clear.
     */
    public static final String SETTINGS_ALARM_HOUR = "AlarmHour";
    public static final String SETTINGS_ALARM_MINUTE = "AlarmMinute";
    public static final String SETTINGS_ALARM_REPEAT = "AlarmRepeat";
    public static final String SETTINGS_ALARM_START = "AlarmStart";
    public static final String SETTINGS_ALARM_REPEAT_ONE_OFF = "AlarmOneOff";
    public static final String SETTINGS_ALARM_REPEAT_MONDAY = "AlarmRepeatMonday";
    public static final String SETTINGS_ALARM_REPEAT_TUESDAY = "AlarmRepeatTuesday";
    public static final String SETTINGS_ALARM_REPEAT_WEDNESDAY = "AlarmRepeatWednesday";
    public static final String SETTINGS_ALARM_REPEAT_THURSDAY = "AlarmRepeatThursday";
    public static final String SETTINGS_ALARM_REPEAT_FRIDAY = "AlarmRepeatFriday";
    public static final String SETTINGS_ALARM_REPEAT_SATURDAY = "AlarmRepeatSaturday";
    public static final String SETTINGS_ALARM_REPEAT_SUNDAY = "AlarmRepeatSunday";

    // permission request codes
    public static final int REQUEST_CODE_PERMISSION_WRITE_STORAGE = 1001 ;
    /**
     * Request codes 1001 to 1005 are all different, so a result callback can tell which request it
     * answers. AndroidX fragments accept only codes that fit in the lower 16 bits, and 1005 is
     * well under 65535.
     */
    public static final int REQUEST_CODE_PERMISSION_ALL_PHONE = 1002 ;
    public static final int REQUEST_CODE_SHARE = 1003;
    public static final int REQUEST_CODE_PERMISSION_ACCESS_COARSE_LOCATION = 1004 ;
    public static final int REQUEST_CODE_ENABLE_LOCATION_SETTINGS_DIALOG = 1005 ;

    // Google Notification intent extras
    public static final String GOOGLE_NOTIFICATION_INTENT_EXTRA_PRIORITY = "google.delivered_priority" ;
    /**
     * The google. prefix is part of each key as it appears in the delivered extras, so each
     * literal must be kept whole.
     */
    public static final String GOOGLE_NOTIFICATION_INTENT_EXTRA_SENT_TIME = "google.sent_time";
    public static final String GOOGLE_NOTIFICATION_INTENT_EXTRA_MESSAGE_ID = "google.message_id";

    // Rova FCM push notification constants
    public static final String ROVA_NOTIFICATION_LAUNCH_PAGE_KEY = "launchPage";
    /**
     * The launchPage key is paired here with three possible values: station, podcast and url. The
     * keys below name the fields for the station ID, podcast ID, launch URL and notification ID.
     * All of them must match the payload spelling exactly.
     */
    public static final String ROVA_NOTIFICATION_LAUNCH_PAGE_VALUE_STATION = "station" ;
    public static final String ROVA_NOTIFICATION_LAUNCH_PAGE_VALUE_PODCAST = "podcast" ;
    public final static String ROVA_NOTIFICATION_LAUNCH_PAGE_VALUE_URL = "url" ;
    public final static String ROVA_NOTIFICATION_KEY_LAUNCH_URL = "launchUrl" ;
    public static final String ROVA_NOTIFICATION_KEY_STATION_ID = "stationId" ;
    public static final String ROVA_NOTIFICATION_KEY_PODCAST_ID = "podcastId" ;
    /**
     * FCM data payload values are strings, so an ID read through this key, such as a
     * notificationId of "42", arrives as text and must be parsed before any numeric use.
     */
    public static final String ROVA_NOTIFICATION_KEY_CUSTOM_NOTIFICATION_ID = "notificationId" ;
}
