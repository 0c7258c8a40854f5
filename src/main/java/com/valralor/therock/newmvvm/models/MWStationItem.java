/*
 * Describes one radio station as read from a stations JSON array and stored by Room, keyed by id.
 * parseFromJson turns the feed's stations array into items, with Gson matching JSON keys to field
 * names. equals and hashCode treat two items with the same id as the same station.
 * processLocationBasedStationsUrl builds the stations feed URL from four inputs: the app config,
 * the coarse location permission, the stored location setting and the current coordinates.
 */
package com.valralor.therock.newmvvm.models;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valralor.therock.MWApplication;
import com.valralor.therock.newmvvm.utils.DLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Entity
public class MWStationItem {

    @PrimaryKey
    @NonNull
    public String id;
    public String name;
    public String brand;
    @ColumnInfo(name = "brand_name")
    public String brandName;
    public String owner;
    public String type;
    public String email;
    public String region;
    @ColumnInfo(name = "short_description")
    public String shortDescription;
    @ColumnInfo(name = "header_logo_url")
    public String headerLogoUrl;
    @ColumnInfo(name = "large_logo_url")
    public String largeLogoUrl;
    @ColumnInfo(name = "square_logo_url")
    public String squareLogoUrl;
    @ColumnInfo(name = "low_quality_stream_url")
    public String lowQualityStreamUrl;
    @ColumnInfo(name = "high_quality_stream_url")
    public String highQualityStreamUrl;
    @ColumnInfo(name = "high_quality_fallback_stream_url")
    public String highQualityFallbackStreamUrl;
    @ColumnInfo(name = "low_quality_stream_mime_type")
    public String lowQualityStreamMimeType;
    @ColumnInfo(name = "high_quality_stream_mime_type")
    public String highQualityStreamMimeType;
    @ColumnInfo(name = "geo_blocked")
    public boolean geoBlocked;
    @ColumnInfo(name = "show_in_carousel")
    public boolean showInCarousel;
    @ColumnInfo(name = "studio_phone")
    public String studioPhone;
    @ColumnInfo(name = "sms_number")
    public String smsNumber;
    @ColumnInfo(name = "sms_prefix")
    public String smsPrefix;
    @ColumnInfo(name = "page_background_colour")
    public String pageBackgroundColour;
    @ColumnInfo(name = "belt_and_page_title_text_colour")
    public String beltAndPageTitleTextColour;
    @ColumnInfo(name = "tint_colour")
    public String tintColour;
    /**
     * Transient, so Gson leaves it false when parsing while Room still stores it.
     */
    @ColumnInfo(name = "added_to_fav")
    public transient boolean addedToFav;
    @ColumnInfo(name = "website_url")
    public String websiteUrl;
    @ColumnInfo(name = "facebook_url")
    public String facebookUrl;
    @ColumnInfo(name = "live_video_url")
    public String liveVideoUrl;
    @ColumnInfo(name = "playout_feed_url")
    public String playoutFeedUrl;
    @ColumnInfo(name = "schedule_feed_url")
    public String scheduleFeedUrl;
    @ColumnInfo(name = "feature_block_background_colour")
    public String featureBlockBackgroundColour;
    @ColumnInfo(name = "feature_block_subtitle_colour")
    public String featureBlockSubtitleTitleColour;
    @ColumnInfo(name = "feature_block_tint_colour")
    public String featureBlockTintColour;
    @ColumnInfo(name = "feature_block_title_text_colour")
    public String featureBlockTitleTextColour;
    @ColumnInfo(name = "station_keyline_colour")
    public String stationKeylineColour;
    @ColumnInfo(name = "sort_name")
    public String sortName;

    /**
     * Returns a raw list of MWStationItem; any exception, such as a missing stations key, gives an
     * empty list.
     */
    public static ArrayList parseFromJson( JSONObject jsonData ){
        JSONArray json;
        try {
            json = jsonData.getJSONArray("stations");
            Gson gson = new Gson();
            return gson.fromJson(json.toString(), new TypeToken<List<MWStationItem>>(){}.getType());
        } catch (Exception e) {
            DLog.d("MEDIA_WORKS", "Exception with parseFromJson: " + e.toString());
            return new ArrayList();
        }
    }

    /**
     * Equality and hash use only id, so a re-parsed station with the same id counts as the same
     * one in lists and sets; id must be non-null, as both methods call into it.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof MWStationItem && this.id.equals(((MWStationItem) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * One of three cases is chosen from the permission and the app_settings_location flag. With
     * the setting on and permission granted, coordinates are added when known, otherwise the bare
     * URL is used. With the setting stored as off, the region comes from app_selected_region, with
     * coordinates placed before it if permission is granted and a location is known. Any other
     * case, including the setting on but permission denied, falls back to the default region.
     */
    public static String processLocationBasedStationsUrl(MWApplication context) {
        String url = context.getUrlFromConfig("stationsFeedUrl");
        int permission = ContextCompat.checkSelfPermission(context.getApplicationContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION);

        // Example: with permission granted, the setting on and a location of lat 1.5 and lon 2.5,
        // a config URL ending in /stations becomes /stations?lat=1.5&lon=2.5.
        if (permission == PackageManager.PERMISSION_GRANTED && context.settings.contains("app_settings_location") && context.settings.getBoolean("app_settings_location")) {
            //  Location setting enabled: query by the current coordinates when known
            if (context.mwCurrentLocation != null) {
                url = url + "?lat=" + context.mwCurrentLocation.lat + "&lon=" + context.mwCurrentLocation.lon;
            }

            DLog.i("MEDIA_WORKS", "stationsUrl " + url);
        } else if (context.settings.contains("app_settings_location") && !context.settings.getBoolean("app_settings_location")) {
            if (permission == PackageManager.PERMISSION_GRANTED && context.mwCurrentLocation != null) {
                url = url + "?lat=" + context.mwCurrentLocation.lat + "&lon=" + context.mwCurrentLocation.lon + "&region=" + context.settings.getString("app_selected_region");
            } else {
                // Example: a stored region value r gives the config URL followed by ?region=r.
                url = url + "?region=" + context.settings.getString("app_selected_region");
            }

            DLog.i("MEDIA_WORKS", "stationsUrl " + url);
        } else {
            //  No location setting stored yet: fall back to the default region
            url = url + "?region=auckland";

            DLog.i("MEDIA_WORKS", "stationsUrl " + url);
        }
        return url;
    }
}
