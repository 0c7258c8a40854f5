/*
 * Implements the app's Room database: it declares eleven tables, opens them through a SQLite open
 * helper and hands out one lazily built DAO for each of eight data areas. When the database is
 * opened, the RoomOpenHelper delegate built in createOpenHelper creates the tables for a new file,
 * or after a migration checks every table against an expected column layout in validateMigration.
 * The open callback stores the connection in mDatabase and starts the invalidation tracker, whose
 * table list comes from createInvalidationTracker, so observers learn of writes. The DAO getters
 * pass this instance to each DAO and cache the result in volatile fields, and clearAllTables
 * empties every table in one transaction.
 */
package com.valralor.therock.newmvvm.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete AppDatabase: supplies the open helper, the invalidation tracker, table clearing and the
 * eight DAO getters that AppDatabase declares. Unchecked and deprecation warnings are silenced for
 * the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, null until showDao() first runs. It is volatile so that a thread reading it
  // outside the lock sees a fully built ShowDao_Impl and not a half-published one; the seven
  // fields below follow the same rule for their own getters.
  private volatile ShowDao _showDao;

  private volatile StationDao _stationDao;

  private volatile PodcastDao _podcastDao;

  private volatile OnAirFeedDao _onAirFeedDao;

  private volatile ChannelDao _channelDao;

  private volatile HelpTopicDao _helpTopicDao;

  private volatile AdvertDao _advertDao;

  private volatile RegionDao _regionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper adapts this delegate to the SQLite open callback. The 32 is the schema
    // version handed to the delegate, and the hash strings passed after the delegate are what the
    // helper checks against the value stored in room_master_table to decide whether the file's
    // schema matches this code.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(32) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // 37 columns keyed by the text id. Besides the key, only geo_blocked, show_in_carousel and
        // added_to_fav are NOT NULL, so every insert must supply a value for each of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MWStationItem` (`id` TEXT NOT NULL, `name` TEXT, `brand` TEXT, `brand_name` TEXT, `type` TEXT, `region` TEXT, `website_url` TEXT, `email` TEXT, `large_logo_url` TEXT, `schedule_feed_url` TEXT, `playout_feed_url` TEXT, `live_video_url` TEXT, `high_quality_stream_url` TEXT, `high_quality_stream_mime_type` TEXT, `low_quality_stream_url` TEXT, `low_quality_stream_mime_type` TEXT, `high_quality_fallback_stream_url` TEXT, `tint_colour` TEXT, `station_keyline_colour` TEXT, `feature_block_background_colour` TEXT, `feature_block_tint_colour` TEXT, `feature_block_subtitle_colour` TEXT, `feature_block_title_text_colour` TEXT, `belt_and_page_title_text_colour` TEXT, `page_background_colour` TEXT, `header_logo_url` TEXT, `square_logo_url` TEXT, `facebook_url` TEXT, `studio_phone` TEXT, `sms_number` TEXT, `sms_prefix` TEXT, `short_description` TEXT, `sort_name` TEXT, `geo_blocked` INTEGER NOT NULL, `show_in_carousel` INTEGER NOT NULL, `owner` TEXT, `added_to_fav` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by show_id. subscribed and subscription_date are NOT NULL integers, so every
        // stored show carries a number in both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MWShowItem` (`show_id` TEXT NOT NULL, `brand` TEXT, `brand_name` TEXT, `thumbnail_url` TEXT, `title` TEXT, `description` TEXT, `rss_feed_url` TEXT, `subscribed` INTEGER NOT NULL, `subscription_date` INTEGER NOT NULL, PRIMARY KEY(`show_id`))");
        // The only AUTOINCREMENT table. SQLite hands out ids that are never reused, even after
        // rows are deleted, so a new podcast row always gets an id above any earlier one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MWPodcastItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `description` TEXT, `link` TEXT, `guid` TEXT, `pub_date` TEXT, `duration_formatted` TEXT, `show_id` TEXT, `show_name` TEXT, `brand_name` TEXT, `thumbnail_image_url` TEXT, `pub_date_formatted` TEXT, `pub_date_millis` INTEGER NOT NULL, `downloading` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `download_uri` TEXT, `mimeType` TEXT)");
        // Single-column table: each row holds nothing but its text id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MWOnAirFromApi` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by brandIdAndStatusPrimaryKey and not by brandId, which is nullable. An insert
        // whose key value matches an existing row collides with it under the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MWOnAirItem` (`brandId` TEXT, `display_time` TEXT, `duration` TEXT, `image_url` TEXT, `start_time` TEXT, `end_time` TEXT, `status` TEXT, `title` TEXT, `thumbnail_url` TEXT, `show_id` TEXT, `brandIdAndStatusPrimaryKey` TEXT NOT NULL, PRIMARY KEY(`brandIdAndStatusPrimaryKey`))");
        // Same key layout as MWOnAirItem. rated and thumbs_up are the NOT NULL integers here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MWNowPlayingItem` (`brandId` TEXT, `artist` TEXT, `duration` TEXT, `image_url` TEXT, `status` TEXT, `title` TEXT, `rated` INTEGER NOT NULL, `thumbs_up` INTEGER NOT NULL, `brandIdAndStatusPrimaryKey` TEXT NOT NULL, PRIMARY KEY(`brandIdAndStatusPrimaryKey`))");
        // Ten text columns, and only the id is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MWChannelContentItem` (`id` TEXT NOT NULL, `title_articles` TEXT, `title_competitions` TEXT, `title_latestEpisodes` TEXT, `title_moreEpisodes` TEXT, `title_recommended` TEXT, `title_related` TEXT, `title_showSponsors` TEXT, `title_audio` TEXT, `title_videos` TEXT, PRIMARY KEY(`id`))");
        // The question text itself is the key, so two entries with identical question text cannot
        // both be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MWQuestionItem` (`question` TEXT NOT NULL, `answer` TEXT, `topic` TEXT, PRIMARY KEY(`question`))");
        // The title is the table's only column and its key, so a duplicate title cannot be stored
        // twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MWHelpTopicItem` (`title` TEXT NOT NULL, PRIMARY KEY(`title`))");
        // Integer key without AUTOINCREMENT, unlike MWPodcastItem, so it lacks the never-reuse
        // guarantee. The date, gap and throttle columns are TEXT, so any comparison on them in SQL
        // is textual.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MWAdvertItem` (`id` INTEGER NOT NULL, `type` TEXT, `ad_unit_id` TEXT, `start_date` TEXT, `end_date` TEXT, `image_url` TEXT, `link_url` TEXT, `video_url` TEXT, `audio_url` TEXT, `display_time` TEXT, `minimum_ad_gap` TEXT, `daily_throttle` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MWRegionItem` (`id` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // Bookkeeping table for the schema hash. dropAllTables and clearAllTables both leave it
        // untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row for that id, so recreating the
        // tables overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c2f6cab85d438a147d2f5d0d0536bf5a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `MWStationItem`");
        _db.execSQL("DROP TABLE IF EXISTS `MWShowItem`");
        _db.execSQL("DROP TABLE IF EXISTS `MWPodcastItem`");
        _db.execSQL("DROP TABLE IF EXISTS `MWOnAirFromApi`");
        _db.execSQL("DROP TABLE IF EXISTS `MWOnAirItem`");
        _db.execSQL("DROP TABLE IF EXISTS `MWNowPlayingItem`");
        _db.execSQL("DROP TABLE IF EXISTS `MWChannelContentItem`");
        _db.execSQL("DROP TABLE IF EXISTS `MWQuestionItem`");
        _db.execSQL("DROP TABLE IF EXISTS `MWHelpTopicItem`");
        _db.execSQL("DROP TABLE IF EXISTS `MWAdvertItem`");
        _db.execSQL("DROP TABLE IF EXISTS `MWRegionItem`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // The size is read once before looping. The callbacks run on the opening thread, and an
          // exception from one stops the rest and propagates out of the open.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity of 37 matches the 37 columns put below. Each Column is (name, type
        // affinity, not-null, primary-key position): 1 marks the first and here the only key
        // column, and 0 means not in the key. So id is (TEXT, true, 1), matching `id TEXT NOT NULL
        // ... PRIMARY KEY(id)`.
        final HashMap<String, TableInfo.Column> _columnsMWStationItem = new HashMap<String, TableInfo.Column>(37);
        _columnsMWStationItem.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMWStationItem.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMWStationItem.put("brand", new TableInfo.Column("brand", "TEXT", false, 0));
        _columnsMWStationItem.put("brand_name", new TableInfo.Column("brand_name", "TEXT", false, 0));
        _columnsMWStationItem.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsMWStationItem.put("region", new TableInfo.Column("region", "TEXT", false, 0));
        _columnsMWStationItem.put("website_url", new TableInfo.Column("website_url", "TEXT", false, 0));
        _columnsMWStationItem.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsMWStationItem.put("large_logo_url", new TableInfo.Column("large_logo_url", "TEXT", false, 0));
        _columnsMWStationItem.put("schedule_feed_url", new TableInfo.Column("schedule_feed_url", "TEXT", false, 0));
        _columnsMWStationItem.put("playout_feed_url", new TableInfo.Column("playout_feed_url", "TEXT", false, 0));
        _columnsMWStationItem.put("live_video_url", new TableInfo.Column("live_video_url", "TEXT", false, 0));
        _columnsMWStationItem.put("high_quality_stream_url", new TableInfo.Column("high_quality_stream_url", "TEXT", false, 0));
        _columnsMWStationItem.put("high_quality_stream_mime_type", new TableInfo.Column("high_quality_stream_mime_type", "TEXT", false, 0));
        _columnsMWStationItem.put("low_quality_stream_url", new TableInfo.Column("low_quality_stream_url", "TEXT", false, 0));
        _columnsMWStationItem.put("low_quality_stream_mime_type", new TableInfo.Column("low_quality_stream_mime_type", "TEXT", false, 0));
        _columnsMWStationItem.put("high_quality_fallback_stream_url", new TableInfo.Column("high_quality_fallback_stream_url", "TEXT", false, 0));
        _columnsMWStationItem.put("tint_colour", new TableInfo.Column("tint_colour", "TEXT", false, 0));
        _columnsMWStationItem.put("station_keyline_colour", new TableInfo.Column("station_keyline_colour", "TEXT", false, 0));
        _columnsMWStationItem.put("feature_block_background_colour", new TableInfo.Column("feature_block_background_colour", "TEXT", false, 0));
        _columnsMWStationItem.put("feature_block_tint_colour", new TableInfo.Column("feature_block_tint_colour", "TEXT", false, 0));
        _columnsMWStationItem.put("feature_block_subtitle_colour", new TableInfo.Column("feature_block_subtitle_colour", "TEXT", false, 0));
        _columnsMWStationItem.put("feature_block_title_text_colour", new TableInfo.Column("feature_block_title_text_colour", "TEXT", false, 0));
        _columnsMWStationItem.put("belt_and_page_title_text_colour", new TableInfo.Column("belt_and_page_title_text_colour", "TEXT", false, 0));
        _columnsMWStationItem.put("page_background_colour", new TableInfo.Column("page_background_colour", "TEXT", false, 0));
        _columnsMWStationItem.put("header_logo_url", new TableInfo.Column("header_logo_url", "TEXT", false, 0));
        _columnsMWStationItem.put("square_logo_url", new TableInfo.Column("square_logo_url", "TEXT", false, 0));
        _columnsMWStationItem.put("facebook_url", new TableInfo.Column("facebook_url", "TEXT", false, 0));
        _columnsMWStationItem.put("studio_phone", new TableInfo.Column("studio_phone", "TEXT", false, 0));
        _columnsMWStationItem.put("sms_number", new TableInfo.Column("sms_number", "TEXT", false, 0));
        _columnsMWStationItem.put("sms_prefix", new TableInfo.Column("sms_prefix", "TEXT", false, 0));
        _columnsMWStationItem.put("short_description", new TableInfo.Column("short_description", "TEXT", false, 0));
        _columnsMWStationItem.put("sort_name", new TableInfo.Column("sort_name", "TEXT", false, 0));
        // The column is INTEGER NOT NULL in the DDL, so notNull is true here; a false flag would
        // make the comparison fail even for a file built by createAllTables.
        _columnsMWStationItem.put("geo_blocked", new TableInfo.Column("geo_blocked", "INTEGER", true, 0));
        _columnsMWStationItem.put("show_in_carousel", new TableInfo.Column("show_in_carousel", "INTEGER", true, 0));
        _columnsMWStationItem.put("owner", new TableInfo.Column("owner", "TEXT", false, 0));
        _columnsMWStationItem.put("added_to_fav", new TableInfo.Column("added_to_fav", "INTEGER", true, 0));
        // Empty foreign-key and index sets, matching DDL that declares neither. A migration that
        // adds a foreign key to this table therefore fails the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMWStationItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMWStationItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMWStationItem = new TableInfo("MWStationItem", _columnsMWStationItem, _foreignKeysMWStationItem, _indicesMWStationItem);
        // TableInfo.read loads the live layout of the named table from the file. The order of the
        // put calls above does not matter, because the column maps are compared by key.
        final TableInfo _existingMWStationItem = TableInfo.read(_db, "MWStationItem");
        // On a mismatch the message shows the expected and found layouts side by side, which
        // points to the column whose type, nullability or key position a migration got wrong.
        if (! _infoMWStationItem.equals(_existingMWStationItem)) {
          throw new IllegalStateException("Migration didn't properly handle MWStationItem(com.valralor.therock.newmvvm.models.MWStationItem).\n"
                  + " Expected:\n" + _infoMWStationItem + "\n"
                  + " Found:\n" + _existingMWStationItem);
        }
        // Nine columns. subscribed and subscription_date are the NOT NULL integers, matching their
        // DDL.
        final HashMap<String, TableInfo.Column> _columnsMWShowItem = new HashMap<String, TableInfo.Column>(9);
        _columnsMWShowItem.put("show_id", new TableInfo.Column("show_id", "TEXT", true, 1));
        _columnsMWShowItem.put("brand", new TableInfo.Column("brand", "TEXT", false, 0));
        _columnsMWShowItem.put("brand_name", new TableInfo.Column("brand_name", "TEXT", false, 0));
        _columnsMWShowItem.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0));
        _columnsMWShowItem.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMWShowItem.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsMWShowItem.put("rss_feed_url", new TableInfo.Column("rss_feed_url", "TEXT", false, 0));
        _columnsMWShowItem.put("subscribed", new TableInfo.Column("subscribed", "INTEGER", true, 0));
        _columnsMWShowItem.put("subscription_date", new TableInfo.Column("subscription_date", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMWShowItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMWShowItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMWShowItem = new TableInfo("MWShowItem", _columnsMWShowItem, _foreignKeysMWShowItem, _indicesMWShowItem);
        final TableInfo _existingMWShowItem = TableInfo.read(_db, "MWShowItem");
        if (! _infoMWShowItem.equals(_existingMWShowItem)) {
          throw new IllegalStateException("Migration didn't properly handle MWShowItem(com.valralor.therock.newmvvm.models.MWShowItem).\n"
                  + " Expected:\n" + _infoMWShowItem + "\n"
                  + " Found:\n" + _existingMWShowItem);
        }
        // Seventeen columns. id is INTEGER with key position 1, and AUTOINCREMENT is not among the
        // things compared, so only the type, the not-null flag and the key position must match.
        final HashMap<String, TableInfo.Column> _columnsMWPodcastItem = new HashMap<String, TableInfo.Column>(17);
        _columnsMWPodcastItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMWPodcastItem.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMWPodcastItem.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsMWPodcastItem.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsMWPodcastItem.put("guid", new TableInfo.Column("guid", "TEXT", false, 0));
        _columnsMWPodcastItem.put("pub_date", new TableInfo.Column("pub_date", "TEXT", false, 0));
        _columnsMWPodcastItem.put("duration_formatted", new TableInfo.Column("duration_formatted", "TEXT", false, 0));
        _columnsMWPodcastItem.put("show_id", new TableInfo.Column("show_id", "TEXT", false, 0));
        _columnsMWPodcastItem.put("show_name", new TableInfo.Column("show_name", "TEXT", false, 0));
        _columnsMWPodcastItem.put("brand_name", new TableInfo.Column("brand_name", "TEXT", false, 0));
        _columnsMWPodcastItem.put("thumbnail_image_url", new TableInfo.Column("thumbnail_image_url", "TEXT", false, 0));
        _columnsMWPodcastItem.put("pub_date_formatted", new TableInfo.Column("pub_date_formatted", "TEXT", false, 0));
        _columnsMWPodcastItem.put("pub_date_millis", new TableInfo.Column("pub_date_millis", "INTEGER", true, 0));
        _columnsMWPodcastItem.put("downloading", new TableInfo.Column("downloading", "INTEGER", true, 0));
        _columnsMWPodcastItem.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0));
        _columnsMWPodcastItem.put("download_uri", new TableInfo.Column("download_uri", "TEXT", false, 0));
        _columnsMWPodcastItem.put("mimeType", new TableInfo.Column("mimeType", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMWPodcastItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMWPodcastItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMWPodcastItem = new TableInfo("MWPodcastItem", _columnsMWPodcastItem, _foreignKeysMWPodcastItem, _indicesMWPodcastItem);
        final TableInfo _existingMWPodcastItem = TableInfo.read(_db, "MWPodcastItem");
        if (! _infoMWPodcastItem.equals(_existingMWPodcastItem)) {
          throw new IllegalStateException("Migration didn't properly handle MWPodcastItem(com.valralor.therock.newmvvm.models.MWPodcastItem).\n"
                  + " Expected:\n" + _infoMWPodcastItem + "\n"
                  + " Found:\n" + _existingMWPodcastItem);
        }
        // One column: the text id, which is the whole key.
        final HashMap<String, TableInfo.Column> _columnsMWOnAirFromApi = new HashMap<String, TableInfo.Column>(1);
        _columnsMWOnAirFromApi.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMWOnAirFromApi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMWOnAirFromApi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMWOnAirFromApi = new TableInfo("MWOnAirFromApi", _columnsMWOnAirFromApi, _foreignKeysMWOnAirFromApi, _indicesMWOnAirFromApi);
        final TableInfo _existingMWOnAirFromApi = TableInfo.read(_db, "MWOnAirFromApi");
        if (! _infoMWOnAirFromApi.equals(_existingMWOnAirFromApi)) {
          throw new IllegalStateException("Migration didn't properly handle MWOnAirFromApi(com.valralor.therock.newmvvm.models.MWOnAirFromApi).\n"
                  + " Expected:\n" + _infoMWOnAirFromApi + "\n"
                  + " Found:\n" + _existingMWOnAirFromApi);
        }
        // Key position 1 sits on brandIdAndStatusPrimaryKey, the last column, while brandId is an
        // ordinary nullable column. Key position follows the PRIMARY KEY clause, not column order.
        final HashMap<String, TableInfo.Column> _columnsMWOnAirItem = new HashMap<String, TableInfo.Column>(11);
        _columnsMWOnAirItem.put("brandId", new TableInfo.Column("brandId", "TEXT", false, 0));
        _columnsMWOnAirItem.put("display_time", new TableInfo.Column("display_time", "TEXT", false, 0));
        _columnsMWOnAirItem.put("duration", new TableInfo.Column("duration", "TEXT", false, 0));
        _columnsMWOnAirItem.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
        _columnsMWOnAirItem.put("start_time", new TableInfo.Column("start_time", "TEXT", false, 0));
        _columnsMWOnAirItem.put("end_time", new TableInfo.Column("end_time", "TEXT", false, 0));
        _columnsMWOnAirItem.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsMWOnAirItem.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMWOnAirItem.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0));
        _columnsMWOnAirItem.put("show_id", new TableInfo.Column("show_id", "TEXT", false, 0));
        _columnsMWOnAirItem.put("brandIdAndStatusPrimaryKey", new TableInfo.Column("brandIdAndStatusPrimaryKey", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMWOnAirItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMWOnAirItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMWOnAirItem = new TableInfo("MWOnAirItem", _columnsMWOnAirItem, _foreignKeysMWOnAirItem, _indicesMWOnAirItem);
        final TableInfo _existingMWOnAirItem = TableInfo.read(_db, "MWOnAirItem");
        if (! _infoMWOnAirItem.equals(_existingMWOnAirItem)) {
          throw new IllegalStateException("Migration didn't properly handle MWOnAirItem(com.valralor.therock.newmvvm.models.MWOnAirItem).\n"
                  + " Expected:\n" + _infoMWOnAirItem + "\n"
                  + " Found:\n" + _existingMWOnAirItem);
        }
        // Same key layout as MWOnAirItem, with rated and thumbs_up as NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsMWNowPlayingItem = new HashMap<String, TableInfo.Column>(9);
        _columnsMWNowPlayingItem.put("brandId", new TableInfo.Column("brandId", "TEXT", false, 0));
        _columnsMWNowPlayingItem.put("artist", new TableInfo.Column("artist", "TEXT", false, 0));
        _columnsMWNowPlayingItem.put("duration", new TableInfo.Column("duration", "TEXT", false, 0));
        _columnsMWNowPlayingItem.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
        _columnsMWNowPlayingItem.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsMWNowPlayingItem.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMWNowPlayingItem.put("rated", new TableInfo.Column("rated", "INTEGER", true, 0));
        _columnsMWNowPlayingItem.put("thumbs_up", new TableInfo.Column("thumbs_up", "INTEGER", true, 0));
        _columnsMWNowPlayingItem.put("brandIdAndStatusPrimaryKey", new TableInfo.Column("brandIdAndStatusPrimaryKey", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMWNowPlayingItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMWNowPlayingItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMWNowPlayingItem = new TableInfo("MWNowPlayingItem", _columnsMWNowPlayingItem, _foreignKeysMWNowPlayingItem, _indicesMWNowPlayingItem);
        final TableInfo _existingMWNowPlayingItem = TableInfo.read(_db, "MWNowPlayingItem");
        if (! _infoMWNowPlayingItem.equals(_existingMWNowPlayingItem)) {
          throw new IllegalStateException("Migration didn't properly handle MWNowPlayingItem(com.valralor.therock.newmvvm.models.MWNowPlayingItem).\n"
                  + " Expected:\n" + _infoMWNowPlayingItem + "\n"
                  + " Found:\n" + _existingMWNowPlayingItem);
        }
        // Ten text columns, of which only id is not-null and in the key.
        final HashMap<String, TableInfo.Column> _columnsMWChannelContentItem = new HashMap<String, TableInfo.Column>(10);
        _columnsMWChannelContentItem.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMWChannelContentItem.put("title_articles", new TableInfo.Column("title_articles", "TEXT", false, 0));
        _columnsMWChannelContentItem.put("title_competitions", new TableInfo.Column("title_competitions", "TEXT", false, 0));
        _columnsMWChannelContentItem.put("title_latestEpisodes", new TableInfo.Column("title_latestEpisodes", "TEXT", false, 0));
        _columnsMWChannelContentItem.put("title_moreEpisodes", new TableInfo.Column("title_moreEpisodes", "TEXT", false, 0));
        _columnsMWChannelContentItem.put("title_recommended", new TableInfo.Column("title_recommended", "TEXT", false, 0));
        _columnsMWChannelContentItem.put("title_related", new TableInfo.Column("title_related", "TEXT", false, 0));
        _columnsMWChannelContentItem.put("title_showSponsors", new TableInfo.Column("title_showSponsors", "TEXT", false, 0));
        _columnsMWChannelContentItem.put("title_audio", new TableInfo.Column("title_audio", "TEXT", false, 0));
        _columnsMWChannelContentItem.put("title_videos", new TableInfo.Column("title_videos", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMWChannelContentItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMWChannelContentItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMWChannelContentItem = new TableInfo("MWChannelContentItem", _columnsMWChannelContentItem, _foreignKeysMWChannelContentItem, _indicesMWChannelContentItem);
        final TableInfo _existingMWChannelContentItem = TableInfo.read(_db, "MWChannelContentItem");
        if (! _infoMWChannelContentItem.equals(_existingMWChannelContentItem)) {
          throw new IllegalStateException("Migration didn't properly handle MWChannelContentItem(com.valralor.therock.newmvvm.models.MWChannelContentItem).\n"
                  + " Expected:\n" + _infoMWChannelContentItem + "\n"
                  + " Found:\n" + _existingMWChannelContentItem);
        }
        // question is both not-null and key position 1, matching the DDL.
        final HashMap<String, TableInfo.Column> _columnsMWQuestionItem = new HashMap<String, TableInfo.Column>(3);
        _columnsMWQuestionItem.put("question", new TableInfo.Column("question", "TEXT", true, 1));
        _columnsMWQuestionItem.put("answer", new TableInfo.Column("answer", "TEXT", false, 0));
        _columnsMWQuestionItem.put("topic", new TableInfo.Column("topic", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMWQuestionItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMWQuestionItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMWQuestionItem = new TableInfo("MWQuestionItem", _columnsMWQuestionItem, _foreignKeysMWQuestionItem, _indicesMWQuestionItem);
        final TableInfo _existingMWQuestionItem = TableInfo.read(_db, "MWQuestionItem");
        if (! _infoMWQuestionItem.equals(_existingMWQuestionItem)) {
          throw new IllegalStateException("Migration didn't properly handle MWQuestionItem(com.valralor.therock.newmvvm.models.MWQuestionItem).\n"
                  + " Expected:\n" + _infoMWQuestionItem + "\n"
                  + " Found:\n" + _existingMWQuestionItem);
        }
        // title alone, not-null and key position 1.
        final HashMap<String, TableInfo.Column> _columnsMWHelpTopicItem = new HashMap<String, TableInfo.Column>(1);
        _columnsMWHelpTopicItem.put("title", new TableInfo.Column("title", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMWHelpTopicItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMWHelpTopicItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMWHelpTopicItem = new TableInfo("MWHelpTopicItem", _columnsMWHelpTopicItem, _foreignKeysMWHelpTopicItem, _indicesMWHelpTopicItem);
        final TableInfo _existingMWHelpTopicItem = TableInfo.read(_db, "MWHelpTopicItem");
        if (! _infoMWHelpTopicItem.equals(_existingMWHelpTopicItem)) {
          throw new IllegalStateException("Migration didn't properly handle MWHelpTopicItem(com.valralor.therock.newmvvm.models.MWHelpTopicItem).\n"
                  + " Expected:\n" + _infoMWHelpTopicItem + "\n"
                  + " Found:\n" + _existingMWHelpTopicItem);
        }
        // Twelve columns. The integer id, marked (true, 1), is the only not-null column.
        final HashMap<String, TableInfo.Column> _columnsMWAdvertItem = new HashMap<String, TableInfo.Column>(12);
        _columnsMWAdvertItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMWAdvertItem.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsMWAdvertItem.put("ad_unit_id", new TableInfo.Column("ad_unit_id", "TEXT", false, 0));
        _columnsMWAdvertItem.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0));
        _columnsMWAdvertItem.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0));
        _columnsMWAdvertItem.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
        _columnsMWAdvertItem.put("link_url", new TableInfo.Column("link_url", "TEXT", false, 0));
        _columnsMWAdvertItem.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0));
        _columnsMWAdvertItem.put("audio_url", new TableInfo.Column("audio_url", "TEXT", false, 0));
        _columnsMWAdvertItem.put("display_time", new TableInfo.Column("display_time", "TEXT", false, 0));
        _columnsMWAdvertItem.put("minimum_ad_gap", new TableInfo.Column("minimum_ad_gap", "TEXT", false, 0));
        _columnsMWAdvertItem.put("daily_throttle", new TableInfo.Column("daily_throttle", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMWAdvertItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMWAdvertItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMWAdvertItem = new TableInfo("MWAdvertItem", _columnsMWAdvertItem, _foreignKeysMWAdvertItem, _indicesMWAdvertItem);
        final TableInfo _existingMWAdvertItem = TableInfo.read(_db, "MWAdvertItem");
        if (! _infoMWAdvertItem.equals(_existingMWAdvertItem)) {
          throw new IllegalStateException("Migration didn't properly handle MWAdvertItem(com.valralor.therock.newmvvm.models.MWAdvertItem).\n"
                  + " Expected:\n" + _infoMWAdvertItem + "\n"
                  + " Found:\n" + _existingMWAdvertItem);
        }
        // The last table checked; passing this block means every table matched.
        final HashMap<String, TableInfo.Column> _columnsMWRegionItem = new HashMap<String, TableInfo.Column>(2);
        _columnsMWRegionItem.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMWRegionItem.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMWRegionItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMWRegionItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMWRegionItem = new TableInfo("MWRegionItem", _columnsMWRegionItem, _foreignKeysMWRegionItem, _indicesMWRegionItem);
        final TableInfo _existingMWRegionItem = TableInfo.read(_db, "MWRegionItem");
        if (! _infoMWRegionItem.equals(_existingMWRegionItem)) {
          throw new IllegalStateException("Migration didn't properly handle MWRegionItem(com.valralor.therock.newmvvm.models.MWRegionItem).\n"
                  + " Expected:\n" + _infoMWRegionItem + "\n"
                  + " Found:\n" + _existingMWRegionItem);
        }
      }

      // Nothing further is needed once migration and validation have passed.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "c2f6cab85d438a147d2f5d0d0536bf5a", "a362bf0e13a35cb29308459c6341d986");
    // The helper configuration takes the context, the file name and the callback above; a null
    // name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory decides which SQLite implementation backs the returned helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MWStationItem","MWShowItem","MWPodcastItem","MWOnAirFromApi","MWOnAirItem","MWNowPlayingItem","MWChannelContentItem","MWQuestionItem","MWHelpTopicItem","MWAdvertItem","MWRegionItem");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // The writable connection is taken before the try, so the finally block can use it even when a
    // DELETE fails.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the database and not the raw connection, so Room's
      // invalidation tracking takes part in it. With no foreign keys, the DELETE order does not
      // matter.
      super.beginTransaction();
      // A DELETE without WHERE removes rows but does not reset MWPodcastItem's AUTOINCREMENT
      // counter: if its last id was 10, the first insert after clearing gets 11.
      _db.execSQL("DELETE FROM `MWStationItem`");
      _db.execSQL("DELETE FROM `MWShowItem`");
      _db.execSQL("DELETE FROM `MWPodcastItem`");
      _db.execSQL("DELETE FROM `MWOnAirFromApi`");
      _db.execSQL("DELETE FROM `MWOnAirItem`");
      _db.execSQL("DELETE FROM `MWNowPlayingItem`");
      _db.execSQL("DELETE FROM `MWChannelContentItem`");
      _db.execSQL("DELETE FROM `MWQuestionItem`");
      _db.execSQL("DELETE FROM `MWHelpTopicItem`");
      _db.execSQL("DELETE FROM `MWAdvertItem`");
      _db.execSQL("DELETE FROM `MWRegionItem`");
      // Reached only if all eleven DELETEs succeed; otherwise endTransaction rolls every one of
      // them back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes committed or not.
      super.endTransaction();
      // A full WAL checkpoint copies committed changes into the main database file. The cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
      // transaction is still open. Otherwise it rebuilds the file and gives back the space the
      // deleted rows used.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ShowDao showDao() {
    if (_showDao != null) {
      return _showDao;
    } else {
      synchronized(this) {
        if(_showDao == null) {
          _showDao = new ShowDao_Impl(this);
        }
        return _showDao;
      }
    }
  }

  @Override
  public StationDao stationDao() {
    if (_stationDao != null) {
      return _stationDao;
    } else {
      synchronized(this) {
        if(_stationDao == null) {
          _stationDao = new StationDao_Impl(this);
        }
        return _stationDao;
      }
    }
  }

  @Override
  public PodcastDao podcastDao() {
    if (_podcastDao != null) {
      return _podcastDao;
    } else {
      synchronized(this) {
        if(_podcastDao == null) {
          _podcastDao = new PodcastDao_Impl(this);
        }
        return _podcastDao;
      }
    }
  }

  @Override
  public OnAirFeedDao onAirFeedDao() {
    if (_onAirFeedDao != null) {
      return _onAirFeedDao;
    } else {
      synchronized(this) {
        if(_onAirFeedDao == null) {
          _onAirFeedDao = new OnAirFeedDao_Impl(this);
        }
        return _onAirFeedDao;
      }
    }
  }

  @Override
  public ChannelDao channelDao() {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new ChannelDao_Impl(this);
        }
        return _channelDao;
      }
    }
  }

  @Override
  public HelpTopicDao helpTopicDao() {
    if (_helpTopicDao != null) {
      return _helpTopicDao;
    } else {
      synchronized(this) {
        if(_helpTopicDao == null) {
          _helpTopicDao = new HelpTopicDao_Impl(this);
        }
        return _helpTopicDao;
      }
    }
  }

  @Override
  public AdvertDao advertDao() {
    if (_advertDao != null) {
      return _advertDao;
    } else {
      synchronized(this) {
        if(_advertDao == null) {
          _advertDao = new AdvertDao_Impl(this);
        }
        return _advertDao;
      }
    }
  }

  @Override
  public RegionDao regionDao() {
    if (_regionDao != null) {
      return _regionDao;
    } else {
      synchronized(this) {
        if(_regionDao == null) {
          _regionDao = new RegionDao_Impl(this);
        }
        return _regionDao;
      }
    }
  }
}
