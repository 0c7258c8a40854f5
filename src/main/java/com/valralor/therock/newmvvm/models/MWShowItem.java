/*
 * One podcast show from the podcasts JSON array, stored by Room under show_id.
 * populateTransientFields copies its id, names and thumbnail into episodes.
 */
package com.valralor.therock.newmvvm.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valralor.therock.newmvvm.utils.DLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Entity
public class MWShowItem {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "show_id")
    public String showId;
    public String brand;
    @ColumnInfo(name = "brand_name")
    public String brandName;
    public String title;
    public String description;
    @ColumnInfo(name = "thumbnail_url")
    public String thumbnailImageUrl;
    @ColumnInfo(name = "rss_feed_url")
    public String rssFeedUrl;
    /**
     * Gson skips transient fields, so parsing leaves these false and 0, while Room still stores
     * them; MWShowFeed sets subscribed.
     */
    @ColumnInfo(name = "subscribed")
    public transient boolean subscribed;
    @ColumnInfo(name = "subscription_date")
    public transient long subscriptionDate;

    /**
     * Only JSONException is caught, so a missing podcasts key gives an empty list while Gson parse
     * errors reach the caller.
     */
    public static ArrayList<MWShowItem> parseFromJson( JSONObject jsonData ){
        JSONArray json;
        try {
            json = jsonData.getJSONArray("podcasts");
            Gson gson = new Gson();
            return gson.fromJson(json.toString(), new TypeToken<List<MWShowItem>>(){}.getType());
        } catch (JSONException e) {
            DLog.d("MEDIA_WORKS", "Exception with getFromJson: " + e.toString());
            return new ArrayList();
        }
    }
}
