/*
 * Converts EndpointLocation to and from a JSON object with the keys City, Country, Latitude,
 * Longitude, PostalCode and Region. Reading matches each key by index against a fixed options
 * table and records which keys appeared. It then copies only those values onto a newly constructed
 * EndpointLocation, so absent keys keep whatever the constructor's location lookup produced.
 * Writing emits the six names in a fixed order, each followed by its value through the matching
 * adapter.
 */
package com.obleno.core.analytics.internal.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class EndpointLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EndpointLocation>() {
    /**
     * The order of these names sets the indices 0 to 5 that selectName returns in fromJson, so any
     * reordering must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("City", "Country", "Latitude", "Longitude",
        "PostalCode", "Region")

    /**
     * One String adapter serves all four text fields and one Double adapter serves both
     * coordinates; the last argument names the property for Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "city")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.java, emptySet(), "latitude")

    override fun toString(): String = "GeneratedJsonAdapter(EndpointLocation)"

    override fun fromJson(reader: JsonReader): EndpointLocation {
        var city: String? = null
        var country: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var postalCode: String? = null
        var region: String? = null
        // The IsSet flags tell a key present with a JSON null apart from an absent key:
        // {"City":null} sets city to null, while a missing City keeps the constructor's value.
        var cityIsSet = false
        var countryIsSet = false
        var latitudeIsSet = false
        var longitudeIsSet = false
        var postalCodeIsSet = false
        var regionIsSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    city = stringAdapter.fromJson(reader)
                    cityIsSet = true
                }
                1 -> {
                    country = stringAdapter.fromJson(reader)
                    countryIsSet = true
                }
                2 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    latitudeIsSet = true
                }
                3 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    longitudeIsSet = true
                }
                4 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    postalCodeIsSet = true
                }
                5 -> {
                    region = stringAdapter.fromJson(reader)
                    regionIsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // EndpointLocation() runs its init block here, so parsing can trigger a permission check,
        // a location read and a geocoder call before the parsed fields are applied.
        return EndpointLocation().apply {
            this.city = if (cityIsSet) city else this.city
            this.country = if (countryIsSet) country else this.country
            this.latitude = if (latitudeIsSet) latitude else this.latitude
            this.longitude = if (longitudeIsSet) longitude else this.longitude
            this.postalCode = if (postalCodeIsSet) postalCode else this.postalCode
            this.region = if (regionIsSet) region else this.region
        }
    }

    /**
     * Writing only reads the six properties of the given instance and starts no location lookup.
     */
    override fun toJson(writer: JsonWriter, value: EndpointLocation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("City")
        stringAdapter.toJson(writer, value.city)
        writer.name("Country")
        stringAdapter.toJson(writer, value.country)
        writer.name("Latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("Longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("PostalCode")
        stringAdapter.toJson(writer, value.postalCode)
        writer.name("Region")
        stringAdapter.toJson(writer, value.region)
        writer.endObject()
    }
}
