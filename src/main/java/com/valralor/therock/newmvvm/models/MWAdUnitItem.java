/*
 * Model for an ad unit and its adverts. parseFromJson turns the "adUnits" array of a feed object
 * into a list of these with Gson, and nested advert objects become MWAdvertItem entries in
 * adverts.
 */
package com.valralor.therock.newmvvm.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valralor.therock.newmvvm.utils.DLog;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MWAdUnitItem {

    public String id;
    public String title;
    public String type;
    public String days;
    public ArrayList<MWAdvertItem> adverts;

    // Check and use TypeToken with your Gson.fromJson call, as per below example.
    public static ArrayList<MWAdUnitItem> parseFromJson(JSONObject jobject) {

        try {
            // Gson receives the array as JSON text, and each object's keys are matched to fields
            // with the same name.
            JSONArray jarray = jobject.getJSONArray("adUnits");

            Gson gson = new Gson();

            // to avoid Gson generic type erasure with List<MWAdUnitItem>
            Type type = new TypeToken<ArrayList<MWAdUnitItem>>() {}.getType();

            return gson.fromJson(jarray.toString(), type);
        } catch (Exception e) {

            // Any failure, such as a missing "adUnits" key or a value Gson cannot map, is logged,
            // and an empty list is returned instead of an exception.
            DLog.d("MEDIA_WORKS", "Exception with parseFromJson MWAdUnitItem: " + e);

            return new ArrayList<>();
        }
    }

}
