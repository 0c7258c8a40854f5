package com.obleno.core.topics.models

/**
 * TopicsCacheType is an enum class that represents the type of cache used for processing the Topics SDK responses
 *
 * Values:
 * - OVERRIDE: caches the latest SDK result
 * - UNION: builds up a Topics history by appending the latest SDK result to the previously cached data
 *
 */
enum class TopicsCacheType(val value: String) {
    /**
     * value is the JSON form used by TopicsCacheTypeJsonAdapter.
     */
    OVERRIDE("override"),
    UNION("union"),
    ;

    companion object {
        /**
         * Unknown strings, including other casings, fall back to OVERRIDE instead of failing.
         */
        fun fromValueOrDefault(value: String): TopicsCacheType {
            return TopicsCacheType.values().find { it.value == value } ?: OVERRIDE
        }
    }
}
