/*
 * Writes each value as an object holding its runtime class name and its data. On reading, it loads
 * that class by name and rebuilds the concrete type, so values declared by an interface type keep
 * their real class.
 */
package com.renvolia.framework.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Type adapter used for serialising/deserialising interfaces to JSON.
 */
class InterfaceAdapter: JsonSerializer<Any>, JsonDeserializer<Any> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        jsonElement: JsonElement
        , type: Type
        , jsonDeserializationContext: JsonDeserializationContext
    ): Any {
        val jsonObject = jsonElement.asJsonObject
        // The cast fails when CLASSNAME is missing or is not a primitive.
        val className = (jsonObject.get("CLASSNAME") as JsonPrimitive).asString
        val clazz: Class<*>
        clazz = try {
            // The name is resolved with the calling class loader, and an unknown name becomes a
            // JsonParseException.
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw JsonParseException(e.message)
        }
        val o = jsonObject.get("DATA")
        return jsonDeserializationContext.deserialize(o, clazz)
    }

    override fun serialize(
        jsonElement: Any
        , type: Type
        , jsonSerializationContext: JsonSerializationContext
    ): JsonElement {
        val jsonObject = JsonObject()
        jsonObject.addProperty("CLASSNAME", jsonElement.javaClass.name)
        // Serializing with the runtime class rather than the declared type writes the concrete
        // class's fields, e.g. {"CLASSNAME":"a.B","DATA":{...}}.
        jsonObject.add("DATA", jsonSerializationContext.serialize(jsonElement, jsonElement.javaClass))
        return jsonObject
    }
}
