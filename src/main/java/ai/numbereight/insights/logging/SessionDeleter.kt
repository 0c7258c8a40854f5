/*
 * Deletes the sessiondata rows whose id is in the given list; the ids are joined with commas
 * directly into the SQL.
 */
package ai.numbereight.insights.logging

import android.database.sqlite.SQLiteDatabase

class SessionDeleter(private val sessionIds: ArrayList<*>) : (SQLiteDatabase) -> Unit {

	override fun invoke(db: SQLiteDatabase) {
		db.execSQL("DELETE FROM sessiondata WHERE id IN (${sessionIds.joinToString()})")
	}

}
