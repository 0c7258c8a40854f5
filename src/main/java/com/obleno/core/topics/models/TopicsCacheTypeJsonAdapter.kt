/*
 * Maps cacheType JSON strings to TopicsCacheType and back, writing each constant's value string.
 */
package com.obleno.core.topics.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.io.IOException

/**
 *
 * Serialize/Deserialize TopicsCacheType object
 *
 */
internal class TopicsCacheTypeJsonAdapter : JsonAdapter<TopicsCacheType>() {
    @FromJson
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TopicsCacheType {
        if (reader.peek() != JsonReader.Token.NULL) {
            // Matching is exact and case-sensitive, so "UNION" or any unknown string reads as
            // OVERRIDE, as does JSON null.
            return TopicsCacheType.fromValueOrDefault(reader.nextString())
        }
        reader.nextNull<Unit>()
        return TopicsCacheType.OVERRIDE
    }

    @ToJson
    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: TopicsCacheType?,
    ) {
        writer.value(value?.value)
    }
}
