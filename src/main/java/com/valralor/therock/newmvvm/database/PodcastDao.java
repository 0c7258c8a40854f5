/*
 * Declares Room data access for MWPodcastItem rows. Inserts replace rows on conflict, one query
 * deletes the whole table, and the lookups filter by link, by show id or by the downloaded flag.
 * Updates set the downloaded and downloading flags by id.
 */
package com.valralor.therock.newmvvm.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.valralor.therock.newmvvm.models.MWPodcastItem;

import java.util.List;

@Dao
public interface PodcastDao {

    /**
     * With REPLACE, a row whose key already exists is removed and the new one written, so both
     * insert methods act as upserts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllPodcasts(List<MWPodcastItem>  articles);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPodcast(MWPodcastItem articles);

    @Query("DELETE FROM MWPodcastItem")
    void deleteAllPodcasts();

    @Query("SELECT * FROM MWPodcastItem")
    List<MWPodcastItem> getAllPodcasts();

    @Query("SELECT * FROM MWPodcastItem WHERE link = :link")
    List<MWPodcastItem> getPodcastsByLink(String link);

    @Query("SELECT * FROM MWPodcastItem WHERE downloaded = 1")
    List<MWPodcastItem> getDownloadedPodcasts();

    @Query("SELECT * FROM MWPodcastItem WHERE show_id = :showId")
    List<MWPodcastItem> getPodcastsByShowId(String showId);

    /**
     * The time test is strict. With subscriptionDate 1000, an episode at 1001 is returned and one
     * at exactly 1000 is not.
     */
    @Query("SELECT * FROM MWPodcastItem WHERE show_id = :showId AND downloaded = 0 AND pub_date_millis > :subscriptionDate")
    List<MWPodcastItem> getNewEpisodesForSubscribedShows(String showId, long subscriptionDate);

    @Update
    void updatePodcast(MWPodcastItem podcast);

    /**
     * Room stores booleans as 1 or 0, which matches the downloaded filters above. An id that
     * matches no row changes nothing.
     */
    @Query("UPDATE MWPodcastItem SET downloaded = :downloaded, downloading = :downloading WHERE id = :id")
    void markPodcastAsDownloadedOrDownloading(int id, boolean downloaded, boolean downloading);

    /**
     * Only downloaded is cleared, and the downloading column keeps its value.
     */
    @Query("UPDATE MWPodcastItem SET downloaded = 0 WHERE id = :id")
    void markPodcastAsDeleted(int id);
}
