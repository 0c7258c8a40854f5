/*
 * Declares the database work for the on-air and now-playing feed rows: bulk inserts that replace
 * rows whose primary key clashes, lookups by station, table wipes, and a single-row update used
 * when an item is rated. OnAirFeedDao_Impl runs each write in its own transaction.
 */
package com.valralor.therock.newmvvm.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.valralor.therock.newmvvm.models.MWNowPlayingItem;
import com.valralor.therock.newmvvm.models.MWOnAirFromApi;
import com.valralor.therock.newmvvm.models.MWOnAirItem;

import java.util.List;

@Dao
public interface OnAirFeedDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertOnAirFromApi(List<MWOnAirFromApi> onAirList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertOnAirInfo(List<MWOnAirItem> onAirItems);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertNowPlayingInfo(List<MWNowPlayingItem> nowPlayingItems);

    /**
     * Finds the row by its brandIdAndStatusPrimaryKey and overwrites every column. If no row has
     * that key, nothing changes.
     */
    @Update()
    public void rateNowPlaying(MWNowPlayingItem nowPlayingItem);

    /**
     * Clears only MWOnAirFromApi. MWOnAirItem rows stay in place.
     */
    @Query("DELETE FROM MWOnAirFromApi")
    public void deleteAllOnAir();

    @Query("DELETE FROM MWNowPlayingItem")
    public void deleteAllNowPlaying();

    @Query("SELECT * FROM MWOnAirItem WHERE brandId = :stationId")
    public List<MWOnAirItem> getOnAirInfoById(String stationId);

    @Query("SELECT * FROM MWNowPlayingItem WHERE brandId = :stationId")
    public List<MWNowPlayingItem> getNowPlayingInfoById(String stationId);

    /**
     * Returns the first row with this exact title, or null when no row matches.
     */
    @Query("SELECT * FROM MWNowPlayingItem WHERE title = :title")
    public MWNowPlayingItem getNowPlayingToMaintainRating(String title);

}
