/*
 * Room data-access contract for advert rows: insert with replace on conflict, clear the whole
 * table, and fetch one advert by its type.
 */
package com.valralor.therock.newmvvm.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valralor.therock.newmvvm.models.MWAdvertItem;

@Dao
public interface AdvertDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAdvert(MWAdvertItem advert);

    @Query("DELETE FROM MWAdvertItem")
    void deleteAll();

    /**
     * With no matching row this returns null. If several rows match, only the first is returned.
     */
    @Query("SELECT * FROM MWAdvertItem WHERE type = :type")
    MWAdvertItem getAdvertByType(String type);
}
