/*
 * Uploads a usage report and, on success, clears data dated before date via clearRowsBefore.
 * Upload or clear failures are only logged as warnings, and uploading is always reset so a later
 * upload can start.
 */
package ai.numbereight.audiences.telemetry

import ai.numbereight.sdk.common.Log

import android.os.Bundle

import java.util.Date

internal suspend fun uploadCoroutine(reporter: AudienceReporter, usageData: UsageReport, date: Date) {
    try {
        reporter.uploader.uploadReports(usageData)
        Log.verbose("AudienceReporter", "Successfully uploaded usage counts.")
        if (!AudienceReporter.clearRowsBefore(reporter, date)) {
            Log.warn("AudienceReporter", "Failed to clear rows after upload")
        }
    } catch (e: Exception) {
        Log.warn("AudienceReporter", "Failed to upload pending usage counts this time.", Bundle(), e)
    } finally {
        reporter.uploading.set(false)
    }
}
