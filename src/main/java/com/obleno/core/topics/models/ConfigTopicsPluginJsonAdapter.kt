/*
 * Converts ConfigTopicsPlugin to and from a JSON object with Moshi. fromJson reads known keys by
 * their index in options and clears one bit of a mask per field read. It then calls the primary
 * constructor when all four fields were present. Otherwise it calls a synthetic defaults
 * constructor, found by reflection once and cached, so absent fields get the data class defaults.
 * toJson writes all four keys every time.
 */
package com.obleno.core.topics.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 *
 * Serialize/Deserialize ConfigTopicsPlugin object
 *
 */
internal class ConfigTopicsPluginJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigTopicsPlugin>() {
    /**
     * The order here fixes the indices selectName returns, which must match cases 0 to 3 in
     * fromJson; any other name gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "enabled",
            "shouldRecordObservation",
            "sessionLifetime",
            "cacheType",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "sessionLifetime")

    private val topicsCacheTypeAdapter: JsonAdapter<TopicsCacheType> =
        moshi.adapter(TopicsCacheType::class.java, emptySet(), "cacheType")

    @Volatile
    private var constructorRef: Constructor<ConfigTopicsPlugin>? = null

    override fun fromJson(reader: JsonReader): ConfigTopicsPlugin {
        // These starting values are placeholders: for an absent field the mask bit stays set and
        // the defaults constructor uses the declared default instead.
        var enabled = false
        var shouldRecordObservation = false
        var sessionLifetime: Long = 0L
        var cacheType: TopicsCacheType? = null
        // All bits start set; bits 0 to 3 stand for the four fields in options order, and a
        // cleared bit means that field was read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present key whose adapter returns null throws instead of falling back to
                    // the default.
                    enabled =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "enabled",
                            "enabled",
                            reader,
                        )
                    mask = mask and 1.inv()
                }
                1 -> {
                    shouldRecordObservation =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "shouldRecordObservation",
                            "shouldRecordObservation",
                            reader,
                        )
                    mask = mask and 2.inv()
                }
                2 -> {
                    sessionLifetime =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "sessionLifetime",
                            "sessionLifetime",
                            reader,
                        )
                    mask = mask and 4.inv()
                }
                3 -> {
                    cacheType =
                        topicsCacheTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cacheType",
                            "cacheType",
                            reader,
                        )
                    mask = mask and 8.inv()
                }
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2, 4 and 8 cleared is -16, so this branch means every field was present;
        // for example, reading only enabled leaves mask at -2 and goes to the else branch.
        return if (mask == -16) {
            ConfigTopicsPlugin(
                enabled = enabled,
                shouldRecordObservation = shouldRecordObservation,
                sessionLifetime = sessionLifetime,
                cacheType = cacheType as TopicsCacheType,
            )
        } else {
            // The volatile field is read once into a local so the null check and the use see the
            // same value.
            val localConstructor = constructorRef
            if (localConstructor == null) {
                // This signature is the Kotlin defaults constructor: the four fields, the int mask
                // choosing which parameters take defaults, and a marker passed as null.
                constructorRef =
                    ConfigTopicsPlugin::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        TopicsCacheType::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef!!
            } else {
                localConstructor
            }.newInstance(enabled, shouldRecordObservation, sessionLifetime, cacheType, mask, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: ConfigTopicsPlugin?,
    ) {
        // Null is rejected here, so nullable values need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Defaults are written out explicitly, in the same order as options.
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("shouldRecordObservation")
        booleanAdapter.toJson(writer, value_.shouldRecordObservation)
        writer.name("sessionLifetime")
        longAdapter.toJson(writer, value_.sessionLifetime)
        writer.name("cacheType")
        topicsCacheTypeAdapter.toJson(writer, value_.cacheType)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("ConfigTopicsPlugin").append(')')
        }
    }
}
