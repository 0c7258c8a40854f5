/*
 * Content of one channel screen, parsed and then post-processed. parseFromJson maps a feed's
 * "content" object onto this class and its inner section classes with Gson.
 * processDatesAndDurationsForChannelItem then reformats episode dates and durations in place. Room
 * stores only id and the embedded section titles, and the section lists live only in memory.
 */
package com.valralor.therock.newmvvm.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.MWDateUtils;

import java.util.ArrayList;

import org.json.JSONObject;

@Entity
public class MWChannelContentItem {

    /**
     * Room requires this String primary key to be non-null.
     */
    @PrimaryKey
    @NonNull
    public String id;

    /**
     * Embedded flattens the nine headings of Titles into this table's columns with a "title_"
     * prefix, so titles.videos becomes the column title_videos.
     */
    @Embedded(prefix = "title_")
    public Titles titles;

    /**
     * Each section list is marked Ignore, so Room never persists it and only Gson fills it from
     * the feed.
     */
    @Ignore
    public ArrayList<ShowSponsor> showSponsors;

    @Ignore
    public ArrayList<LatestEpisode> latestEpisodes;

    @Ignore
    public ArrayList<MoreEpisode> moreEpisodes;

    @Ignore
    public ArrayList<Competition> competitions;

    @Ignore
    public ArrayList<Recommended> recommended;

    @Ignore
    public ArrayList<Related> related;

    @Ignore
    public ArrayList<Video> videos;

    @Ignore
    public ArrayList<Audio> audio;

    @Ignore
    public ArrayList<Article> articles;

    // Check and use TypeToken with your Gson.fromJson call, as per below example.
    public static MWChannelContentItem parseFromJson(JSONObject jobject) {
        // The "content" object is turned back into text for Gson, which fills each list whose
        // field name matches a key, such as latestEpisodes or moreEpisodes.
        try {

            JSONObject jcontent = jobject.getJSONObject("content");

            Gson gson = new Gson();

            return gson.fromJson(jcontent.toString(), MWChannelContentItem.class);

        } catch (Exception e) {
            // A missing "content" key or unmappable JSON returns a blank item whose id and lists
            // are all null.
            DLog.d("MEDIA_WORKS", "Exception with parseFromJson: " + e.toString());
            return new MWChannelContentItem();
        }
    }

    /**
     * Works on the item passed in, not on this instance, and changes each episode in place. A null
     * latestEpisodes or moreEpisodes list throws NullPointerException when the loop starts, which
     * happens with the blank item from a failed parse.
     */
    public void processDatesAndDurationsForChannelItem(MWChannelContentItem item) {

        // publishDate is overwritten, so calling this twice passes an already formatted date back
        // into MWDateUtils.
        for (LatestEpisode le : item.latestEpisodes) {
            // parse and store the new formatted date
            le.publishDate = MWDateUtils.processDefaultAimIsoDateOrTime(le.publishDate, "dd MMM yy");
            // parse and store the duration
            le.durationFormatted = MWDateUtils.processDefaultAimDurationToHoursAndMinutesForChannelScreen(le.duration);
        }
        // Same two steps for the second list. durationFormatted is transient, so it holds a value
        // only after this call and never comes from the feed.
        for (MoreEpisode me : item.moreEpisodes) {
            // parse and store the new formatted date
            me.publishDate = MWDateUtils.processDefaultAimIsoDateOrTime(me.publishDate, "dd MMM yy");
            // parse and store the duration
            me.durationFormatted = MWDateUtils.processDefaultAimDurationToHoursAndMinutesForChannelScreen(me.duration);
        }

    }

    // <editor-fold defaultstate="collapsed" desc="SUB CLASSES">
    public class Titles {
        /**
         * One heading per section list, stored as title_-prefixed columns through the Embedded
         * field.
         */
        public String showSponsors, latestEpisodes, moreEpisodes, competitions, recommended, related, videos, audio, articles;
    }

    public class ShowSponsor {
        public String id, title;
        @ColumnInfo(name = "image_url")
        public String imageUrl;
        @ColumnInfo(name = "link_url")
        public String linkUrl;
    }

    public class Video {
        public String title;
        @ColumnInfo(name = "video_url")
        public String videoUrl;
        @ColumnInfo(name = "image_url")
        public String imageUrl;
    }

    public class Competition {
        public String title;
        @ColumnInfo(name = "image_url")
        public String imageUrl;
        @ColumnInfo(name = "link_url")
        public String linkUrl;
    }

    public class Article {
        public String title;
        @ColumnInfo(name = "image_url")
        public String imageUrl;
        @ColumnInfo(name = "link_url")
        public String linkUrl;
    }

    public class Audio {
        public String title;
        public String description;
        @ColumnInfo(name = "audio_url")
        public String audioUrl;
        @ColumnInfo(name = "image_url")
        public String imageUrl;
    }

    /**
     * duration holds the raw feed value, and durationFormatted is derived from it by
     * processDatesAndDurationsForChannelItem.
     */
    public class LatestEpisode {
        public String showId;
        @ColumnInfo(name = "image_url")
        public String imageUrl;
        public String title;
        public String description;
        @ColumnInfo(name = "audio_url")
        public String audioUrl;
        @ColumnInfo(name = "publish_date")
        public String publishDate;
        public String duration;
        @ColumnInfo(name = "duration_formatted")
        public transient String durationFormatted; // Ignored. Make it transient so Gson doesn't map this from the feed.
    }

    public class MoreEpisode {
        public String showId;
        @ColumnInfo(name = "image_url")
        public String imageUrl;
        public String title;
        public String description;
        @ColumnInfo(name = "audio_url")
        public String audioUrl;
        @ColumnInfo(name = "publish_date")
        public String publishDate;
        public String duration;
        @ColumnInfo(name = "duration_formatted")
        public transient String durationFormatted; // Ignored. Make it transient so Gson doesn't map this from the feed.
    }

    public class Recommended {
        @ColumnInfo(name = "image_url")
        public String imageUrl;
        public String title;
        @ColumnInfo(name = "station_id")
        public String stationId;
        public String type;
    }

    /**
     * Related uses name where Recommended uses title, and the feed keys must match each name for
     * Gson to fill them.
     */
    public class Related {
        @ColumnInfo(name = "image_url")
        public String imageUrl;
        public String name;
        @ColumnInfo(name = "station_id")
        public String stationId;
        public String type;
    }
    // </editor-fold>

}
