/*
 * A region with an id and a name, stored by Room under its id and read from the regions array of a
 * JSON object.
 */
package com.valralor.therock.newmvvm.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valralor.therock.newmvvm.utils.DLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Entity
public class MWRegionItem {

    @PrimaryKey
    @NonNull
    public String id;

    public String name;

    /**
     * Gson builds a raw list of MWRegionItem by matching JSON keys to field names; any exception,
     * such as a missing regions key, gives an empty list.
     */
    public static ArrayList parseFromJson( JSONObject jsonData ){
        JSONArray json;
        try {
            json = jsonData.getJSONArray("regions");
            Gson gson = new Gson();
            return gson.fromJson(json.toString(), new TypeToken<List<MWRegionItem>>(){}.getType());
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with parseFromJson: " + e.toString());
            return new ArrayList();
        }
    }
}
