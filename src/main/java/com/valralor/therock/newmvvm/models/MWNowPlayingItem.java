package com.valralor.therock.newmvvm.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

/**
 * brandId must match a stored MWOnAirFromApi id, so the station row has to be inserted first.
 */
@Entity(foreignKeys = @ForeignKey(entity = MWOnAirFromApi.class, parentColumns = "id", childColumns = "brandId"))
public class MWNowPlayingItem {

    // FOREIGN KEY from parent
    public String brandId;

    @NonNull
    @PrimaryKey
    public String brandIdAndStatusPrimaryKey;

    @ColumnInfo(name = "image_url")
    public String imageUrl;

    public String artist;

    public String title;

    public String duration;

    public String status;

    /**
     * Local rating state. Gson never sets it, so every freshly parsed item starts false.
     */
    @ColumnInfo(name = "thumbs_up")
    public transient boolean thumbsUp; // Make it transient so Gson doesn't map this from the feed.

    @ColumnInfo(name = "rated")
    public transient boolean rated; // Make it transient so Gson doesn't map this from the feed.

}
