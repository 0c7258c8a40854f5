/*
 * Room entity for one advert, keyed by the integer id, with snake_case column names for the
 * multi-word fields. The same class is the element type Gson fills in MWAdUnitItem.adverts, where
 * JSON keys must match the Java field names.
 */
package com.valralor.therock.newmvvm.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class MWAdvertItem {

    /**
     * id is a primitive int, so it is 0 when the feed omits it, and two such rows would share a
     * key.
     */
    @NonNull
    @PrimaryKey
    public int id;

    @ColumnInfo(name = "audio_url")
    public String audioUrl;

    public String type;

    @ColumnInfo(name = "ad_unit_id")
    public String adUnitId;

    @ColumnInfo(name = "image_url")
    public String imageUrl;

    @ColumnInfo(name = "video_url")
    public String videoUrl;

    @ColumnInfo(name = "link_url")
    public String linkUrl;

    @ColumnInfo(name = "display_time")
    public String displayTime;

    @ColumnInfo(name = "start_date")
    public String startDate;

    @ColumnInfo(name = "end_date")
    public String endDate;

    @ColumnInfo(name = "daily_throttle")
    public String dailyThrottle;

    @ColumnInfo(name = "minimum_ad_gap")
    public String minimumAdGap;

}
