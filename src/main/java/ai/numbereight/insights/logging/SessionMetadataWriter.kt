/*
 * Builds one JSON metadata record for a recording session and inserts it into the sessionmeta
 * table as a step run against the supplied database, keyed by the session string.
 */
package ai.numbereight.insights.logging

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import org.json.JSONObject

/** Generates session information and writes it to the database */
internal class SessionMetadataWriter(val info: DeviceData, val session: String): (SQLiteDatabase) -> Unit {

    override fun invoke(database: SQLiteDatabase) {
        // Add session metadata
        val sessionJson = JSONObject().apply {
            put("app_id", info.packageName)
            put("session_id", session)
            put("version", "3.13.3")
            put("core_version", "3.13.3")
            put("os", "Android v${Build.VERSION.SDK_INT}")
            // device_id is left out of the JSON entirely when no device id is known, rather than
            // written as null.
            info.deviceId?.let { put("device_id", it) }
        }
        val cv = ContentValues().apply {
            put("session", session)
            put("metadata", sessionJson.toString())
        }
        // insertOrThrow throws on a failed insert, so the caller running this writer sees the
        // error.
        database.insertOrThrow("sessionmeta", null, cv)
    }
}
