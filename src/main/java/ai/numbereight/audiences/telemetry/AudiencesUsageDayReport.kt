/*
 * Groups a day's audience usage entries with that day's date and UUID.
 */
package ai.numbereight.audiences.telemetry

internal data class AudiencesUsageDayReport(
    val date: String,
    val uuid: String,
    val audiences: ArrayList<AudiencesUsage> = ArrayList()
)
