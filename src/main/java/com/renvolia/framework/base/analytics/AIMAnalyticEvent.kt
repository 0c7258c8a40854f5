/*
 * Models one analytics event as an event type, an optional page class, and a map of string
 * attribute values. Event constants supply the event name through the EventType interface.
 * PlaceHolder constants supply attribute keys through PlaceHolderType. Callers build an event,
 * then chain putValue calls to fill the map. Nothing here checks which attributes belong to which
 * event.
 */
package com.renvolia.framework.base.analytics

/**
 * Model class containing analytic event data
 */

class AIMAnalyticEvent(var eventType: EventType, var page: Class<*>? = null) {

    /**
     * An interface rather than a bare enum, so types outside Event can also serve as an event type
     * for AIMAnalyticEvent.
     */
    interface EventType {
        val eventName: String
    }

    /**
     * Each constant overrides eventName, and that string, not the constant's name, identifies the
     * event. For example, PAGE_VIEW yields "screen_view" and OPEN_APPLICATION yields
     * "session_start". Renaming a constant leaves the name unchanged, while editing a string
     * changes it.
     */
    enum class Event : EventType {
        OPEN_APPLICATION {
            // Because each constant has a body, it becomes its own anonymous subclass, which is
            // how each one carries a different eventName.
            override val eventName = "session_start"
        },

        CLOSE_APPLICATION {
            override val eventName = "session_stop"
        },

        LOCATION_ENABLED {
            override val eventName = "location_enabled"
        },

        STREAM_START {
            override val eventName = "stream_start"
        },

        STREAM_PAUSE {
            override val eventName = "stream_pause"
        },

        STREAM_RESUME {
            override val eventName = "stream_resume"
        },

        STREAM_STOP {
            override val eventName = "stream_stop"
        },

        STREAM_ERROR {
            override val eventName = "stream_error"
        },

        PODCAST_START {
            override val eventName = "podcast_start"
        },

        PODCAST_PAUSE {
            override val eventName = "podcast_pause"
        },

        PODCAST_RESUME {
            override val eventName = "podcast_resume"
        },

        PODCAST_STOP {
            override val eventName = "podcast_stop"
        },

        PODCAST_ERROR {
            override val eventName = "podcast_error"
        },

        PAGE_VIEW {
            override val eventName = "screen_view"
        },

        PODCAST_ITEM_DOWNLOAD_STARTED {
            override val eventName = "podcast_download_started"
        },

        PODCAST_ITEM_DOWNLOAD_COMPLETE {
            override val eventName = "podcast_download_complete"
        },

        NETWORK_CONNECTION_CHANGE {
            override val eventName = "network_connection_changed"
        },

        CAR_DIRECTORY_NAVIGATION {
            override val eventName = "car_directory_navigation"
        },

        CAR_DIRECTORY_ITEM_SELECTED {
            override val eventName = "car_directory_item_selected"
        },

        CHROMECAST_SESSION_START {
            override val eventName = "chromecast_session_start"
        },

        CHROMECAST_SESSION_END {
            override val eventName = "chromecast_session_end"
        }
    }

    /**
     * Place Holder types (attributes) for the analytic events
     */

    interface PlaceHolderType {
        /**
         * The key text for an attribute; every PlaceHolder value wraps its constant name in '#' on
         * both sides.
         */
        val placeHolderName: String
    }

    /**
     * LOCATION_ENABLED here is a separate constant from Event.LOCATION_ENABLED; the two belong to
     * different types and are never equal.
     */
    enum class PlaceHolder : PlaceHolderType {
        SCREEN_NAME {
            override val placeHolderName = "#SCREEN_NAME#"
        },
        APP_NAME {
            override val placeHolderName = "#APP_NAME#"
        },
        VERSION_NUMBER {
            override val placeHolderName = "#VERSION_NUMBER#"
        },

        NOW_PLAYING_STATION_ID {
            override val placeHolderName = "#NOW_PLAYING_STATION_ID#"
        },
        NOW_PLAYING_STATION_NAME {
            override val placeHolderName = "#NOW_PLAYING_STATION_NAME#"
        },

        AUDIO_ROOT {
            override val placeHolderName = "#AUDIO_ROOT#"
        },
        STREAM_LISTENING_DURATION {
            override val placeHolderName = "#STREAM_LISTENING_DURATION#"
        },
        STREAM_TOTAL_LISTENING_DURATION {
            override val placeHolderName = "#STREAM_TOTAL_LISTENING_DURATION#"
        },

        NOW_PLAYING_PODCAST_ID {
            override val placeHolderName = "#NOW_PLAYING_PODCAST_ID#"
        },
        NOW_PLAYING_PODCAST_TITLE {
            override val placeHolderName = "#NOW_PLAYING_PODCAST_TITLE#"
        },

        PODCAST_LISTENING_DURATION {
            override val placeHolderName = "#PODCAST_LISTENING_DURATION#"
        },
        PODCAST_TOTAL_LISTENING_DURATION {
            override val placeHolderName = "#PODCAST_TOTAL_LISTENING_DURATION#"
        },
        PODCAST_POSITION {
            override val placeHolderName = "#PODCAST_POSITION#"
        },
        PODCAST_DURATION {
            override val placeHolderName = "#PODCAST_DURATION#"
        },

        LOCATION_ENABLED {
            override val placeHolderName = "#LOCATION_ENABLED#"
        },

        NETWORK_CONNECTION_TYPE {
            override val placeHolderName = "#NETWORK_CONNECTION_TYPE#"
        },
        NETWORK_CARRIER_NAME {
            override val placeHolderName = "#NETWORK_CARRIER_NAME#"
        },
        PLATFORM {
            override val placeHolderName = "#PLATFORM#"
        },

        ERROR_DESCRIPTION {
            override val placeHolderName = "#ERROR_DESCRIPTION#"
        },

        CHROMECAST_CONNECTION_NAME {
            override val placeHolderName = "#CHROMECAST_CONNECTION_NAME#"
        },

        CAR_DIRECTORY_NAME {
            override val placeHolderName = "#CAR_DIRECTORY_NAME#"
        },
        CAR_PLATFORM {
            override val placeHolderName = "#CAR_PLATFORM#"
        },
        CAR_ITEM_NAME {
            override val placeHolderName = "#CAR_ITEM_NAME#"
        }

    }

    /**
     * Keyed by the PlaceHolderType interface, so enum constants and any other implementation can
     * be keys. HashMap keeps no insertion order, and the var lets a caller replace the whole map.
     */
    var values = HashMap<PlaceHolderType, String>()

    /**
     * Stores or overwrites the value for key and returns this same event so calls chain. For
     * example, event.putValue(PlaceHolder.SCREEN_NAME, "Home").putValue(PlaceHolder.PLATFORM,
     * "android") leaves two entries, and putting SCREEN_NAME again replaces "Home".
     */
    fun putValue(key: PlaceHolderType, value: String): AIMAnalyticEvent {
        values[key] = value
        return this
    }
}
