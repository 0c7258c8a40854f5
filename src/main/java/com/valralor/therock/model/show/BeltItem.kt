/*
 * Mutable holder for a belt: a title, a type tag and podcast strings.
 */
package com.valralor.therock.model.show

class BeltItem() {
    companion object {
        val TYPE_HEO = "hero"
    }

    var title: String? = null
    var type: String? = null
    var podcasts: ArrayList<String> = arrayListOf()
}
