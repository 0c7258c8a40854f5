/*
 * One video with a title, a video URL and an image URL, read by Gson from the videos array of a
 * JSON object.
 */
package com.valralor.therock.newmvvm.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valralor.therock.newmvvm.utils.DLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MWVideoItem {

    public String title;
    public String videoUrl;
    public String imageUrl;

    /**
     * A missing videos key gives an empty list; only JSONException is caught, so Gson parse errors
     * propagate to the caller.
     */
    public static ArrayList parseFromJson( JSONObject jsonData ){
        JSONArray json;
        try {
            json = jsonData.getJSONArray("videos");
            Gson gson = new Gson();
            return gson.fromJson(json.toString(), new TypeToken<List<MWVideoItem>>(){}.getType());
        } catch (JSONException e) {
            DLog.d("MEDIA_WORKS", "Exception with getFromJson: " + e.toString());
            return new ArrayList();
        }
    }
}
