/*
 * Converts values from the React Native bridge into Android Bundles or JSON, and JSON back into
 * Bundles, through mutually recursive helpers. Maps and arrays recurse into each other:
 * readableMapToBundle hands nested arrays to readableArrayToParcelableArray, which hands map
 * elements back to it, and the JSON pairs do the same. The helpers share no state, so the calls
 * can be made in any order. Unsupported value types raise IllegalArgumentException, except in
 * jsonArrayToParcelableArray, which logs and skips them.
 */
package ai.numbereight

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Throws(IllegalArgumentException::class)
fun readableArrayToParcelableArray(array: ReadableArray?): Array<Parcelable>? {
    // A null array gives null. Compare readableMapToBundle, which returns an empty Bundle for null
    // input.
    array ?: return null
    // A Parcelable array cannot hold bare strings or numbers, so each scalar element is wrapped in
    // its own Bundle under the key "value".
    val outputList = arrayListOf<Parcelable>()
    (0 until array.size()).forEach { i ->
        when (val type = array.getType(i)) {
            ReadableType.String -> Bundle().apply {
                putString("value", array.getString(i))
                outputList.add(this)
            }

            ReadableType.Boolean -> Bundle().apply {
                putBoolean("value", array.getBoolean(i))
                outputList.add(this)
            }

            ReadableType.Number -> Bundle().apply {
                val value = array.getDouble(i)
                // Whole numbers are stored as Int, everything else as Double
                if (value == value.toInt().toDouble()) {
                    putInt("value", value.toInt())
                } else {
                    putDouble("value", value)
                }
                outputList.add(this)
            }

            ReadableType.Map -> Bundle().apply {
                val map = readableMapToBundle(array.getMap(i))
                // The map's converted Bundle becomes the element itself and is not wrapped under
                // "value". Null and Array elements reach the else branch and throw.
                outputList.add(map)
            }
            else -> throw IllegalArgumentException("Value $i cannot be expressed in a format suitable for a ParceableArray")
        }
    }
    return outputList.toTypedArray()
}

@Throws(IllegalArgumentException::class)
fun readableMapToBundle(readableMap: ReadableMap?): Bundle {
    val bundle = Bundle()
    // A null map gives an empty Bundle, so callers always get a non-null result.
    readableMap ?: return bundle
    readableMap.keySetIterator().let { iterator ->
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            when (val type = readableMap.getType(key)) {
                ReadableType.String -> bundle.putString(key, readableMap.getString(key))
                ReadableType.Boolean -> bundle.putBoolean(key, readableMap.getBoolean(key))
                ReadableType.Number -> {
                    val value = readableMap.getDouble(key)
                    // This uses the same whole-number test as the array conversion, so a value of
                    // 7.0 is stored with putInt.
                    if (value == value.toInt().toDouble()) {
                        bundle.putInt(key, value.toInt())
                    } else {
                        bundle.putDouble(key, value)
                    }
                }
                ReadableType.Map -> {
                    val value = readableMap.getMap(key)
                    bundle.putBundle(key, readableMapToBundle(value))
                }
                // A JS null keeps its key in the Bundle as a null String, so the key is not
                // dropped.
                ReadableType.Null -> bundle.putString(key, null)
                ReadableType.Array -> {
                    val value = readableMap.getArray(key)
                    bundle.putParcelableArray(key, readableArrayToParcelableArray(value))
                }
                else -> throw IllegalArgumentException("${key.javaClass.simpleName} cannot be expressed in a format suitable for a Bundle")
            }
        }
    }
    return bundle
}

@Throws(JSONException::class, IllegalArgumentException::class)
fun jsonToBundle(json: JSONObject): Bundle {
    val bundle = Bundle()
    json.keys().forEach { key ->
        val value = json.get(key)
        // The branch is chosen by the runtime class's simple name, so a boxed Integer matches
        // "Integer". Any class not listed here throws.
        when(value.javaClass.simpleName) {
            "String" -> bundle.putString(key, value as String)
            "Integer" -> bundle.putInt(key, value as Int)
            "Long" -> bundle.putLong(key, value as Long)
            "Float" -> bundle.putFloat(key, value as Float)
            "Boolean" -> bundle.putBoolean(key, value as Boolean)
            "Double" -> bundle.putDouble(key, value as Double)
            "JSONArray" -> bundle.putParcelableArray(key, jsonArrayToParcelableArray(value as JSONArray))
            "JSONObject" -> bundle.putBundle(key, jsonToBundle(value as JSONObject))
            else -> throw IllegalArgumentException("${value.javaClass.simpleName} cannot be expressed in a format suitable for a Bundle")
        }
    }
    return bundle
}

@Throws(JSONException::class, IllegalArgumentException::class)
fun jsonArrayToParcelableArray(json: JSONArray): Array<Parcelable> {
    val outputList = arrayListOf<Parcelable>()
    (0 until json.length()).forEach { i ->
        val value = json.get(i)
        // Only JSONObject elements survive, as Bundles. Strings, numbers and nested arrays are
        // logged and dropped, so output indices can shift: [1, {}, "a"] gives a one-element array.
        when(value.javaClass.simpleName) {
            "JSONObject" -> outputList.add(jsonToBundle(value as JSONObject))
            else -> Log.v("NumberEight", "Ignoring non-parcelable type ${value.javaClass.simpleName}")
        }
    }
    return outputList.toTypedArray()
}

@Throws(IllegalArgumentException::class, JSONException::class)
fun convertReadableMapToJson(readableMap: ReadableMap): JSONObject {
    val jsonObject = JSONObject()
    readableMap.keySetIterator().let { iterator ->
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            when (val type = readableMap.getType(key)) {
                ReadableType.String -> jsonObject.put(key, readableMap.getString(key))
                ReadableType.Boolean -> jsonObject.put(key, readableMap.getBoolean(key))
                // Unlike the Bundle conversion, every number is written as a Double, so 3 comes
                // out in the JSON as 3.0.
                ReadableType.Number -> jsonObject.put(key, readableMap.getDouble(key))
                ReadableType.Array -> jsonObject.put(key, convertReadableArrayToJsonArray(readableMap.getArray(key)!!))
                // JSONObject.NULL is used because put with a plain null removes the key rather
                // than storing a null.
                ReadableType.Null -> jsonObject.put(key, JSONObject.NULL)
                ReadableType.Map -> jsonObject.put(key, convertReadableMapToJson(readableMap.getMap(key)!!))
                else -> throw IllegalArgumentException("${key.javaClass.simpleName} cannot be expressed in a format suitable for a JSONObject")
            }
        }
    }
    return jsonObject
}

@Throws(IllegalArgumentException::class, JSONException::class)
fun convertReadableArrayToJsonArray(readableArray: ReadableArray): JSONArray {
    val outputArray = JSONArray()
    (0 until readableArray.size()).forEach { i ->
        when(val type = readableArray.getType(i)) {
            ReadableType.String -> outputArray.put(readableArray.getString(i))
            ReadableType.Boolean -> outputArray.put(readableArray.getBoolean(i))
            ReadableType.Number -> outputArray.put(readableArray.getDouble(i))
            ReadableType.Map -> outputArray.put(convertReadableMapToJson(readableArray.getMap(i)!!))
            ReadableType.Array -> outputArray.put(convertReadableArrayToJsonArray(readableArray.getArray(i)!!))
            // A null element keeps its slot as JSONObject.NULL, so the JSON array has the same
            // length and order as the input.
            ReadableType.Null -> outputArray.put(JSONObject.NULL)
            else -> throw IllegalArgumentException("Value $i cannot be expressed in a format suitable for a JSONArray")
        }
    }
    return outputArray
}
