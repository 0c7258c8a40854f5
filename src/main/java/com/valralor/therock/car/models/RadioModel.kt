/*
 * Holds Gson models for a radio page payload, in which Data nests the station list, the show
 * groups and the ads. ShowItem is the one type with hand-written parsing. Its deserializer reads
 * each required field through the Gson context, then reads the optional flag separately so that it
 * can accept two JSON shapes. The !! checks in the constructor call then reject any item that
 * lacks a required field.
 */
package com.valralor.therock.car.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

object RadioModel {

    data class Data(
        val id: String, val heading: String, val slug: String, val image: RovaImage, val metadata: Metadata, val publishedDate: Long,
        val categoriesOrder: List<String>,
        val ads: AdsData,
        val stations: StationsData,
        val shows: List<ShowData>,
    )

    data class StationsData(
        val id: String,
        val heading: String,
        val layout: String,
        val limit: Int,
        val items: List<StationItem>
    )

    data class ShowData(
        val id: String,
        val heading: String,
        val href: String,
        val items: List<ShowItem>
    )

    /**
     * This annotation makes Gson use ShowItemDeserializer for every ShowItem it builds, including
     * each entry of ShowData.items.
     */
    @JsonAdapter(ShowItemDeserializer::class)
    data class ShowItem(
        val type: String,
        val id: String,
        val name: String,
        val image: RovaImage,
        val logo: RovaImageDetails,
        val href: String,
        val stationId: String,
        val showHasNoEpisodesOnWebsite: Boolean? = null
    )

    class ShowItemDeserializer : JsonDeserializer<ShowItem> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ShowItem {
            // If the item is not a JSON object, this throws before any field is read.
            val jsonObject = json.asJsonObject
            val type = context.deserialize<String>(jsonObject["type"], String::class.java)
            val id = context.deserialize<String>(jsonObject["id"], String::class.java)
            val name = context.deserialize<String>(jsonObject["name"], String::class.java)
            val image = context.deserialize<RovaImage>(jsonObject["image"], RovaImage::class.java)
            val logo = context.deserialize<RovaImageDetails>(jsonObject["logo"], RovaImageDetails::class.java)
            val href = context.deserialize<String>(jsonObject["href"], String::class.java)
            val stationId = context.deserialize<String>(jsonObject["stationId"], String::class.java)

            // The flag stays null when the key is absent, holds JSON null, or is a number, array
            // or object.
            var showHasNoEpisodesOnWebsite: Boolean? = null

            // The flag may arrive either as a JSON boolean or as a string such as "true"
            if (jsonObject.has("showHasNoEpisodesOnWebsite")) {
                val element = jsonObject["showHasNoEpisodesOnWebsite"]
                if (!element.isJsonNull) {
                    if (element.isJsonPrimitive && element.asJsonPrimitive.isBoolean) {
                        showHasNoEpisodesOnWebsite = element.asBoolean
                    } else if (element.isJsonPrimitive && element.asJsonPrimitive.isString) {
                        // The comparison ignores case, so "TRUE" gives true, while "yes" or "1"
                        // give false.
                        showHasNoEpisodesOnWebsite = element.asString.lowercase() == "true"
                    }
                }
            }

            // A required field that is missing or JSON null deserializes to null, and its !! then
            // throws NullPointerException, so the whole item fails to parse.
            return ShowItem(
                type = type!!,
                id = id!!,
                name = name!!,
                image = image!!,
                logo = logo!!,
                href = href!!,
                stationId = stationId!!,
                showHasNoEpisodesOnWebsite = showHasNoEpisodesOnWebsite
            )
        }
    }

}
