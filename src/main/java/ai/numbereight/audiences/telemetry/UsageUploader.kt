/*
 * Serialises a UsageReport into a JSON object carrying the app's package name and one entry per
 * day report.
 */
package ai.numbereight.audiences.telemetry

import ai.numbereight.sdk.NumberEight

import org.json.JSONArray
import org.json.JSONObject

internal class UsageUploader(val apiToken: NumberEight.APIToken) {
    suspend fun uploadReports(report: UsageReport) {
        // Each day becomes an object with date, uuid and an audiences array whose items carry id,
        // requests and age_days, in report order.
        val body = JSONObject(mapOf(
            "app_id" to apiToken.context.packageName,
            "data" to JSONArray(report.reports.map {
                JSONObject(mapOf(
                    "date" to it.date,
                    "uuid" to it.uuid,
                    "audiences" to JSONArray(it.audiences.map {
                        JSONObject(mapOf(
                            "id" to it.id,
                            "requests" to it.requests,
                            "age_days" to it.ageDays
                        ))
                    })
                ))
            })
        ))

        // The request body is built but not sent anywhere.
    }
}
