package com.valralor.therock.model.utils

/**
 * Interface for any data model that should be notified after its JSON has been parsed by Gson.
 */
interface PostProcessable {
    /**
     * Called after Gson has finished reading the model's JSON and before the model is returned.
     */
    fun gsonPostProcess()
}
