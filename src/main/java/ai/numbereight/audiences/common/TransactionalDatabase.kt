/*
 * Runs database writes as one locked SQLite transaction. runInTransaction logs the event, opens
 * the writable database and begins a transaction, runs the caller's callback, and marks the
 * transaction successful only if the callback returns normally. It then always ends the
 * transaction. Failures to begin, in the callback or on ending are logged with the event name and
 * reported as a false result instead of an exception.
 */
package ai.numbereight.audiences.common

import ai.numbereight.sdk.common.Log
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle

abstract class TransactionalDatabase(context: Context, name: String, version: Int)
    : SQLiteOpenHelper(context, name, null, version) {

    /**
     * Serialises transactions on this helper instance only; a second instance opened on the same
     * database file holds its own lock.
     */
    private val lock = Any()

    fun runInTransaction(event: String, callback: (SQLiteDatabase) -> Unit): Boolean {
        Log.verbose(databaseName, "Performing database event.", Bundle().apply {
            putString("event", event)
        })

        synchronized(lock) {
            val database = try {
                writableDatabase.also { db ->
                    db.beginTransaction()
                }
            } catch (ex: Exception) {
                Log.error(databaseName, "Failed to begin transaction.", Bundle().apply {
                    putString("event", event)
                }, ex)
                return false
            }

            var success = true

            try {
                callback(database)

                // Reached only when the callback does not throw, so a throwing callback leaves the
                // transaction unmarked and endTransaction rolls back its changes.
                database.setTransactionSuccessful()
            } catch (ex: Exception) {
                success = false

                Log.error(databaseName, "Failed to write to database.", Bundle().apply {
                    putString("event", event)
                }, ex)
            } finally {
                try {
                    database.endTransaction()
                } catch (ex: Exception) {
                    success = false

                    Log.error(databaseName, "Failed to end transaction.", Bundle().apply {
                        putString("event", event)
                    }, ex)
                }
            }

            return success
        }
    }
}
