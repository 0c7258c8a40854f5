/*
 * Fetches radio station data through BaseRepository, handing it the API host and this Retrofit
 * interface.
 */
package com.valralor.therock.car

import android.net.Uri
import com.valralor.therock.car.models.RadioStationModel

/**
 * Only the scheme and host are kept, so the radio-api prefix comes from the endpoint's own
 * relative path.
 */
class RadioRepository : BaseRepository<RadioApiInterface>(
        Uri.parse("https://radio-api.station.example/radio-api").run {
            "$scheme://$host"
        }, RadioApiInterface::class.java
) {
    fun getRadioStation(stationId: String, regionId: String, callback: Callback<RadioStationModel.Data?>) {
        getData("station/$stationId/region/$regionId", {
            apiInterface.getRadioStation(stationId, regionId)
        }, callback)
    }

    companion object {
        const val TAG = "RadioRepository"
    }
}
