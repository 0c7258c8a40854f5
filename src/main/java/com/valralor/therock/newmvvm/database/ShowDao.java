package com.valralor.therock.newmvvm.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.valralor.therock.newmvvm.models.MWShowItem;

import java.util.List;

@Dao
public interface ShowDao {
    // Insert a list of shows (replaces if existing)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllShows(List<MWShowItem> shows);

    // Update a list of shows
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateMultipleShows(List<MWShowItem> shows);

    // Delete all shows
    @Query("DELETE FROM MWShowItem")
    void deleteAllShows();

    // Get a list of all shows
    @Query("SELECT * FROM MWShowItem")
    List<MWShowItem> getAllShows();

    // Get a show by its ID
    @Query("SELECT * FROM MWShowItem WHERE show_id = :showId")
    MWShowItem getByShowId(String showId);

    // Get shows whose title or show ID contains the given string
    @Query("SELECT * FROM MWShowItem WHERE title LIKE '%' || :name || '%' OR show_id LIKE '%' || :name || '%'")
    List<MWShowItem> getShowsByName(String name);

    // Get shows by IDs (checks if the show ID exists in the list)
    @Query("SELECT * FROM MWShowItem WHERE show_id IN (:showIds)")
    List<MWShowItem> getShowsListByIds(List<String> showIds);

    // Get the list of subscribed shows
    @Query("SELECT * FROM MWShowItem WHERE subscribed = 1")
    List<MWShowItem> getSubscribedShows();

    // Get the list of subscribed show IDs
    @Query("SELECT show_id FROM MWShowItem WHERE subscribed = 1")
    List<String> getSubscribedShowIds();

    // Unsubscribe from all shows
    @Query("UPDATE MWShowItem SET subscribed = 0, subscription_date = 0")
    void unsubscribeAllShows();

    /**
     * Resets subscription_date to 0 together with the flag, matching unsubscribeAllShows.
     */
    @Query("UPDATE MWShowItem SET subscribed = 0, subscription_date = 0 WHERE show_id = :showId")
    void unsubscribeFromSingleShow(String showId);

    /**
     * Only updates an existing row; an unknown showId changes nothing.
     */
    @Query("UPDATE MWShowItem SET subscribed = 1, subscription_date = :subscriptionDate WHERE show_id = :showId")
    void subscribeToSingleShow(String showId, long subscriptionDate);


}
