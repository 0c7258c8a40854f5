package com.valralor.therock.model.migration

/**
 * Called on the main dispatcher for each successfully refreshed migration state.
 */
interface MigrationStateCallback {

    /**
     * callback to send a asynch response
     */
    fun onResult(item: MigrationStateDataItem)

}
