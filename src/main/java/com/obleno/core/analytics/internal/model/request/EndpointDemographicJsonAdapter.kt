/*
 * Converts EndpointDemographic to and from a JSON object of seven string members, all handled by
 * one shared String adapter. fromJson records in a bit mask which members appeared. That mask
 * decides between the plain constructor and the Kotlin defaults constructor, which fills absent
 * members with this device's values. The defaults constructor is found by reflection on first need
 * and then kept in constructorRef.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EndpointDemographicJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EndpointDemographic>() {
  /**
   * selectName returns the position in this list, and the when branches and mask bits 0 to 6
   * follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Make", "Model", "ModelVersion",
      "Timezone", "AppVersion", "Platform", "PlatformVersion")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "make")

  /**
   * Volatile so that a constructor cached by one thread is visible to others. Two threads racing
   * on the first lookup only repeat it.
   */
  @Volatile
  private var constructorRef: Constructor<EndpointDemographic>? = null

  override fun fromJson(reader: JsonReader): EndpointDemographic {
    var make: String? = null
    var model: String? = null
    var modelVersion: String? = null
    var timeZone: String? = null
    var appVersion: String? = null
    var platform: String? = null
    var platformVersion: String? = null
    // All bits start set, meaning "use the default". Reading a member clears its bit even when the
    // value reads as null, so an explicit null replaces the device default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          make = stringAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0 for Make. Each later branch clears the next bit, up to bit 6
          // (0xffffffbf) for PlatformVersion.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          model = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          modelVersion = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          timeZone = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          appVersion = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          platform = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          platformVersion = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has bits 0 to 6 cleared and the upper bits set, so it matches only when all seven
    // members were present. For example, JSON with only Make and Timezone leaves mask0 at
    // 0xfffffff6 and takes the reflective path.
    return if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      EndpointDemographic(
          make = make,
          model = model,
          modelVersion = modelVersion,
          timeZone = timeZone,
          appVersion = appVersion,
          platform = platform,
          platformVersion = platformVersion
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: EndpointDemographic::class.java.getDeclaredConstructor(
          String::class.java, 
          String::class.java, 
          String::class.java, 
          String::class.java, 
          String::class.java, 
          String::class.java, 
          String::class.java, 
          Int::class.javaPrimitiveType, 
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The arguments are the seven values, then the mask, whose set bits make the constructor
      // compute those defaults, then a null marker. Defaults filled here come from the device
      // running the code, not from the JSON.
      localConstructor.newInstance(
          make,
          model,
          modelVersion,
          timeZone,
          appVersion,
          platform,
          platformVersion,
          mask0,
          null
      )
    }
  }

  /**
   * Stored values are written as they are. The writer's null settings decide whether null members
   * appear.
   */
  override fun toJson(writer: JsonWriter, value: EndpointDemographic?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Make")
    stringAdapter.toJson(writer, value.make)
    writer.name("Model")
    stringAdapter.toJson(writer, value.model)
    writer.name("ModelVersion")
    stringAdapter.toJson(writer, value.modelVersion)
    writer.name("Timezone")
    stringAdapter.toJson(writer, value.timeZone)
    writer.name("AppVersion")
    stringAdapter.toJson(writer, value.appVersion)
    writer.name("Platform")
    stringAdapter.toJson(writer, value.platform)
    writer.name("PlatformVersion")
    stringAdapter.toJson(writer, value.platformVersion)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EndpointDemographic)"
}
