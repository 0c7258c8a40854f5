/*
 * Holds string keys for analytics tracking as public static final constants, grouped into screen
 * names, event action names, custom property names and user property names, plus a few keys after
 * those groups. There is no logic or state. Each member is a compile-time constant, so javac
 * copies its value into every class that references it, and changing a value means recompiling
 * those callers too. Most values are lowercase and hyphen-separated, but some use underscores or
 * mixed case, so the literal string, not the naming pattern, is what any caller passes on. Five
 * screen names are java.util.Formatter templates that take one positional argument.
 */
package com.valralor.therock;

/**
 * Class with constants for use with analytics tracking
 */
public class AnalyticsConstants {

    /* BEGIN SCREEN NAME CONSTANTS*/
    // Prelogin screen names
    public static final String SCREEN_NAME_WELCOME_PRE_LOGIN_STEP_1 = "welcome";
    /**
     * All values in this group except the welcome screen start with "prelogin-", so a new
     * login-flow screen should keep that prefix to match.
     */
    public static final String SCREEN_NAME_PRE_LOGIN = "prelogin-login";
    public static final String SCREEN_NAME_PRE_LOGIN_LINK_EXISTING_ACCOUNT = "prelogin-link-existing-account";
    public static final String SCREEN_NAME_PRE_LOGIN_FORGOT_PASSWORD = "prelogin-forgot-password";
    /**
     * The three registration steps differ only in the trailing digit, step1 to step3, with no
     * hyphen before the number, unlike the formatted onboarding pages further down.
     */
    public static final String SCREEN_NAME_PRE_LOGIN_REGISTRATION_STEP_1 = "prelogin-registration-step1";
    public static final String SCREEN_NAME_PRE_LOGIN_REGISTRATION_STEP_2 = "prelogin-registration-step2";
    public static final String SCREEN_NAME_PRE_LOGIN_REGISTRATION_STEP_3 = "prelogin-registration-step3";
    public static final String SCREEN_NAME_PRE_LOGIN_PASSWORD_RESET = "prelogin-password-reset";
    public static final String SCREEN_NAME_PRE_LOGIN_REMAKE_PASSWORD = "prelogin-remake-password";

    // Radio screens
    public static final String SCREEN_NAME_RADIO_HOME = "radio-home";

    // Podcast screens
    public static final String SCREEN_NAME_ALL_PODCASTS = "all-podcasts";

    // My Rova screen names
    public static final String SCREEN_NAME_MY_ROVA = "my-rova";
    /**
     * The value is plain "downloads" with no "my-rova-" prefix, even though it sits in the My Rova
     * group.
     */
    public static final String SCREEN_NAME_DOWNLOADS = "downloads";

    // Settings
    public static final String SCREEN_NAME_SETTINGS = "settings";
    /**
     * Each settings sub-screen adds a suffix to the parent value "settings", and alarm time and
     * alarm repeat extend "settings-alarm" one level further.
     */
    public static final String SCREEN_NAME_SETTINGS_HELP = "settings-help";
    public static final String SCREEN_NAME_SETTINGS_ABOUT = "settings-about";
    public static final String SCREEN_NAME_SETTINGS_SLEEP_TIMER = "settings-sleep-timer";
    public static final String SCREEN_NAME_SETTINGS_ALARM = "settings-alarm";
    public static final String SCREEN_NAME_SETTINGS_ALARM_TIME = "settings-alarm-time";
    public static final String SCREEN_NAME_SETTINGS_ALARM_REPEAT = "settings-alarm-repeat";
    public static final String SCREEN_NAME_SETTINGS_MANAGE_PROFILE = "settings-manage-profile";
    public static final String SCREEN_NAME_SETTINGS_APP_SETTINGS = "settings-app-settings";
    public static final String SCREEN_NAME_SETTINGS_DATA_USAGE = "settings-data-usage";
    public static final String SCREEN_NAME_SETTINGS_LOCATION = "settings-location";

    // Miscellaneous
    public static final String SCREEN_NAME_REGISTRATION_ACCOUNT_CREATED = "registration-account-created";
    /**
     * The search screen is a fixed value with no placeholder, unlike the formatted entries that
     * follow in this group.
     */
    public static final String SCREEN_NAME_SEARCH = "search";
    public static final String SCREEN_NAME_ONBOARD_NEWUSER_PAGE_NUMBER = "onboard-newuser-%1$s"; // Format: onboard-newuser-X , where X is the page number
    public static final String SCREEN_NAME_LOGIN_SUCCESS = "login-success";
    /**
     * String.format(SCREEN_NAME_PLAYER_PODCAST_TITLE, "Morning Show") gives
     * "player-podcast-Morning Show", because the argument is inserted verbatim with any spaces and
     * capitals unchanged.
     */
    public static final String SCREEN_NAME_PLAYER_PODCAST_TITLE = "player-podcast-%1$s";
    /**
     * %1$s names the first argument explicitly, so
     * String.format(SCREEN_NAME_PLAYER_RADIO_CHANNEL_ID, 42) yields "player-radio-42", and a null
     * argument yields "player-radio-null".
     */
    public static final String SCREEN_NAME_PLAYER_RADIO_CHANNEL_ID = "player-radio-%1$s";
    /**
     * The same podcast title gives "podcast-episodes-X" here and "player-podcast-X" with the
     * player template, so the two screens stay distinct.
     */
    public static final String SCREEN_NAME_PODCAST_EPISODES_PODCAST_TITLE = "podcast-episodes-%1$s";
    public static final String SCREEN_NAME_ALL_CHANNELS = "all-channels";
    /**
     * Formatting with channel ID "7" gives "channel-7", which is distinct from the argument-free
     * "all-channels" above.
     */
    public static final String SCREEN_NAME_CHANNEL_CHANNEL_ID = "channel-%1$s";
    /* END SCREEN NAME CONSTANTS*/


    /* BEGIN EVENT ACTION NAME CONSTANTS*/
    public static final String ACTION_NAME_SKIP_LOGIN = "skip-login";
    /**
     * The registration and login failure actions carry the "prelogin-" prefix, while the matching
     * "registration-success" action below does not.
     */
    public static final String ACTION_NAME_REGISTRATION_FAILURE = "prelogin-registration-failure";
    public static final String ACTION_NAME_LOGIN_FAILURE = "prelogin-login-failure";
    public static final String ACTION_NAME_SKIP_ONBOARDING = "onboarding-skip";
    public static final String ACTION_NAME_SELECT_LOGIN = "login-selected";
    public static final String ACTION_NAME_LOGOUT = "logout-selected";
    public static final String ACTION_NAME_SELECT_SIGNUP = "signup-selected";
    public static final String ACTION_NAME_TOGGLE_AUTODOWNLOAD_PODCASTS = "autodownload-podcasts-toggle";
    public static final String ACTION_NAME_DELETE_ALL_DOWNLOADS = "delete-all-downloads";
    /**
     * The value "navigation-tray-select" does not echo the constant name, so anything matching on
     * reported data must use the value.
     */
    public static final String ACTION_NAME_SELECT_NAVIGATION_ICON = "navigation-tray-select";
    public static final String ACTION_NAME_SELECT_MYROVA_ITEM = "myrova-item-selected";
    public static final String ACTION_NAME_PLAY_RADIO = "radio-play";
    /**
     * The ten-minute actions pair with the play actions: "radio-ten-minutes" with "radio-play",
     * and "podcast-ten-minutes" with "podcast-play".
     */
    public static final String ACTION_NAME_PLAY_RADIO_TEN_MINUTES = "radio-ten-minutes";
    public static final String ACTION_NAME_PLAY_PODCAST = "podcast-play";
    public static final String ACTION_NAME_PLAY_PODCAST_TEN_MINUTES = "podcast-ten-minutes";
    public static final String ACTION_NAME_PLAY_RADIO_STOP = "radio-stop";
    public static final String ACTION_NAME_REGISTRATION_SUCCESS = "registration-success";
    /**
     * This value uses an underscore, "notification_open", where other action values use hyphens,
     * and it matches the underscored "notification_id" property key.
     */
    public static final String ACTION_NAME_NOTIFICATION_OPENED = "notification_open";
    public static final String ACTION_NAME_SELECT_MORE_CHANNELS = "more-channels-selected";
    public static final String ACTION_NAME_SELECT_SLEEP_TIMER = "sleep-timer-selected";
    public static final String ACTION_NAME_TOGGLE_AUTOPLAY = "autoplay-toggle";
    public static final String ACTION_NAME_TOGGLE_SMART_NOTIFICATIONS = "smart-notifications-toggle";
    /**
     * Unlike the other toggle actions, this value and the save-mobile-data value carry no
     * "-toggle" suffix.
     */
    public static final String ACTION_NAME_TOGGLE_LIMIT_DOWNLOADS = "limit-downloads";
    public static final String ACTION_NAME_TOGGLE_SAVE_MOBILE_DATA = "save-mobile-data";
    /**
     * The word order of the value is the reverse of the constant name: "set-location".
     */
    public static final String ACTION_NAME_LOCATION_SET = "set-location";
    public static final String ACTION_NAME_LOCATION_AUTO_TOGGLE = "auto-location-toggle";
    public static final String ACTION_NAME_SEND_TO_DEVICE = "audio-send-to-device";
    public static final String ACTION_NAME_GET_IN_TOUCH = "get-in-touch";
    public static final String ACTION_NAME_ADD_FAVOURITE = "add-favourite";
    public static final String ACTION_NAME_PLAYER_OPEN_FULL_SCREEN = "player-open-full-screen";
    public static final String ACTION_NAME_PLAYER_CLOSE_FULL_SCREEN = "player-close-full-screen";
    public static final String ACTION_NAME_ERROR_PLAY_AUDIO = "audio-error";
    /* END EVENT ACTION NAME CONSTANTS*/


    /* BEGIN CUSTOM DIMENSION/PROPERTY NAME CONSTANTS */
    public static final String PROPERTY_NAVIGATION_LINK = "navigation-link";
    public static final String PROPERTY_SETTINGS_CHANGE = "settings-change";
    public static final String PROPERTY_CHANNEL_TYPE = "channel-type";
    /**
     * Neither KRUX-named property value contains that name; the values are just
     * "audio-stream-start" and "audio-ten-minutes".
     */
    public static final String PROPERTY_KRUX_AUDIO_STREAM_START = "audio-stream-start";
    public static final String PROPERTY_KRUX_AUDIO_TEN_MINUTES = "audio-ten-minutes";
    public static final String PROPERTY_LISTEN_DEVICE = "listen-device";
    /**
     * Compare this key exactly, because it is a prefix of "device-type-info" two lines below.
     */
    public static final String PROPERTY_DEVICE_TYPE = "device-type";
    public static final String PROPERTY_DEVICE_OS = "device-os";
    public static final String PROPERTY_DEVICE_INFO = "device-type-info";
    public static final String PROPERTY_USER_VALIDATION_METHOD = "user-validation-method";
    public static final String PROPERTY_USER_ID = "user-id";
    public static final String PROPERTY_NOTIFICATION_ID = "notification_id";
    public static final String PROPERTY_RADIO_BRAND = "radio-brand";
    public static final String PROPERTY_RADIO_CHANNEL = "radio-channel";
    public static final String PROPERTY_RADIO_SHOW = "radio-show";
    public static final String PROPERTY_RADIO_STATION = "radio-station";
    public static final String PROPERTY_PODCAST = "podcast";
    public static final String PROPERTY_PODCAST_EPISODE = "podcast-episode";
    public static final String PROPERTY_CONTENT_TYPE = "content-type";
    /**
     * This key is underscored, like "notification_id" above, rather than hyphenated.
     */
    public static final String PROPERTY_EVENT_ID = "event_id";
    public static final String PROPERTY_BIRTH_YEAR = "birth-year";
    public static final String PROPERTY_GENDER = "gender";
    public static final String PROPERTY_POSITION_IN_BELT = "position-in-belt";
    public static final String PROPERTY_BELT_NAME = "belt-name";
    public static final String PROPERTY_LOGIN_ERROR_TYPE = "login-error-type";
    public static final String PROPERTY_APP_VERSION = "app-version";
    public static final String PROPERTY_AUDIO_DURATION = "audio-duration";
    public static final String PROPERTY_STREAM_QUALITY = "stream-quality";
    public static final String PROPERTY_GET_IN_TOUCH_ACTION = "get-in-touch-action";
    public static final String PROPERTY_GIGYA_MIGRATED = "gigya-migrated";
    public static final String PROPERTY_ENDPOINT = "endpoint";
    public static final String PROPERTY_ERROR_MESSAGE = "error-message";
    public static final String PROPERTY_TV_CHANNEL = "tv-channel";
    public static final String PROPERTY_LIVE_STREAM_SHOW = "live-stream-show";
    public static final String PROPERTY_VIDEO_TITLE = "video-title";
    /* END CUSTOM DIMENSION/PROPERTY NAME CONSTANTS */

    /* BEGIN USER PROPERTY NAME CONSTANTS */
    public static final String USER_PROPERTY_GUEST = "guest";
    public static final String USER_PROPERTY_SKIPPED = "skipped";
    /* END USER PROPERTY NAME CONSTANTS */

    public static final String PROPERTY_AGE = "age";
    public static final String PROPERTY_LOCATION = "location";

    /**
     * "radio_play" differs from the "radio-play" value of ACTION_NAME_PLAY_RADIO only by its
     * separator, so the two are separate keys wherever they are compared as strings.
     */
    public static final String FIREBASE_EVENT_RADIO_PLAY = "radio_play";

    /**
     * "MemoryLow" is the only camel-case value in the class, so the separator and case habits of
     * the other groups do not apply to it.
     */
    public static final String FABRIC_LOG_LOW_MEMORY = "MemoryLow";
}
