/*
 * Implements the SDK's data-removal hook by opening the audiences database and running
 * ReporterClearAction in one transaction, and logs a warning when that returns false.
 */
package ai.numbereight.audiences.telemetry

import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.common.Log

import android.content.Context

internal class AudiencesDataProvider : NumberEight.DataProvider {
    override fun performDataRemoval(context: Context) {
        if (!AudiencesDatabaseHelper(context).runInTransaction("clearAllData", ReporterClearAction)) {
            Log.warn("AudienceReporter", "Failed to clear all AudiencesReporter data")
        }
    }
}
