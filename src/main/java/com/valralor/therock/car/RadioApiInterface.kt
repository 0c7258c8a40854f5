/*
 * Declares the Retrofit GET endpoint that returns one radio station's data for a given station and
 * region.
 */
package com.valralor.therock.car

import com.valralor.therock.car.models.RadioStationModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface RadioApiInterface {

    @GET("radio-api/v3/station/{stationId}/{regionId}/web?unique=true")
    fun getRadioStation(
            @Path("stationId") stationId: String,
            @Path("regionId") regionId: String): Call<RadioStationModel.Data>

}
