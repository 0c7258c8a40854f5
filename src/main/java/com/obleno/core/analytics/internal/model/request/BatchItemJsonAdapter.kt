/*
 * Reads and writes BatchItem as a JSON object with one member, "BatchItem", and passes the map
 * contents to a Moshi adapter for Map<String, EventsBatch>. fromJson skips unknown members and
 * rejects a map that is null or absent. toJson rejects a null value rather than writing JSON null.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BatchItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BatchItem>() {
  /**
   * selectName returns the position in this table, so 0 means "BatchItem" and -1 means any other
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BatchItem")

  private val eventsBatchMapAdapter: JsonAdapter<Map<String, EventsBatch>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      EventsBatch::class.java), emptySet(), "eventsBatchMap")

  override fun fromJson(reader: JsonReader): BatchItem {
    var eventsBatchMap: Map<String, EventsBatch>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for the map fails here. If the member appears more than once,
          // the last value wins.
          eventsBatchMap =
              eventsBatchMapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventsBatchMap",
              "BatchItem", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The variable is still null only when the member never appeared, so that case is reported as
    // a missing property.
    return BatchItem(
        eventsBatchMap ?: throw Util.missingProperty("eventsBatchMap", "BatchItem", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BatchItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BatchItem")
    eventsBatchMapAdapter.toJson(writer, value.eventsBatchMap)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BatchItem)"
}
