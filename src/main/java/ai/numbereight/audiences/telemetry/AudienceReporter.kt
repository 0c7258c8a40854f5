package ai.numbereight.audiences.telemetry

import ai.numbereight.audiences.Membership
import ai.numbereight.sdk.NumberEight
import ai.numbereight.sdk.common.Log

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/*
The database looks like this (see [AudiencesDatabaseHelper]).

Audience ages are used to count how many days each audience has been in our membership.

audiencedays: [
    date: The date string for the day these reports represent
    uuid: The UUID for these reports
    uploaded_at: The date these reports were uploaded, or null if they haven't yet been
]

audienceages: [
    audience_id: The Audience ID,
    first_acquired: The date string describing when the audience was first in the membership
    deleted_at: The date string describing when the audience was last purged from the membership
]

audiencereporting: [
    date: The date string the membership was taken on,
    audience_id: The Audience ID,
    count: The number of times the audience was in the membership on the date
    age: The number of days between `first_acquired` and `date`
]
 */


/**
 * Reports frequency of [ai.numbereight.audiences.Audiences] memberships.
 */
internal class AudienceReporter(private val apiToken: NumberEight.APIToken) {
    companion object {
        /**
         * Deletes reporting rows dated before date, stamps earlier unsent days as uploaded, then
         * keeps only the 90 most recent audiencedays rows.
         */
        internal fun clearRowsBefore(reporter: AudienceReporter, date: Date): Boolean {
            val now = Date()
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
            // Dates are yyyy-MM-dd in UTC, so comparing strings with < follows calendar order.
            dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
            val yesterday = dateFormatter.format(now)
            val beforeDate = dateFormatter.format(date)
            return reporter.database.runInTransaction("Clear rows for audiencereporting table") {
                // delete all entries in the reporting table before `date`
                it.delete("audiencereporting", "date < ?1", arrayOf(beforeDate))

                // mark all not yet uploaded audiencedays entries with date before `date` as uploaded
                ContentValues().put("uploaded_at", yesterday)
                // Only rows still null are stamped, so an earlier uploaded_at is never
                // overwritten.
                it.execSQL("""
                UPDATE audiencedays
                SET uploaded_at = ?1
                WHERE date < ?2 AND uploaded_at IS NULL
            """, arrayOf(yesterday, beforeDate))

                // delete older usage_days
                it.execSQL("""
                DELETE FROM audiencedays
                WHERE rowid NOT IN (SELECT rowid FROM audiencedays ORDER BY date DESC LIMIT ?1)
            """, arrayOf(90))
            }
        }
    }

    internal val uploader = UsageUploader(apiToken)
    private val database = AudiencesDatabaseHelper(apiToken.context)
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Reset to false by uploadCoroutine when an attempt ends, whether it succeeded or failed.
     */
    internal val uploading = AtomicBoolean(false)

    var enabled = true

    /**
     * Records one membership snapshot: each audience present gets today's UTC count raised by one,
     * and audiences absent from it are marked deleted.
     */
    fun recordMemberships(memberships: Set<Membership>) {
        val now = Date()

        // Figure out if the users are part of the audiences reporting sample
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.UK)
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        val utcDate = dateFormatter.format(Date())
        val preferences: SharedPreferences = apiToken.context.getSharedPreferences("ai.numbereight.audiences", Context.MODE_PRIVATE)
        // We roll over the state at midnight (UTC)
        val preferencesDate = preferences.getString("audiences_reporting_date", "1970-01-01")!!
        // The sampling draw happens at most once per UTC day; the stored date is written only when
        // it is earlier than today.
        if (preferencesDate.compareTo(utcDate) < 0) {
            val isReporting = Random.nextFloat() <= 1.0f
            val editor = preferences.edit()
            editor.putBoolean("audiences_reporting_enabled", isReporting).putString("audiences_reporting_date", utcDate).apply()
        }

        // Sampling is checked before enabled, so the daily draw still happens while reporting is
        // disabled.
        if (!preferences.getBoolean("audiences_reporting_enabled", false)) {
            Log.debug("AudienceReporter", "Not tracking audiences today. Skipping.")
            return
        }

        if (!enabled) {
            Log.debug("AudienceReporter", "Not running. Skipping.")
            return
        }

        // All rows written for one UTC day share this date string, which is what groups them.
        val startOfDay = dateFormatter.format(now)

        database.runInTransaction("Add AudienceUsageRow") { db ->
            db.execSQL("""
                DROP TABLE IF EXISTS audiencereporting_temp;
            """)
            db.execSQL("""
                CREATE TEMPORARY TABLE audiencereporting_temp (
                    date TEXT,
                    audience_id TEXT
                );
            """)
            // Duplicate ids give duplicate temp rows, but later steps match by IN or OR IGNORE, so
            // each id counts once per call.
            for (membership in memberships) {
                val audiencesValues = ContentValues()
                audiencesValues.put("audience_id", membership.id)
                audiencesValues.put("date", startOfDay)
                db.insert("audiencereporting_temp", null, audiencesValues)
            }

            // OR IGNORE keeps the first UUID made for a day, so later calls reuse it.
            db.execSQL("""
                -- Insert UUID for current date
                INSERT OR IGNORE INTO audiencedays
                    (date, uuid)
                    VALUES (?1, ?2)
            """, arrayOf(startOfDay, UuidUtils.generateUuid()))

            // An audience already present keeps its first_acquired date.
            db.execSQL("""
                -- Insert new audiences into ages table
                INSERT OR IGNORE INTO audienceages
                    (audience_id, first_acquired)
                    SELECT audience_id, date FROM audiencereporting_temp;
            """)

            // Every audience missing from this snapshot gets today's date, even one marked deleted
            // earlier.
            db.execSQL("""
                -- Mark audiences deleted
                UPDATE audienceages
                    SET deleted_at = ?1
                    WHERE audience_id NOT IN (SELECT audience_id FROM audiencereporting_temp);
            """, arrayOf(startOfDay))

            // A returning audience restarts its age from today.
            db.execSQL("""
                -- Undelete relapsed audiences
                UPDATE audienceages
                    SET first_acquired = ?1, deleted_at = NULL
                    WHERE deleted_at IS NOT NULL
                    AND audience_id IN (SELECT audience_id FROM audiencereporting_temp);
            """, arrayOf(startOfDay))

            // Runs before the insert below: rows already present for today are incremented here,
            // so that insert only adds first sightings with count 1.
            db.execSQL("""
                -- Increment the count of any existing audiences today
                UPDATE audiencereporting
                    SET count = count + ?2
                    WHERE audience_id IN (SELECT audience_id FROM audiencereporting_temp)
                    AND date = ?1;
            """, arrayOf(startOfDay, AudiencesDatabaseHelper.ZERO + 1))

            // Age is whole days since first_acquired, e.g. first acquired three days before date
            // gives 3; an audience still flagged deleted gets 0.
            db.execSQL("""
                -- Add new audiences into reporting table
                INSERT OR IGNORE INTO audiencereporting
                    (date, audience_id, count, age)
                    SELECT 
                        t.date,
                        t.audience_id,
                        ?1,
                        CASE WHEN a.deleted_at ISNULL THEN
                            JULIANDAY(t.date) - JULIANDAY(a.first_acquired)
                        ELSE 0
                        END
                    FROM audiencereporting_temp AS t
                    LEFT JOIN audienceages a
                        ON a.audience_id = t.audience_id;
            """, arrayOf(AudiencesDatabaseHelper.ZERO + 1))

            db.execSQL("""DROP TABLE audiencereporting_temp""")
        }
    }

}
