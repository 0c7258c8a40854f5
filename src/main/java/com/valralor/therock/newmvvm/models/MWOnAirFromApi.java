/*
 * Room entity for one station's on-air data, keyed by id. Its child entities MWOnAirItem and
 * MWNowPlayingItem point back to it through brandId. parseFromJson turns a feed's "stations" array
 * into these with Gson. processLocationBasedOnAirUrl builds the feed URL with a region query from
 * the app's settings.
 */
package com.valralor.therock.newmvvm.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valralor.therock.MWApplication;
import com.valralor.therock.newmvvm.utils.DLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Entity
public class MWOnAirFromApi {

    @PrimaryKey
    @NonNull
    public String id;

    /**
     * onAir and nowPlaying are ignored by Room and are filled only from the feed.
     */
    @Ignore
    public ArrayList<MWOnAirItem> onAir;

    @Ignore
    public ArrayList<MWNowPlayingItem> nowPlaying;

    public static ArrayList parseFromJson(JSONObject jobject) {
        try {
            JSONArray jstations = jobject.getJSONArray("stations");
            Gson gson = new Gson();

            // to avoid Gson generic type erasure with List<MWOnAirFromApi>
            Type type = new TypeToken<List<MWOnAirFromApi>>() {}.getType();

            return gson.fromJson(jstations.toString(), type);
        } catch (Exception e) {
            // Any failure, such as a missing "stations" array or a mapping error, is logged and
            // gives an empty list.
            DLog.d("MEDIA_WORKS", "Exception with parseFromJson: " + e.toString());
            return new ArrayList();
        }
    }

    /**
     * The region is chosen in order. When the location setting is present and true, the current
     * location's id is used, and if that location or its id is null no query is added. Otherwise a
     * saved app_selected_region is used, and with neither set the region is auckland. For example,
     * with the location setting off and no saved region, the result is onAirFeedUrl +
     * "?region=auckland".
     */
    public static String processLocationBasedOnAirUrl(MWApplication app) {

        String fetchAirUrl = app.getUrlFromConfig("onAirFeedUrl");

        // The contains check comes first, so a missing key falls through to the saved-region
        // branch instead of reading an absent boolean.
        if (app.settings.contains("app_settings_location") &&
            app.settings.getBoolean("app_settings_location")) {
            if (app.mwCurrentLocation != null && app.mwCurrentLocation.id != null)
                fetchAirUrl += "?region=" + app.mwCurrentLocation.id;
        } else {
            if (app.settings.contains("app_selected_region")) {
                fetchAirUrl += "?region=" + app.settings.getString("app_selected_region");
            } else
                // Default region when none has been selected
                fetchAirUrl += "?region=auckland";
        }

        return fetchAirUrl;

    }

}
