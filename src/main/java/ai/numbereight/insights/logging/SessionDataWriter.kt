package ai.numbereight.insights.logging

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

/** Transaction to write the data to the database or cause an exception */
internal class SessionDataWriter(val event: String, val session: String, val data: String, val state: String, val timestamp: String): (SQLiteDatabase) -> Unit {

    override fun invoke(database: SQLiteDatabase) {
        // Prevent database from growing too large
        val countQuery = "SELECT COUNT(*) FROM sessiondata"
        // COUNT(*) always yields one row, so moveToFirst succeeds.
        val recordCount = database.rawQuery(countQuery, emptyArray()).use { cursor ->
            cursor.moveToFirst()
            cursor.getInt(0)
        }
        // The count covers all sessions, and the check is strictly greater. At 5000 rows a write
        // still goes in, giving 5001.
        if (recordCount > 5000) {
            throw DatabaseFullException("Unable to write data because database is full for event: $event")
        }

        // Add session data
        val cv = ContentValues().apply {
            put("session", session)
            put("data", data)
            put("state", state)
            put("timestamp", timestamp)
        }
        database.insertOrThrow("sessiondata", null, cv)
    }
}
