/*
 * Holds one parsed migration-state response; MigrationStateFeed fills it and MigrationStateRepo
 * passes it to MigrationStateCallback.onResult.
 */
package com.valralor.therock.model.migration

class MigrationStateDataItem {
    /**
     * Every field stays null unless the parsed response supplies it.
     */
    var migrationStatus: String? = null
    var success: String? = null
    var message: String? = null
    var code: String? = null
}
