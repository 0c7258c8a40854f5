/*
 * Converts EventsBatch to and from a JSON object with the keys Endpoint and Events. Each value is
 * handled by an adapter obtained from the supplied Moshi instance at construction. Reading accepts
 * the two keys in any order and skips unknown keys. The batch is built only after the closing
 * brace has been consumed. Writing emits both keys in a fixed order.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EventsBatchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventsBatch>() {
  /**
   * The position in this list is what selectName returns below: 0 for Endpoint, 1 for Events, and
   * -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Endpoint", "Events")

  private val endpointAdapter: JsonAdapter<Endpoint> = moshi.adapter(Endpoint::class.java,
      emptySet(), "endpoint")

  private val eventsAdapter: JsonAdapter<Map<String, Event>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Event::class.java),
      emptySet(), "events")

  override fun toString(): String = "GeneratedJsonAdapter(EventsBatch)"

  override fun fromJson(reader: JsonReader): EventsBatch {
    var endpoint: Endpoint? = null
    var events: Map<String, Event>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for either key throws at once, while a repeated key simply overwrites the
        // earlier value.
        0 -> endpoint = endpointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endpoint",
            "Endpoint", reader)
        1 -> events = eventsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events",
            "Events", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its variable null, and that fails here as a missing
    // property.
    return EventsBatch(
        endpoint = endpoint ?: throw Util.missingProperty("endpoint", "Endpoint", reader),
        events = events ?: throw Util.missingProperty("events", "Events", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: EventsBatch?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Endpoint")
    endpointAdapter.toJson(writer, value.endpoint)
    writer.name("Events")
    eventsAdapter.toJson(writer, value.events)
    writer.endObject()
  }
}
