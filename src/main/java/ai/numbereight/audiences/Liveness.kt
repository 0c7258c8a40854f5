/*
 * Defines five recency levels for an audience membership, each mapped to a one-letter code used in
 * membership extended ids and to a lowercase string used when persisting to JSON; unserialize
 * reverses serialize exactly.
 */
package ai.numbereight.audiences

import java.text.ParseException

enum class Liveness {
    LIVE,
    HAPPENED_TODAY,
    HAPPENED_THIS_WEEK,
    HAPPENED_THIS_MONTH,
    HABITUAL,
    ;

    /**
     * The letters must stay distinct, since Membership.extendedId tells liveness levels apart only
     * by this code.
     */
    fun code(): Char = when (this) {
        LIVE -> 'L'
        HAPPENED_TODAY -> 'T'
        HAPPENED_THIS_WEEK -> 'W'
        HAPPENED_THIS_MONTH -> 'M'
        HABITUAL -> 'H'
    }

    fun serialize(): String = when (this) {
        LIVE -> "live"
        HAPPENED_TODAY -> "today"
        HAPPENED_THIS_WEEK -> "this_week"
        HAPPENED_THIS_MONTH -> "this_month"
        HABITUAL -> "habitual"
    }

    companion object {
        fun unserialize(str: String): Liveness {
            return when (str) {
                "live" -> LIVE
                "today" -> HAPPENED_TODAY
                "this_week" -> HAPPENED_THIS_WEEK
                "this_month" -> HAPPENED_THIS_MONTH
                "habitual" -> HABITUAL
                else -> {
                    throw ParseException("Unknown Liveness type: $str", 0)
                }
            }
        }
    }
}
