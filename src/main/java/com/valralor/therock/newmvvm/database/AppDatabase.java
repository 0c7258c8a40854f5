/*
 * Room database over eleven entity tables at schema version 32, with one DAO getter for each of
 * eight data areas. getDatabaseInstance creates the database lazily and returns the same instance
 * on every later call. The DAO implementations get their database through this class.
 */
package com.valralor.therock.newmvvm.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.valralor.therock.newmvvm.models.MWAdvertItem;
import com.valralor.therock.newmvvm.models.MWChannelContentItem;
import com.valralor.therock.newmvvm.models.MWHelpTopicItem;
import com.valralor.therock.newmvvm.models.MWNowPlayingItem;
import com.valralor.therock.newmvvm.models.MWOnAirFromApi;
import com.valralor.therock.newmvvm.models.MWOnAirItem;
import com.valralor.therock.newmvvm.models.MWPodcastItem;
import com.valralor.therock.newmvvm.models.MWQuestionItem;
import com.valralor.therock.newmvvm.models.MWRegionItem;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.models.MWStationItem;

/**
 * Changing an entity's columns needs a higher version number. Because of the destructive fallback
 * below, a version change with no migration deletes the stored rows.
 */
@Database(entities = {MWStationItem.class, MWShowItem.class, MWPodcastItem.class, MWOnAirFromApi.class, MWOnAirItem.class, MWNowPlayingItem.class, MWChannelContentItem.class, MWQuestionItem.class, MWHelpTopicItem.class, MWAdvertItem.class, MWRegionItem.class}, version = 32)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DATABASE_NAME = "ValraLorRova.db";
    private static AppDatabase instance;

    public abstract StationDao stationDao();

    public abstract ShowDao showDao();

    public abstract PodcastDao podcastDao();

    public abstract OnAirFeedDao onAirFeedDao();

    public abstract ChannelDao channelDao();

    public abstract HelpTopicDao helpTopicDao();

    public abstract AdvertDao advertDao();

    public abstract RegionDao regionDao();

    // Synchronized so that concurrent first calls create only one instance. The application
    // context is used so the singleton does not hold the caller's context.
    public static synchronized AppDatabase getDatabaseInstance(Context context) {
        if (instance == null) {
            // fallbackToDestructiveMigration makes Room drop and recreate the tables when no
            // migration exists between the stored version and the current one, so cached rows are
            // lost.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DATABASE_NAME).fallbackToDestructiveMigration().build();
        }
        return instance;
    }
}
