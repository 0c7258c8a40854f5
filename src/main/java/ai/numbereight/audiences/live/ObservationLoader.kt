/*
 * Transaction callback that prunes and reads observations for a given date. Rows last seen more
 * than 30 days before that date are deleted first. Each remaining row's age in days then becomes
 * an AudienceObservation, and the list is returned through result.
 */
package ai.numbereight.audiences.live

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.internal.Ref

class ObservationLoader(
        private val date: String,
        private val result: Ref.ObjectRef<MutableList<AudienceObservation>>
): (SQLiteDatabase) -> Unit {

    override fun invoke(database: SQLiteDatabase) {
        database.execSQL("""
                DELETE FROM observations
                    WHERE JULIANDAY(?1) - JULIANDAY(last_observation) > ?2
            """, arrayOf<Any>(date, 30))

        val query = """
                SELECT audience_id, JULIANDAY(?1) - JULIANDAY(last_observation) AS date_diff
                    FROM observations
            """

        val cursor = database.rawQuery(query, arrayOf(date))

        cursor.use {
            val tempList = mutableListOf<AudienceObservation>()

            while (cursor.moveToNext()) {
                val audienceId = cursor.getString(cursor.getColumnIndexOrThrow("audience_id"))
                // getInt truncates the JULIANDAY difference. For date-only strings it is already
                // whole, so a row seen the previous day gives 1.
                val days = cursor.getInt(cursor.getColumnIndexOrThrow("date_diff"))

                tempList += AudienceObservation(audienceId, days)
            }

            // Assigned only after every row is read, so if reading throws, result keeps its
            // earlier value.
            result.element = tempList
        }
    }

}
