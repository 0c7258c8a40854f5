/*
 * Opens one fixed-name SQLite database through SQLiteOpenHelper and runs writes as serialized
 * transactions. runInTransaction takes a per-instance lock, begins a transaction and hands the
 * database to a callback. Its Boolean reports whether the transaction began, the callback finished
 * and the transaction ended without error. Schema creation and upgrades are left to subclasses.
 */
package ai.numbereight.insights.common

import ai.numbereight.sdk.common.Log
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.core.os.bundleOf

abstract class InsightsDatabaseHelper(context: Context) : SQLiteOpenHelper(context, DATABASE_NAME, null,
    DATABASE_VERSION
) {
	private val lock = Any()

	fun runInTransaction(event: String, callback: (SQLiteDatabase) -> Unit): Boolean {
		synchronized(lock) {
			val db: SQLiteDatabase
			try {
				db = writableDatabase
				db.beginTransaction()
			}
			catch (ex: Exception) {
				Log.error(databaseName, "Failed to begin transaction.", bundleOf("event" to event), ex)
				return false
			}

			var success = false
			try {
				callback(db)
				// Only reached when the callback returns normally; without this mark,
				// endTransaction rolls back the callback's writes.
				db.setTransactionSuccessful()
				success = true
			}
			catch (ex: Exception) {
				Log.error(databaseName, "Failed to write to database.", bundleOf("event" to event), ex)
			}
			finally {
				try {
					db.endTransaction()
				}
				catch (ex: Exception) {
					Log.error(databaseName, "Failed to end transaction.", bundleOf("event" to event), ex)
					success = false
				}
			}

			return success
		}
	}

	companion object {
		private const val DATABASE_NAME = "ai.numbereight.insights.db"
		private const val DATABASE_VERSION = 6
	}
}
