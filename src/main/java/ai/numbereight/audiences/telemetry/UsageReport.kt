/*
 * Collects per-day reports; findOrCreateReport returns the report already holding a date, ignoring
 * the given uuid, or appends a new one built from date and uuid.
 */
package ai.numbereight.audiences.telemetry

internal class UsageReport {
    val reports = ArrayList<AudiencesUsageDayReport>()
    val reportCount = reports.size

    fun findOrCreateReport(date: String, uuid: String): AudiencesUsageDayReport {
        val report = reports.firstOrNull { it.date == date }

        if (report != null) {
            return report
        }

        val newReport = AudiencesUsageDayReport(date, uuid)
        reports.add(newReport)
        return newReport
    }
}
