/*
 * Models one onboarding version: a nullable version string and its content entries, each with a
 * title, a type and two image URLs.
 */
package com.valralor.therock.model.onboarding

class Onboarding {

    var version:String? = null
    var content:ArrayList<Content> = ArrayList()

    inner class Content{
        var title:String? = null
        var type: String? = null
        var backgroundImageUrl:String? = null
        var imageUrl:String? = null
    }
}
