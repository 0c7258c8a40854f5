/*
 * Declares the queries on MWStationItem rows that Room implements: a replacing batch insert,
 * lookups by id, brand, carousel flag, name and favourite flag, updates to the favourite flag, and
 * a delete of every row.
 */
package com.valralor.therock.newmvvm.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valralor.therock.newmvvm.models.MWStationItem;

import java.util.List;

@Dao
public interface StationDao {

    /**
     * A row that conflicts on a unique constraint is replaced, so reloading the stations
     * overwrites the earlier copies.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllStations(List<MWStationItem> items);

    @Query("SELECT * FROM MWStationItem")
    List<MWStationItem> getAllStations();

    @Query("SELECT * FROM MWStationItem WHERE show_in_carousel = 1")
    List<MWStationItem> getPrimaryStations();

    /**
     * Returns the other stations of the same brand. A null idToAvoid makes id != NULL never true,
     * so nothing is returned.
     */
    @Query("SELECT * FROM MWStationItem WHERE brand = :brand AND id != :idToAvoid")
    List<MWStationItem> getSecondaryStationsForBrand(String brand, String idToAvoid);

    /**
     * The same query text fills both patterns; for example, "fm" matches any sort_name or brand
     * that contains it.
     */
    @Query("SELECT * FROM MWStationItem WHERE sort_name LIKE '%' || :query || '%' OR brand LIKE '%' || :query || '%'")
    List<MWStationItem> getStationsByName(String query);

    @Query("SELECT * FROM MWStationItem WHERE id = :id")
    MWStationItem getByStationId(String id);

    @Query("UPDATE MWStationItem SET added_to_fav = :addedToFav WHERE id = :stationId")
    void favouriteStation(String stationId, boolean addedToFav);

    /**
     * Marks every listed id as a favourite and ignores ids that are not in the table; other
     * stations keep their current flag.
     */
    @Query("UPDATE MWStationItem SET added_to_fav = 1 WHERE id IN (:stationIds)")
    void favouriteStationList(List<String> stationIds);

    @Query("UPDATE MWStationItem SET added_to_fav = 0")
    void removeFavouritedStations();

    @Query("SELECT * FROM MWStationItem WHERE added_to_fav = 1")
    List<MWStationItem> getFavouritedStations();

    @Query("SELECT id FROM MWStationItem WHERE added_to_fav = 1")
    List<String> getFavouritedStationIds();

    @Query("DELETE FROM MWStationItem")
    void deleteAll();
}
