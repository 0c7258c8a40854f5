/*
 * Collects analytics key-value pairs in a mutable HashMap. putValue accepts null values and logs a
 * warning instead of throwing when a store fails, while putAll copies a whole map in without that
 * guard.
 */
package com.valralor.therock.model.analytics

import shared.framework.core.util.Logger

class Properties {
    var values:HashMap<String, Any?> = HashMap()

    fun putAll(map:Map<String, Any>) {
        values.putAll(map)
    }

    fun putValue(key:String, value:Any?) {
        try {
            values[key] = value
        } catch (e:Exception) {
            Logger.warning(this, e.message ?: "Property Analytics conversion exception")
        }
    }

    override fun toString(): String {
        return "Properties(values=$values)"
    }
}
