/*
 * Reads and writes EndpointUser as a JSON object with the single required key UserId and skips any
 * other keys when reading. fromJson rejects an explicit null UserId as soon as it is read and
 * rejects a missing one after the object ends, so each returned instance has a non-null userId.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EndpointUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EndpointUser>() {
    private val options: JsonReader.Options = JsonReader.Options.of("UserId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    override fun toString(): String = "GeneratedJsonAdapter(EndpointUser)"

    override fun fromJson(reader: JsonReader): EndpointUser {
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("userId", "UserId", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If UserId appears more than once, the last value read is kept; this check fires only
        // when no UserId key appeared.
        if (userId == null) {
            throw Util.missingProperty("userId", "UserId", reader)
        }
        return EndpointUser(userId)
    }

    /**
     * The object always contains only UserId, written through the same String adapter used for
     * reading.
     */
    override fun toJson(writer: JsonWriter, value: EndpointUser?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UserId")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
