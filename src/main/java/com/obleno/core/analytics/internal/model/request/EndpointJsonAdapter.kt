/*
 * Converts Endpoint to and from a JSON object and hands User, Demographic and Location to their
 * own Moshi adapters. Only ChannelType has a default, so only its bit in mask0 decides between the
 * plain constructor and the reflective defaults constructor. That constructor is cached in
 * constructorRef after the first lookup.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EndpointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Endpoint>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Address", "User", "Demographic",
      "ChannelType", "Location")

  private val addressAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "address")

  private val userAdapter: JsonAdapter<EndpointUser> =
      moshi.adapter(EndpointUser::class.java, emptySet(), "user")

  private val demographicAdapter: JsonAdapter<EndpointDemographic> =
      moshi.adapter(EndpointDemographic::class.java, emptySet(), "demographic")

  private val channelTypeAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "channelType")

  private val locationAdapter: JsonAdapter<EndpointLocation> =
      moshi.adapter(EndpointLocation::class.java, emptySet(), "location")

  @Volatile
  private var constructorRef: Constructor<Endpoint>? = null

  override fun fromJson(reader: JsonReader): Endpoint {
    var address: String? = null
    var user: EndpointUser? = null
    var demographic: EndpointDemographic? = null
    var channelType: String? = null
    var location: EndpointLocation? = null
    // Only bit 3, ChannelType's position in options, is ever cleared. The nullable members have no
    // default, leave the mask alone and stay null when absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> address = addressAdapter.fromJson(reader)
        1 -> user = userAdapter.fromJson(reader)
        2 -> demographic = demographicAdapter.fromJson(reader)
        3 -> {
          // ChannelType present as JSON null is rejected because the property is non-null. Leaving
          // it out is allowed and falls back to the default.
          channelType = channelTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelType",
              "ChannelType", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> location = locationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: JSON with Address and ChannelType clears bit 3, so mask0 equals 0xfffffff7 and the
    // constructor is called directly. Without ChannelType, mask0 stays -1 and the defaults
    // constructor fills in "CUSTOM".
    return if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Endpoint(
          address = address,
          user = user,
          demographic = demographic,
          channelType = channelType as String,
          location = location
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Endpoint::class.java.getDeclaredConstructor(
          String::class.java, 
          EndpointUser::class.java, 
          EndpointDemographic::class.java, 
          String::class.java, 
          EndpointLocation::class.java, 
          Int::class.javaPrimitiveType, 
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter that the Kotlin defaults constructor
      // requires.
      localConstructor.newInstance(
          address,
          user,
          demographic,
          channelType,
          location,
          mask0,
          null
      )
    }
  }

  /**
   * Every member is written in options order, and null members are handed to their adapters and
   * the writer as they are.
   */
  override fun toJson(writer: JsonWriter, value: Endpoint?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Address")
    addressAdapter.toJson(writer, value.address)
    writer.name("User")
    userAdapter.toJson(writer, value.user)
    writer.name("Demographic")
    demographicAdapter.toJson(writer, value.demographic)
    writer.name("ChannelType")
    channelTypeAdapter.toJson(writer, value.channelType)
    writer.name("Location")
    locationAdapter.toJson(writer, value.location)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Endpoint)"
}
