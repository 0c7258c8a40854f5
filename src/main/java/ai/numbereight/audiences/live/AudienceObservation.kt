/*
 * Turns a stored observation into a Membership by age. An age of 0 days gives today, 1–7 gives
 * this week and 8–30 gives this month. Older or negative ages, or an id not found in audiences,
 * give null.
 */
package ai.numbereight.audiences.live

import ai.numbereight.audiences.Liveness
import ai.numbereight.audiences.Membership

class AudienceObservation(val audienceId: String, val daysAgo: Int) {
    fun toMembership(): Membership? {
        val liveness = when (daysAgo) {
            0 -> Liveness.HAPPENED_TODAY
            in 1..7 -> Liveness.HAPPENED_THIS_WEEK
            in 8..30 -> Liveness.HAPPENED_THIS_MONTH
            else -> null
        } ?: return null

        val audience = audiences.find { it.id == audienceId } ?: return null

        return Membership(audienceId, audience.name, audience.iabIds, liveness)
    }
}
