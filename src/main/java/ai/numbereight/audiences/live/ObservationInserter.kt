/*
 * Transaction callback that saves matched audience ids with one observation date. The ids are
 * first put into a temporary table. A single INSERT OR REPLACE then copies them all into
 * observations with the date, and the temporary table is dropped afterwards.
 */
package ai.numbereight.audiences.live

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

class ObservationInserter(
        private val audienceIds: Set<String>,
        private val observedOn: String
): (SQLiteDatabase) -> Unit {

    override fun invoke(database: SQLiteDatabase) {
        database.execSQL("""
                CREATE TEMPORARY TABLE IF NOT EXISTS observations_temp (
                    audience_id TEXT
                )
            """)

        audienceIds.forEach {
            database.insert("observations_temp", null, ContentValues().apply {
                put("audience_id", it)
            })
        }

        // ?1 binds the same observedOn string to every copied row, so all ids in one call share
        // the same date.
        val query = """
                    INSERT OR REPLACE INTO observations 
                        (audience_id, last_observation) 
                        SELECT audience_id, ?1 FROM observations_temp
            """

        database.execSQL(query, arrayOf(observedOn))

        database.execSQL("DROP TABLE observations_temp")
    }

}
