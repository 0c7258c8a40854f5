package ai.numbereight.sdk.common.snapshots

import org.json.JSONObject

/**
 * A formatter that stringifies snapshots using the [JSONObject] class.
 *
 * @param indentSpaces The number of indentation spaces to use in a formatted JSON string. If null, the output JSON string will not be formatted.
 */
class JSONFormatter<in R>(private val indentSpaces: Int? = null) : IFormatter<R> {
    override fun format(state: Map<String, R>): String =
        JSONObject(state).let { json ->
            if (indentSpaces != null)
                // JSONObject.toString(indent) pretty-prints with that many spaces per nesting
                // level; the no-argument form returns one compact line.
                json.toString(indentSpaces)
            else
                json.toString()
        }
}
