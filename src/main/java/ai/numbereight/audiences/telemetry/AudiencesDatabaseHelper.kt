/*
 * Owns the SQLite schema for audience telemetry: the audiencereporting, audienceages and
 * audiencedays tables, opened through TransactionalDatabase with the name and version in the
 * companion. A fresh install runs onCreate. A version change runs onUpgrade, which either migrates
 * from below version 2 by adding audiencedays beside the kept tables, or drops and rebuilds all
 * three. onDowngrade reuses that path, so a downgrade always ends with empty tables.
 */
package ai.numbereight.audiences.telemetry

import ai.numbereight.audiences.common.TransactionalDatabase
import ai.numbereight.sdk.common.Log

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle

internal class AudiencesDatabaseHelper(context: Context): TransactionalDatabase(context, DATABASE_NAME, DATABASE_VERSION) {
    companion object {
        /**
         * Raising this above the stored version triggers onUpgrade; lowering it triggers
         * onDowngrade, which wipes every table.
         */
        const val DATABASE_VERSION = 2
        const val DATABASE_NAME = "ai.numbereight.audiences.db"

        const val ZERO = 0
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onUpgrade(db, oldVersion, newVersion)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Only a move from below 2 to 2 or above takes the migration path; any other version
        // change falls through to drop and rebuild.
        if (newVersion >= 2 && oldVersion < 2) {
            // We are updating to version 2 and don't need to wipe the existing data.
            try {
                val entries = mutableListOf<String>()
                // Reads each distinct date in audiencereporting, so rows dated D1, D1 and D2 yield
                // two entries and later two audiencedays rows.
                db.query(
                    true,
                    "audiencereporting",
                    arrayOf("date"),
                    null,
                    arrayOf(),
                    null,
                    null,
                    null,
                    null
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        entries.add(cursor.getString(cursor.getColumnIndexOrThrow("date")))
                    }
                }
                db.execSQL(
                    """
            CREATE TABLE IF NOT EXISTS audiencedays (
                date TEXT NOT NULL,
                uuid TEXT NOT NULL,
                uploaded_at TEXT,
                PRIMARY KEY (date)
            )
        """
                )
                // Each existing date gets its own fresh uppercase UUID, and uploaded_at stays
                // null, so those days count as not yet uploaded.
                for (entry in entries) {
                    val contentValues = ContentValues()
                    contentValues.put("date", entry)
                    contentValues.put("uuid", UuidUtils.generateUuid())
                    db.insert("audiencedays", null, contentValues)
                }
                // Returning here keeps audiencereporting and audienceages with their rows and
                // skips the drops below.
                return
            } catch (e: Exception) {
                val bundle = Bundle()
                bundle.putString("database",
                    DATABASE_NAME
                )
                bundle.putString("table",
                    "audiencedays"
                )
                // After logging, control falls through to the drop-and-rebuild steps, so a failed
                // migration loses the stored reporting data instead of stopping the upgrade.
                Log.error("AudiencesDBHelper",
                    "Failed to add table to database, spawning new tables",
                    bundle, e)
                // spawn the new tables and carry on with execution
            }
        }

        // Dropping first makes the CREATE IF NOT EXISTS statements below build the current column
        // layout instead of keeping an older table.
        db.execSQL(
            """
            DROP TABLE IF EXISTS audienceages
        """
        )
        db.execSQL(
            """
            DROP TABLE IF EXISTS audiencereporting
        """
        )
        db.execSQL(
            """
            DROP TABLE IF EXISTS audiencedays
        """
        )

        // Create the tables because they don't exist yet

        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS audiencereporting (
                date TEXT NOT NULL,
                audience_id TEXT NOT NULL,
                count INTEGER NOT NULL,
                age INTEGER NOT NULL,
                PRIMARY KEY (date, audience_id)
            )
        """
        )
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS audienceages (
                audience_id TEXT NOT NULL,
                first_acquired TEXT NOT NULL,
                deleted_at TEXT,
                PRIMARY KEY (audience_id)
            )
        """
        )
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS audiencedays (
                date TEXT NOT NULL,
                uuid TEXT NOT NULL,
                uploaded_at TEXT,
                PRIMARY KEY (date)
            )
        """
        )
    }

    /**
     * The schema here matches the rebuild branch of onUpgrade, so both places must change
     * together.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS audiencereporting (
                date TEXT NOT NULL,
                audience_id TEXT NOT NULL,
                count INTEGER NOT NULL,
                age INTEGER NOT NULL,
                PRIMARY KEY (date, audience_id)
            )
        """
        )
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS audienceages (
                audience_id TEXT NOT NULL,
                first_acquired TEXT NOT NULL,
                deleted_at TEXT,
                PRIMARY KEY (audience_id)
            )
        """
        )
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS audiencedays (
                date TEXT NOT NULL,
                uuid TEXT NOT NULL,
                uploaded_at TEXT,
                PRIMARY KEY (date)
            )
        """
        )
    }
}
