package ai.numbereight.audiences

import org.json.JSONArray
import org.json.JSONObject

/**
 * Represents an IAB audience
 * @property id The unique id of this IAB audience
 * @property extensions Some IAB IDs may have qualifying extensions, that can change the interpretation of the audience.
 */
data class IABAudience(
        val id: String,
        val extensions: List<String> = emptyList()
) {

    /**
     * Extensions are sorted so their order does not change the result: id "123" with ["b", "a"]
     * gives "123|a|b", and no extensions gives just "123". This property is outside the
     * constructor, so equals ignores it and compares extensions in order.
     */
    val extendedId = if (extensions.isNotEmpty()) {
        "$id|${extensions.sorted().joinToString("|")}"
    } else {
        id
    }

    /**
     * Serialize the IABAudience object to a JSON string for persisting later.
     */
    fun serialize(): String {
        return serializeToObject().toString()
    }

    /**
     * Always writes "extensions", even as an empty array, because unserialize requires that key.
     */
    fun serializeToObject(): JSONObject {
        return JSONObject().apply {
            put("id", id)
            put("extensions", JSONArray().apply {
                extensions.forEach { put(it) }
            })
        }
    }

    companion object {

        /**
         * Get an IABAudience object from a [jsonString].
         */
        fun unserialize(jsonString: String): IABAudience {
            return unserialize(JSONObject(jsonString))
        }

        /**
         * Get a list of IABAudience objects from a [jsonString].
         */
        fun unserializeList(jsonString: String): List<IABAudience> {
            return unserialize(JSONArray(jsonString))
        }

        fun unserialize(json: JSONArray): List<IABAudience> {
            return mutableListOf<IABAudience>().apply {
                (0 until json.length()).forEach {
                    add(unserialize(json.getJSONObject(it)))
                }
            }
        }

        /**
         * Both "id" and "extensions" must be present; a missing key or a non-string entry throws
         * JSONException.
         */
        fun unserialize(json: JSONObject): IABAudience {
            return IABAudience(
                    json.getString("id"),
                    mutableListOf<String>().apply {
                        val extensions = json.getJSONArray("extensions")
                        (0 until extensions.length()).forEach {
                            add(extensions.getString(it))
                        }
                    }
            )
        }

    }
}
