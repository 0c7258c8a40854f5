/*
 * Reads and writes Session as a JSON object, the same way EventsBatchJsonAdapter does, with extra
 * handling for the three optional fields. While reading, a bitmask records which optional keys
 * appeared. If all of them appeared, the primary constructor is called directly. Otherwise, a
 * cached reflective handle to Kotlin's synthetic defaults constructor receives the mask, so absent
 * fields take their declared defaults.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING")
class SessionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Session>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Duration",
      "StartTimestamp", "StopTimestamp")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val durationAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
    emptySet(), "duration")

  /**
   * Also serves StopTimestamp, which has the same nullable String type.
   */
  private val startTimestampAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
    emptySet(), "startTimestamp")

  override fun toString(): String = "GeneratedJsonAdapter(Session)"

  override fun fromJson(reader: JsonReader): Session {
    var id: String? = null
    var duration: Long? = null
    var startTimestamp: String? = null
    var stopTimestamp: String? = null
    // All bits start set, meaning every parameter takes its default. Bit 1 is Duration, bit 2 is
    // StartTimestamp and bit 3 is StopTimestamp. Bit 0 (Id) is never cleared because Id has no
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> {
          // An explicit JSON null is accepted here and still clears the bit, so it counts as set
          // rather than defaulted.
          duration = durationAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          startTimestamp = startTimestampAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          stopTimestamp = startTimestampAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with all three optional keys present, -1 & ~2 & ~4 & ~8 gives 0xFFFFFFF1 and the
    // direct call runs. With only Duration present, the mask is 0xFFFFFFFD and the reflective path
    // runs.
    if (mask0 == 0xFFFFFFF1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Session(
          id = id ?: throw Util.missingProperty("id", "Id", reader),
          duration = duration,
          startTimestamp = startTimestamp,
          stopTimestamp = stopTimestamp
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (slow path)
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "Id", reader),
          duration,
          startTimestamp,
          stopTimestamp,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Session?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    idAdapter.toJson(writer, value.id)
    writer.name("Duration")
    durationAdapter.toJson(writer, value.duration)
    writer.name("StartTimestamp")
    startTimestampAdapter.toJson(writer, value.startTimestamp)
    writer.name("StopTimestamp")
    startTimestampAdapter.toJson(writer, value.stopTimestamp)
    writer.endObject()
  }

  /**
   * Filled in by localConstructor; volatile so that other threads see the cached handle.
   */
  @Volatile
  private var constructorRef: Constructor<Session>? = null

  // reflectively invoke the synthetic defaults constructor which takes an additional integer of bit
  //   flags for tracking which parameters were not set (also the constructor marker as an additional param)
  //   The constructor is looked up once and cached
  private val localConstructor: Constructor<Session>
    get() {
      // The field is read once into a local, so the null check and the return see the same value.
      // Concurrent first calls may each do the lookup and store an equal result.
      val constructorRef = constructorRef
      if (constructorRef == null) {
        // The signature must match the synthetic constructor exactly: the four declared parameter
        // types, then the int mask, then the marker that newInstance above passes as null.
        val ctor = Session::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java)
        this.constructorRef = ctor
        return ctor
      }
      return constructorRef
    }
}
