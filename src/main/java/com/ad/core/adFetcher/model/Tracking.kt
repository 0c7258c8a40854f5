/*
 * Holds one tracking entry: a value string, an optional event name, an optional offset and raw
 * XML. eventType maps the event text onto the EventType enum by comparing it, ignoring case, with
 * each constant's toStringValue. offsetType turns the offset text into either a time or a percent
 * wrapper. Both read the mutable fields at call time, so they reflect any later assignments.
 */
package com.ad.core.adFetcher.model

import com.ad.core.utils.common.extension.parseToDurationInDouble
import com.ad.core.utils.common.extension.parseToPercentInDouble

data class Tracking @JvmOverloads constructor(
    var value: String = "",
    var event: String? = null,
    var offset: String? = null,
    override var xmlString: String? = null
) : VastDataClassInterface {
    enum class EventType {
        UNKNOWN,
        MUTE,
        UNMUTE,
        PAUSE,
        RESUME,
        REWIND,
        SKIP,
        PLAYER_EXPAND,
        PLAYER_COLLAPSE,
        NOT_USED,

        LOADED,
        START,
        FIRST_QUARTILE,
        MIDPOINT,
        THIRD_QUARTILE,
        COMPLETE,

        PROGRESS,
        CLOSE_LINEAR,
        CREATIVE_VIEW,
        ACCEPT_INVITATION,

        AD_EXPAND,
        AD_COLLAPSE,
        MINIMIZE,
        CLOSE,
        OVERLAY_VIEW_DURATION,
        OTHER_AD_INTERACTION
        ;

        /**
         * Gives the camelCase text that eventType matches each constant against. Adding a constant
         * needs a branch here, because the when must be exhaustive.
         */
        fun toStringValue(): String {
            return when (this) {
                UNKNOWN -> "unknown"
                MUTE -> "mute"
                UNMUTE -> "unmute"
                PAUSE -> "pause"
                RESUME -> "resume"
                REWIND -> "rewind"
                SKIP -> "skip"
                PLAYER_EXPAND -> "playerExpand"
                PLAYER_COLLAPSE -> "playerCollapse"
                NOT_USED -> "notUsed"
                LOADED -> "loaded"
                START -> "start"
                FIRST_QUARTILE -> "firstQuartile"
                MIDPOINT -> "midpoint"
                THIRD_QUARTILE -> "thirdQuartile"
                COMPLETE -> "complete"
                PROGRESS -> "progress"
                CLOSE_LINEAR -> "closeLinear"
                CREATIVE_VIEW -> "creativeView"
                ACCEPT_INVITATION -> "acceptInvitation"
                AD_EXPAND -> "adExpand"
                AD_COLLAPSE -> "adCollapse"
                MINIMIZE -> "minimize"
                CLOSE -> "close"
                OVERLAY_VIEW_DURATION -> "overlayViewDuration"
                OTHER_AD_INTERACTION -> "otherAdInteraction"
            }
        }
    }

    /**
     * Wraps a parsed offset Double and tags it as time or percent, so callers can tell which kind
     * of offset it is.
     */
    sealed class OffsetType(var value: Double) {
        class Time(value: Double) : OffsetType(value)
        class Percent(value: Double) : OffsetType(value)
    }

    enum class MetricType(val rawValue: String) {
        LINEAR_AD_METRIC("linear"),
        NONLINEAR_AD_METRIC("nonLinear"),
        COMPANION_AD_METRIC("companion")
    }

    /**
     * Returns null when event is null or matches no constant. For example, "FirstQuartile" gives
     * FIRST_QUARTILE, while "foo" gives null rather than UNKNOWN.
     */
    fun eventType(): EventType? {
        val eventString = event ?: return null
        return EventType.values().firstOrNull {
            it.toStringValue().equals(eventString, true)
        }
    }

    fun offsetType(): OffsetType? {
        val offsetString = offset ?: return null
        // Duration parsing is tried first, so text that both parsers accept becomes Time. Percent
        // is only the fallback.
        parseToDurationInDouble(offsetString)?.let {
            return OffsetType.Time(it) }
        parseToPercentInDouble(offsetString)?.let { return OffsetType.Percent(it) }
        return null
    }
}
