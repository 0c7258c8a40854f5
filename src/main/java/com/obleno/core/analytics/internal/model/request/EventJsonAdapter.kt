/*
 * Converts Event to and from a JSON object with ten keys. Reading collects each field into a local
 * and throws when EventType or Timestamp is null or absent. It also tracks in the int mask0 which
 * of the eight parameters that have defaults appeared. When all eight were present, it calls the
 * primary constructor directly; otherwise it looks up, caches and invokes the reflective
 * constructor that takes the mask and fills the unread parameters with their declared defaults.
 * Writing emits all ten names in declaration order.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Event>() {
    /**
     * Names are listed in constructor parameter order, so the selectName index equals the bit
     * position that each defaulted branch clears in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("EventType", "Attributes", "Metrics", "Timestamp",
        "ClientSdkVersion", "AppPackageName", "AppTitle", "AppVersionCode", "SdkName", "Session")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eventType")

    /**
     * Attributes and Metrics share one Map<String, Any> adapter, so nested values come back as the
     * types Moshi uses for Any: maps, lists, strings, doubles, booleans or null.
     */
    private val mapAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
            "attributes")

    /**
     * A second String adapter handles the five optional strings, while the required ones go
     * through stringAdapter and are null-checked after each read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "clientSdkVersion")

    private val sessionAdapter: JsonAdapter<Session?> = moshi.adapter(Session::class.java, emptySet(), "session")

    // Cached synthetic constructor that applies the default values
    @Volatile
    private var constructorRef: Constructor<Event>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Event)"

    override fun fromJson(reader: JsonReader): Event {
        // Each cleared bit marks a parameter with a default value that was read
        var mask0 = -1
        var eventType: String? = null
        var attributes: Map<String, Any>? = null
        var metrics: Map<String, Any>? = null
        var timestamp: String? = null
        var clientSdkVersion: String? = null
        var appPackageName: String? = null
        var appTitle: String? = null
        var appVersionCode: String? = null
        var sdkName: String? = null
        var session: Session? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    eventType = stringAdapter.fromJson(reader)
                    // A JSON null for a required string throws at once instead of waiting for the
                    // missing-property check after the object ends.
                    if (eventType == null) {
                        throw Util.unexpectedNull("eventType", "EventType", reader)
                    }
                }
                1 -> {
                    attributes = mapAdapter.fromJson(reader)
                    // Bit 1 is the position of Attributes among the constructor parameters;
                    // Metrics clears bit 2, and bits 4 to 9 cover the optional strings and
                    // Session. Bits 0 and 3 stay set because EventType and Timestamp have no
                    // defaults.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    metrics = mapAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    timestamp = stringAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "Timestamp", reader)
                    }
                }
                4 -> {
                    clientSdkVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    appPackageName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    appTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    appVersionCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    sdkName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    session = sessionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc09 is the mask with bits 1, 2 and 4 through 9 cleared. An object missing only
        // Metrics leaves bit 2 set, which gives 0xfffffc0d and takes the reflective path.
        if (mask0 == 0xfffffc09.toInt()) {
            // All parameters with default values were read, call the constructor directly
            if (eventType == null) {
                throw Util.missingProperty("eventType", "EventType", reader)
            }
            if (timestamp == null) {
                throw Util.missingProperty("timestamp", "Timestamp", reader)
            }
            return Event(eventType, attributes, metrics, timestamp, clientSdkVersion, appPackageName, appTitle,
                appVersionCode, sdkName, session)
        } else {
            // The lookup result is stored in the volatile field, so later calls reuse it;
            // concurrent first calls may each perform the lookup before one result is stored.
            val localConstructor: Constructor<Event> = this.constructorRef ?: Event::class.java.getDeclaredConstructor(
                String::class.java, Map::class.java, Map::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, Session::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            if (eventType == null) {
                throw Util.missingProperty("eventType", "EventType", reader)
            }
            if (timestamp == null) {
                throw Util.missingProperty("timestamp", "Timestamp", reader)
            }
            // The trailing mask tells the constructor which parameters take their defaults, and
            // null fills the marker parameter. Every default here is null, so both paths give null
            // for unread optional fields.
            return localConstructor.newInstance(eventType, attributes, metrics, timestamp, clientSdkVersion,
                appPackageName, appTitle, appVersionCode, sdkName, session, mask0, null)
        }
    }

    /**
     * Every name is written even when its value is null; whether null entries appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Event?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("EventType")
        stringAdapter.toJson(writer, value.eventType)
        writer.name("Attributes")
        mapAdapter.toJson(writer, value.attributes)
        writer.name("Metrics")
        mapAdapter.toJson(writer, value.metrics)
        writer.name("Timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.name("ClientSdkVersion")
        nullableStringAdapter.toJson(writer, value.clientSdkVersion)
        writer.name("AppPackageName")
        nullableStringAdapter.toJson(writer, value.appPackageName)
        writer.name("AppTitle")
        nullableStringAdapter.toJson(writer, value.appTitle)
        writer.name("AppVersionCode")
        nullableStringAdapter.toJson(writer, value.appVersionCode)
        writer.name("SdkName")
        nullableStringAdapter.toJson(writer, value.sdkName)
        writer.name("Session")
        sessionAdapter.toJson(writer, value.session)
        writer.endObject()
    }
}
