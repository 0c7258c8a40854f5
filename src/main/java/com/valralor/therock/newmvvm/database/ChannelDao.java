/*
 * Room data-access contract for channel content rows: insert with replace on conflict and clear
 * the table.
 */
package com.valralor.therock.newmvvm.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valralor.therock.newmvvm.models.MWChannelContentItem;

@Dao
public interface ChannelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertChannel(MWChannelContentItem channel);

    @Query("DELETE FROM MWChannelContentItem")
    void deleteAll();
}
