/*
 * Declares Room access for MWRegionItem rows, keyed by a string id.
 */
package com.valralor.therock.newmvvm.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valralor.therock.newmvvm.models.MWRegionItem;

import java.util.List;

@Dao
public interface RegionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllRegions(List<MWRegionItem> region);

    @Query("DELETE FROM MWRegionItem")
    void deleteAll();

    @Query("SELECT * FROM MWRegionItem")
    List<MWRegionItem> getAllRegions();

    /**
     * Returns null when no row matches, and only the first row if several match.
     */
    @Query("SELECT * FROM MWRegionItem WHERE id = :id")
    MWRegionItem getById(String id);

}
