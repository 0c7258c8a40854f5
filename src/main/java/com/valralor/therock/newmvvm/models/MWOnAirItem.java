/*
 * Room entity for one on-air schedule entry. It is a child of MWOnAirFromApi through brandId, so
 * an insert needs a parent row whose id equals brandId. Times arrive as strings exactly as the
 * feed sends them.
 */
package com.valralor.therock.newmvvm.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(
        foreignKeys = @ForeignKey(entity = MWOnAirFromApi.class, parentColumns = "id", childColumns = "brandId")
)
public class MWOnAirItem {

    @ColumnInfo(name = "display_time")
    public String displayTime;

    @ColumnInfo(name = "image_url")
    public String imageUrl;

    public String title;

    public String duration;

    public String status;

    @ColumnInfo(name = "show_id")
    public String showId;

    @ColumnInfo(name = "thumbnail_url")
    public String thumbnailUrl;

    @ColumnInfo(name = "start_time")
    public String startTime;

    @ColumnInfo(name = "end_time")
    public String endTime;

    // FOREIGN KEY from parent
    public String brandId;

    /**
     * A single string key that Room requires to be non-null. Gson leaves it null unless the feed
     * carries a key of that name.
     */
    @NonNull
    @PrimaryKey
    public String brandIdAndStatusPrimaryKey;

    /**
     * Both Ignore and transient apply, so Room keeps no column and Gson skips the feed key, and
     * the value exists only when code sets it.
     */
    @Ignore
    public transient String startEndAmPmCombined; // Ignored. Make it transient so Gson doesn't map this from the feed.

}
