/*
 * Holds one audience membership and converts it to and from JSON objects keyed id, name, iab_ids
 * and liveness, with each nested IAB audience written and read through IABAudience's object
 * methods. Liveness is stored as its lowercase string, and reading rethrows a bad value as
 * JSONException so callers face a single exception type.
 */
package ai.numbereight.audiences

import java.text.ParseException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Represents a specific audience
 */
data class Membership(
        val id: String,
        val name: String,
        val iabIds: List<IABAudience> = emptyList(),
        val liveness: Liveness
) {

    /**
     * Combines id with the liveness letter, so id "a1" with HABITUAL gives "a1|H"; IAB ids play no
     * part in it.
     */
    val extendedId: String = "$id|${liveness.code()}"

    /**
     * Serialize the Membership object to a JSON string for persisting later.
     */
    fun serialize(): String {
        return serializeToObject().toString()
    }

    fun serializeToObject(): JSONObject {
        return JSONObject().apply {
            put("id", id)
            put("name", name)
            put("iab_ids", JSONArray().apply {
                iabIds.forEach { put(it.serializeToObject()) }
            })
            put("liveness", liveness.serialize())
        }
    }

    companion object {
        /**
         * Get a Membership object from a [jsonString].
         */
        fun unserialize(jsonString: String): Membership {
            return unserialize(JSONObject(jsonString))
        }

        /**
         * Get a list of Membership objects from a [jsonString].
         */
        fun unserializeList(jsonString: String): List<Membership> {
            // Expects a top-level JSON array whose elements are membership objects.
            return unserialize(JSONArray(jsonString))
        }

        fun unserialize(json: JSONArray): List<Membership> {
            return mutableListOf<Membership>().apply {
                (0 until json.length()).forEach {
                    add(unserialize(json.getJSONObject(it)))
                }
            }
        }

        fun unserialize(json: JSONObject): Membership {
            return Membership(
                    json.getString("id"),
                    json.getString("name"),
                    mutableListOf<IABAudience>().apply {
                        // The iab_ids key must be present, even as an empty array, because
                        // getJSONArray throws when it is missing, although the constructor
                        // defaults it to empty.
                        val iabIds = json.getJSONArray("iab_ids")
                        (0 until iabIds.length()).forEach {
                            add(IABAudience.unserialize(iabIds.getJSONObject(it)))
                        }
                    },
                    try {
                        Liveness.unserialize(json.getString("liveness"))
                    } catch (e: ParseException) {
                        // Keeps the ParseException message, which names the unknown liveness
                        // value.
                        throw JSONException(e.message)
                    }
            )
        }
    }
}
