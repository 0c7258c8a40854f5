/*
 * Keeps station records in one SQLite table through Room and maps each of its 37 columns onto a
 * public field of MWStationItem. Writes use one insertion adapter and three shared UPDATE or
 * DELETE statements that the constructor sets up for reuse. A fifth statement, for the bulk
 * favourite update, is compiled on every call. Each write runs in its own transaction, which
 * commits only when the statement finishes without throwing. Reads take a pooled query object,
 * bind any arguments, walk a cursor copying every column into new objects, then close the cursor
 * and return the query object in a finally block. The added_to_fav flag is the state most methods
 * share: it is set per id, set for a list of ids, cleared for all rows, overwritten on re-insert,
 * and used as a filter by two queries.
 */
package com.valralor.therock.newmvvm.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valralor.therock.newmvvm.models.MWStationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The unchecked suppression covers the raw EntityInsertionAdapter field, whose insert call is
 * handed a typed list of MWStationItem without the compiler being able to check the element type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StationDao_Impl implements StationDao {
  // Used for four jobs: asserting the calling context, opening and ending transactions, running
  // read queries through DBUtil, and compiling the variable-length statement in
  // favouriteStationList.
  private final RoomDatabase __db;

  // Wraps the INSERT OR REPLACE statement below; for each entity it calls bind to fill the 37
  // placeholders and then executes, reusing one compiled statement across the items of a list.
  private final EntityInsertionAdapter __insertionAdapterOfMWStationItem;

  // Holder for the two-placeholder UPDATE that sets one station's favourite flag; acquire hands
  // out its compiled statement and release gives it back for the next call.
  private final SharedSQLiteStatement __preparedStmtOfFavouriteStation;

  // Holder for the UPDATE with no placeholders that clears the favourite flag on every row;
  // nothing needs binding before it runs.
  private final SharedSQLiteStatement __preparedStmtOfRemoveFavouritedStations;

  // Holder for the unconditional DELETE used by deleteAll; like the other holders it is reused
  // across calls rather than compiled each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the statement holders; no SQL runs here. Each holder's createQuery text is
  // compiled when its statement is first acquired, so an error in that SQL would surface on the
  // first write call rather than at construction.
  public StationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMWStationItem = new EntityInsertionAdapter<MWStationItem>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes placeholder positions 1 to 37, and bind below must
        // follow it exactly. With OR REPLACE, a row that clashes on a unique or primary key is
        // deleted and the new one written in its place, so every column of an existing station,
        // added_to_fav included, takes the incoming object's value.
        return "INSERT OR REPLACE INTO `MWStationItem`(`id`,`name`,`brand`,`brand_name`,`type`,`region`,`website_url`,`email`,`large_logo_url`,`schedule_feed_url`,`playout_feed_url`,`live_video_url`,`high_quality_stream_url`,`high_quality_stream_mime_type`,`low_quality_stream_url`,`low_quality_stream_mime_type`,`high_quality_fallback_stream_url`,`tint_colour`,`station_keyline_colour`,`feature_block_background_colour`,`feature_block_tint_colour`,`feature_block_subtitle_colour`,`feature_block_title_text_colour`,`belt_and_page_title_text_colour`,`page_background_colour`,`header_logo_url`,`square_logo_url`,`facebook_url`,`studio_phone`,`sms_number`,`sms_prefix`,`short_description`,`sort_name`,`geo_blocked`,`show_in_carousel`,`owner`,`added_to_fav`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MWStationItem value) {
        // Position 1 is the id column, which later queries match on with = and !=; an id bound as
        // NULL is never found by getByStationId or favouriteStation, since comparing with NULL is
        // never true.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.brand == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.brand);
        }
        if (value.brandName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.brandName);
        }
        if (value.type == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.type);
        }
        if (value.region == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.region);
        }
        if (value.websiteUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.websiteUrl);
        }
        if (value.email == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.email);
        }
        if (value.largeLogoUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.largeLogoUrl);
        }
        if (value.scheduleFeedUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.scheduleFeedUrl);
        }
        if (value.playoutFeedUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.playoutFeedUrl);
        }
        if (value.liveVideoUrl == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.liveVideoUrl);
        }
        if (value.highQualityStreamUrl == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.highQualityStreamUrl);
        }
        if (value.highQualityStreamMimeType == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.highQualityStreamMimeType);
        }
        if (value.lowQualityStreamUrl == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.lowQualityStreamUrl);
        }
        if (value.lowQualityStreamMimeType == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.lowQualityStreamMimeType);
        }
        if (value.highQualityFallbackStreamUrl == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.highQualityFallbackStreamUrl);
        }
        if (value.tintColour == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.tintColour);
        }
        if (value.stationKeylineColour == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.stationKeylineColour);
        }
        if (value.featureBlockBackgroundColour == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.featureBlockBackgroundColour);
        }
        if (value.featureBlockTintColour == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.featureBlockTintColour);
        }
        // The field featureBlockSubtitleTitleColour is written to the column
        // feature_block_subtitle_colour at position 22, and every read method maps that same
        // column back into this same field, so the pair stays in step.
        if (value.featureBlockSubtitleTitleColour == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.featureBlockSubtitleTitleColour);
        }
        if (value.featureBlockTitleTextColour == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.featureBlockTitleTextColour);
        }
        if (value.beltAndPageTitleTextColour == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.beltAndPageTitleTextColour);
        }
        if (value.pageBackgroundColour == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.pageBackgroundColour);
        }
        if (value.headerLogoUrl == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.headerLogoUrl);
        }
        if (value.squareLogoUrl == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.squareLogoUrl);
        }
        if (value.facebookUrl == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.facebookUrl);
        }
        if (value.studioPhone == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.studioPhone);
        }
        if (value.smsNumber == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.smsNumber);
        }
        if (value.smsPrefix == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.smsPrefix);
        }
        if (value.shortDescription == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.shortDescription);
        }
        if (value.sortName == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.sortName);
        }
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false.
        // Readers turn any nonzero value back into true, and getPrimaryStations filters on = 1, so
        // writing only 1 or 0 keeps both sides consistent.
        final int _tmp;
        _tmp = value.geoBlocked ? 1 : 0;
        stmt.bindLong(34, _tmp);
        final int _tmp_1;
        _tmp_1 = value.showInCarousel ? 1 : 0;
        stmt.bindLong(35, _tmp_1);
        // Owner sits at position 36, after the two flags, because positions follow the column list
        // in the INSERT text rather than how the fields are grouped on the model.
        if (value.owner == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.owner);
        }
        // Position 37 is the favourite flag. Because of OR REPLACE, re-inserting a station whose
        // object has addedToFav false turns an existing favourite off: a row stored with 1 becomes
        // 0 after insertAllStations with a fresh object for the same id.
        final int _tmp_2;
        _tmp_2 = value.addedToFav ? 1 : 0;
        stmt.bindLong(37, _tmp_2);
      }
    };
    // Two placeholders: position 1 takes the flag as 1 or 0, position 2 the station id;
    // favouriteStation binds them in that order.
    this.__preparedStmtOfFavouriteStation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MWStationItem SET added_to_fav = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveFavouritedStations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so the flag is set to 0 on every row, including rows that were never
        // favourites; the rows themselves remain.
        final String _query = "UPDATE MWStationItem SET added_to_fav = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Without a WHERE clause every station row is removed, and with it every favourite flag,
        // so favourites do not survive a delete followed by a fresh insert unless the inserted
        // objects carry the flag.
        final String _query = "DELETE FROM MWStationItem";
        return _query;
      }
    };
  }

  @Override
  public void insertAllStations(final List<MWStationItem> stationItems) {
    // Throws when called from a suspending transaction's context, since these blocking calls would
    // run outside that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // A single transaction around the loop means a failure on any item skips
    // setTransactionSuccessful, and endTransaction then rolls back every item already written, so
    // the table never keeps half a batch.
    __db.beginTransaction();
    try {
      // Iterates the list, binding and executing once per item on the adapter's shared statement;
      // an empty list executes nothing and the transaction commits with no change.
      __insertionAdapterOfMWStationItem.insert(stationItems);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws; it commits if setTransactionSuccessful was reached and rolls
      // back otherwise, and it must pair with the beginTransaction above or the connection stays
      // inside a transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void favouriteStation(final String stationId, final boolean favourite) {
    __db.assertNotSuspendingTransaction();
    // Acquiring takes the holder's shared compiled statement; if another call is already holding
    // it, the holder supplies a separately compiled one, so concurrent callers do not overwrite
    // each other's bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfFavouriteStation.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The boolean is reduced to 1 or 0 so it matches the encoding written by bind and the = 1
    // filters of the favourite queries.
    _tmp = favourite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (stationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stationId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of changed rows, which is discarded here, so callers cannot tell a
      // matched id from an unknown one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The transaction is ended before the statement is released, and both sit in finally so a
      // throwing update still rolls back and still hands the statement back for the next acquire.
      __db.endTransaction();
      __preparedStmtOfFavouriteStation.release(_stmt);
    }
  }

  @Override
  public void removeFavouritedStations() {
    __db.assertNotSuspendingTransaction();
    // The statement has no placeholders, so it is executed straight after acquiring with nothing
    // bound.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFavouritedStations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveFavouritedStations.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, execute, end transaction, release pattern as the other shared statements, with
    // release in finally so the holder's statement is never left checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<MWStationItem> getAllStations() {
    final String _sql = "SELECT * FROM MWStationItem";
    // Takes a query object from Room's pool; the argument count of 0 must equal the number of
    // placeholders, and release in finally returns the object to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the database; the cursor holds resources until closed, which is why all
    // reading happens inside the try with close in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row; a
      // missing column throws IllegalArgumentException before any row is read, so a table without
      // one of these 37 columns fails the whole call.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website_url");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLargeLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "large_logo_url");
      final int _cursorIndexOfScheduleFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_feed_url");
      final int _cursorIndexOfPlayoutFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playout_feed_url");
      final int _cursorIndexOfLiveVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "live_video_url");
      final int _cursorIndexOfHighQualityStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "high_quality_stream_url");
      final int _cursorIndexOfHighQualityStreamMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "high_quality_stream_mime_type");
      final int _cursorIndexOfLowQualityStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "low_quality_stream_url");
      final int _cursorIndexOfLowQualityStreamMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "low_quality_stream_mime_type");
      final int _cursorIndexOfHighQualityFallbackStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "high_quality_fallback_stream_url");
      final int _cursorIndexOfTintColour = CursorUtil.getColumnIndexOrThrow(_cursor, "tint_colour");
      final int _cursorIndexOfStationKeylineColour = CursorUtil.getColumnIndexOrThrow(_cursor, "station_keyline_colour");
      final int _cursorIndexOfFeatureBlockBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_background_colour");
      final int _cursorIndexOfFeatureBlockTintColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_tint_colour");
      final int _cursorIndexOfFeatureBlockSubtitleTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_subtitle_colour");
      final int _cursorIndexOfFeatureBlockTitleTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_title_text_colour");
      final int _cursorIndexOfBeltAndPageTitleTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "belt_and_page_title_text_colour");
      final int _cursorIndexOfPageBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "page_background_colour");
      final int _cursorIndexOfHeaderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "header_logo_url");
      final int _cursorIndexOfSquareLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "square_logo_url");
      final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_url");
      final int _cursorIndexOfStudioPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "studio_phone");
      final int _cursorIndexOfSmsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_number");
      final int _cursorIndexOfSmsPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_prefix");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
      final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_name");
      final int _cursorIndexOfGeoBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_blocked");
      final int _cursorIndexOfShowInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_carousel");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfAddedToFav = CursorUtil.getColumnIndexOrThrow(_cursor, "added_to_fav");
      // Sized from the cursor's row count so the list does not grow while filling; an empty table
      // yields an empty list, never null.
      final List<MWStationItem> _result = new ArrayList<MWStationItem>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and reports whether a
      // row exists; the loop ends after the last row.
      while(_cursor.moveToNext()) {
        final MWStationItem _item;
        _item = new MWStationItem();
        // Each string column is copied as stored; a NULL column gives a null field, mirroring
        // bind, which wrote null fields as NULL.
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.brand = _cursor.getString(_cursorIndexOfBrand);
        _item.brandName = _cursor.getString(_cursorIndexOfBrandName);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.region = _cursor.getString(_cursorIndexOfRegion);
        _item.websiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
        _item.email = _cursor.getString(_cursorIndexOfEmail);
        _item.largeLogoUrl = _cursor.getString(_cursorIndexOfLargeLogoUrl);
        _item.scheduleFeedUrl = _cursor.getString(_cursorIndexOfScheduleFeedUrl);
        _item.playoutFeedUrl = _cursor.getString(_cursorIndexOfPlayoutFeedUrl);
        _item.liveVideoUrl = _cursor.getString(_cursorIndexOfLiveVideoUrl);
        _item.highQualityStreamUrl = _cursor.getString(_cursorIndexOfHighQualityStreamUrl);
        _item.highQualityStreamMimeType = _cursor.getString(_cursorIndexOfHighQualityStreamMimeType);
        _item.lowQualityStreamUrl = _cursor.getString(_cursorIndexOfLowQualityStreamUrl);
        _item.lowQualityStreamMimeType = _cursor.getString(_cursorIndexOfLowQualityStreamMimeType);
        _item.highQualityFallbackStreamUrl = _cursor.getString(_cursorIndexOfHighQualityFallbackStreamUrl);
        _item.tintColour = _cursor.getString(_cursorIndexOfTintColour);
        _item.stationKeylineColour = _cursor.getString(_cursorIndexOfStationKeylineColour);
        _item.featureBlockBackgroundColour = _cursor.getString(_cursorIndexOfFeatureBlockBackgroundColour);
        _item.featureBlockTintColour = _cursor.getString(_cursorIndexOfFeatureBlockTintColour);
        _item.featureBlockSubtitleTitleColour = _cursor.getString(_cursorIndexOfFeatureBlockSubtitleTitleColour);
        _item.featureBlockTitleTextColour = _cursor.getString(_cursorIndexOfFeatureBlockTitleTextColour);
        _item.beltAndPageTitleTextColour = _cursor.getString(_cursorIndexOfBeltAndPageTitleTextColour);
        _item.pageBackgroundColour = _cursor.getString(_cursorIndexOfPageBackgroundColour);
        _item.headerLogoUrl = _cursor.getString(_cursorIndexOfHeaderLogoUrl);
        _item.squareLogoUrl = _cursor.getString(_cursorIndexOfSquareLogoUrl);
        _item.facebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
        _item.studioPhone = _cursor.getString(_cursorIndexOfStudioPhone);
        _item.smsNumber = _cursor.getString(_cursorIndexOfSmsNumber);
        _item.smsPrefix = _cursor.getString(_cursorIndexOfSmsPrefix);
        _item.shortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        _item.sortName = _cursor.getString(_cursorIndexOfSortName);
        final int _tmp;
        // The flag columns are read as integers and turned back into booleans with != 0, so 1
        // gives true and 0 gives false, the inverse of the encoding in bind.
        _tmp = _cursor.getInt(_cursorIndexOfGeoBlocked);
        _item.geoBlocked = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowInCarousel);
        _item.showInCarousel = _tmp_1 != 0;
        // Owner is read between the second and third flag, matching its place in the column list,
        // though reading by cached index makes the order of these lines irrelevant to correctness.
        _item.owner = _cursor.getString(_cursorIndexOfOwner);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAddedToFav);
        _item.addedToFav = _tmp_2 != 0;
        _result.add(_item);
      }
      // Returned before finally runs; Java still runs the close and release below before the
      // caller receives the list.
      return _result;
    } finally {
      // The cursor is closed before the query object is released, because release returns the
      // object to a shared pool where another call may reuse it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MWStationItem> getPrimaryStations() {
    final String _sql = "SELECT * FROM MWStationItem WHERE show_in_carousel = 1";
    // No arguments are bound, since the filter value 1 is written into the SQL text itself.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // The same 37 name lookups as in getAllStations; any change to the column set must be
      // repeated in each read method because each one looks the columns up separately.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website_url");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLargeLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "large_logo_url");
      final int _cursorIndexOfScheduleFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_feed_url");
      final int _cursorIndexOfPlayoutFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playout_feed_url");
      final int _cursorIndexOfLiveVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "live_video_url");
      final int _cursorIndexOfHighQualityStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "high_quality_stream_url");
      final int _cursorIndexOfHighQualityStreamMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "high_quality_stream_mime_type");
      final int _cursorIndexOfLowQualityStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "low_quality_stream_url");
      final int _cursorIndexOfLowQualityStreamMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "low_quality_stream_mime_type");
      final int _cursorIndexOfHighQualityFallbackStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "high_quality_fallback_stream_url");
      final int _cursorIndexOfTintColour = CursorUtil.getColumnIndexOrThrow(_cursor, "tint_colour");
      final int _cursorIndexOfStationKeylineColour = CursorUtil.getColumnIndexOrThrow(_cursor, "station_keyline_colour");
      final int _cursorIndexOfFeatureBlockBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_background_colour");
      final int _cursorIndexOfFeatureBlockTintColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_tint_colour");
      final int _cursorIndexOfFeatureBlockSubtitleTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_subtitle_colour");
      final int _cursorIndexOfFeatureBlockTitleTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_title_text_colour");
      final int _cursorIndexOfBeltAndPageTitleTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "belt_and_page_title_text_colour");
      final int _cursorIndexOfPageBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "page_background_colour");
      final int _cursorIndexOfHeaderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "header_logo_url");
      final int _cursorIndexOfSquareLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "square_logo_url");
      final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_url");
      final int _cursorIndexOfStudioPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "studio_phone");
      final int _cursorIndexOfSmsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_number");
      final int _cursorIndexOfSmsPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_prefix");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
      final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_name");
      final int _cursorIndexOfGeoBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_blocked");
      final int _cursorIndexOfShowInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_carousel");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfAddedToFav = CursorUtil.getColumnIndexOrThrow(_cursor, "added_to_fav");
      // An empty list is returned when no station is marked for the carousel.
      final List<MWStationItem> _result = new ArrayList<MWStationItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MWStationItem _item;
        _item = new MWStationItem();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.brand = _cursor.getString(_cursorIndexOfBrand);
        _item.brandName = _cursor.getString(_cursorIndexOfBrandName);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.region = _cursor.getString(_cursorIndexOfRegion);
        _item.websiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
        _item.email = _cursor.getString(_cursorIndexOfEmail);
        _item.largeLogoUrl = _cursor.getString(_cursorIndexOfLargeLogoUrl);
        _item.scheduleFeedUrl = _cursor.getString(_cursorIndexOfScheduleFeedUrl);
        _item.playoutFeedUrl = _cursor.getString(_cursorIndexOfPlayoutFeedUrl);
        _item.liveVideoUrl = _cursor.getString(_cursorIndexOfLiveVideoUrl);
        _item.highQualityStreamUrl = _cursor.getString(_cursorIndexOfHighQualityStreamUrl);
        _item.highQualityStreamMimeType = _cursor.getString(_cursorIndexOfHighQualityStreamMimeType);
        _item.lowQualityStreamUrl = _cursor.getString(_cursorIndexOfLowQualityStreamUrl);
        _item.lowQualityStreamMimeType = _cursor.getString(_cursorIndexOfLowQualityStreamMimeType);
        _item.highQualityFallbackStreamUrl = _cursor.getString(_cursorIndexOfHighQualityFallbackStreamUrl);
        _item.tintColour = _cursor.getString(_cursorIndexOfTintColour);
        _item.stationKeylineColour = _cursor.getString(_cursorIndexOfStationKeylineColour);
        _item.featureBlockBackgroundColour = _cursor.getString(_cursorIndexOfFeatureBlockBackgroundColour);
        _item.featureBlockTintColour = _cursor.getString(_cursorIndexOfFeatureBlockTintColour);
        _item.featureBlockSubtitleTitleColour = _cursor.getString(_cursorIndexOfFeatureBlockSubtitleTitleColour);
        _item.featureBlockTitleTextColour = _cursor.getString(_cursorIndexOfFeatureBlockTitleTextColour);
        _item.beltAndPageTitleTextColour = _cursor.getString(_cursorIndexOfBeltAndPageTitleTextColour);
        _item.pageBackgroundColour = _cursor.getString(_cursorIndexOfPageBackgroundColour);
        _item.headerLogoUrl = _cursor.getString(_cursorIndexOfHeaderLogoUrl);
        _item.squareLogoUrl = _cursor.getString(_cursorIndexOfSquareLogoUrl);
        _item.facebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
        _item.studioPhone = _cursor.getString(_cursorIndexOfStudioPhone);
        _item.smsNumber = _cursor.getString(_cursorIndexOfSmsNumber);
        _item.smsPrefix = _cursor.getString(_cursorIndexOfSmsPrefix);
        _item.shortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        _item.sortName = _cursor.getString(_cursorIndexOfSortName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGeoBlocked);
        // Geo blocking is copied onto the object but does not filter this query; stations with
        // geo_blocked 1 are returned like any other.
        _item.geoBlocked = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowInCarousel);
        _item.showInCarousel = _tmp_1 != 0;
        _item.owner = _cursor.getString(_cursorIndexOfOwner);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAddedToFav);
        _item.addedToFav = _tmp_2 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MWStationItem> getSecondaryStationsForBrand(final String brand, final String id) {
    final String _sql = "SELECT * FROM MWStationItem WHERE brand = ? AND id != ?";
    // Two placeholders: brand first, excluded id second, matching their order in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (brand == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, brand);
    }
    // The second position takes the id to leave out of the result.
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Checked after binding but before the query runs, so a call from a suspending transaction
    // throws without touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website_url");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLargeLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "large_logo_url");
      final int _cursorIndexOfScheduleFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_feed_url");
      final int _cursorIndexOfPlayoutFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playout_feed_url");
      final int _cursorIndexOfLiveVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "live_video_url");
      final int _cursorIndexOfHighQualityStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "high_quality_stream_url");
      final int _cursorIndexOfHighQualityStreamMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "high_quality_stream_mime_type");
      final int _cursorIndexOfLowQualityStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "low_quality_stream_url");
      final int _cursorIndexOfLowQualityStreamMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "low_quality_stream_mime_type");
      final int _cursorIndexOfHighQualityFallbackStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "high_quality_fallback_stream_url");
      final int _cursorIndexOfTintColour = CursorUtil.getColumnIndexOrThrow(_cursor, "tint_colour");
      final int _cursorIndexOfStationKeylineColour = CursorUtil.getColumnIndexOrThrow(_cursor, "station_keyline_colour");
      final int _cursorIndexOfFeatureBlockBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_background_colour");
      final int _cursorIndexOfFeatureBlockTintColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_tint_colour");
      final int _cursorIndexOfFeatureBlockSubtitleTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_subtitle_colour");
      final int _cursorIndexOfFeatureBlockTitleTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_title_text_colour");
      final int _cursorIndexOfBeltAndPageTitleTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "belt_and_page_title_text_colour");
      final int _cursorIndexOfPageBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "page_background_colour");
      final int _cursorIndexOfHeaderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "header_logo_url");
      final int _cursorIndexOfSquareLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "square_logo_url");
      final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_url");
      final int _cursorIndexOfStudioPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "studio_phone");
      final int _cursorIndexOfSmsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_number");
      final int _cursorIndexOfSmsPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_prefix");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
      final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_name");
      final int _cursorIndexOfGeoBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_blocked");
      final int _cursorIndexOfShowInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_carousel");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfAddedToFav = CursorUtil.getColumnIndexOrThrow(_cursor, "added_to_fav");
      // Sized from the matched row count; a brand with only the excluded station gives an empty
      // list.
      final List<MWStationItem> _result = new ArrayList<MWStationItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MWStationItem _item;
        _item = new MWStationItem();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.brand = _cursor.getString(_cursorIndexOfBrand);
        _item.brandName = _cursor.getString(_cursorIndexOfBrandName);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.region = _cursor.getString(_cursorIndexOfRegion);
        _item.websiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
        _item.email = _cursor.getString(_cursorIndexOfEmail);
        _item.largeLogoUrl = _cursor.getString(_cursorIndexOfLargeLogoUrl);
        _item.scheduleFeedUrl = _cursor.getString(_cursorIndexOfScheduleFeedUrl);
        _item.playoutFeedUrl = _cursor.getString(_cursorIndexOfPlayoutFeedUrl);
        _item.liveVideoUrl = _cursor.getString(_cursorIndexOfLiveVideoUrl);
        _item.highQualityStreamUrl = _cursor.getString(_cursorIndexOfHighQualityStreamUrl);
        _item.highQualityStreamMimeType = _cursor.getString(_cursorIndexOfHighQualityStreamMimeType);
        _item.lowQualityStreamUrl = _cursor.getString(_cursorIndexOfLowQualityStreamUrl);
        _item.lowQualityStreamMimeType = _cursor.getString(_cursorIndexOfLowQualityStreamMimeType);
        _item.highQualityFallbackStreamUrl = _cursor.getString(_cursorIndexOfHighQualityFallbackStreamUrl);
        _item.tintColour = _cursor.getString(_cursorIndexOfTintColour);
        _item.stationKeylineColour = _cursor.getString(_cursorIndexOfStationKeylineColour);
        _item.featureBlockBackgroundColour = _cursor.getString(_cursorIndexOfFeatureBlockBackgroundColour);
        _item.featureBlockTintColour = _cursor.getString(_cursorIndexOfFeatureBlockTintColour);
        _item.featureBlockSubtitleTitleColour = _cursor.getString(_cursorIndexOfFeatureBlockSubtitleTitleColour);
        _item.featureBlockTitleTextColour = _cursor.getString(_cursorIndexOfFeatureBlockTitleTextColour);
        _item.beltAndPageTitleTextColour = _cursor.getString(_cursorIndexOfBeltAndPageTitleTextColour);
        _item.pageBackgroundColour = _cursor.getString(_cursorIndexOfPageBackgroundColour);
        _item.headerLogoUrl = _cursor.getString(_cursorIndexOfHeaderLogoUrl);
        _item.squareLogoUrl = _cursor.getString(_cursorIndexOfSquareLogoUrl);
        _item.facebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
        _item.studioPhone = _cursor.getString(_cursorIndexOfStudioPhone);
        _item.smsNumber = _cursor.getString(_cursorIndexOfSmsNumber);
        _item.smsPrefix = _cursor.getString(_cursorIndexOfSmsPrefix);
        _item.shortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        _item.sortName = _cursor.getString(_cursorIndexOfSortName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGeoBlocked);
        _item.geoBlocked = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowInCarousel);
        _item.showInCarousel = _tmp_1 != 0;
        _item.owner = _cursor.getString(_cursorIndexOfOwner);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAddedToFav);
        _item.addedToFav = _tmp_2 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MWStationItem> getFavouritedStations() {
    final String _sql = "SELECT * FROM MWStationItem WHERE added_to_fav = 1";
    // No arguments; the flag value is fixed in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website_url");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLargeLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "large_logo_url");
      final int _cursorIndexOfScheduleFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_feed_url");
      final int _cursorIndexOfPlayoutFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playout_feed_url");
      final int _cursorIndexOfLiveVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "live_video_url");
      final int _cursorIndexOfHighQualityStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "high_quality_stream_url");
      final int _cursorIndexOfHighQualityStreamMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "high_quality_stream_mime_type");
      final int _cursorIndexOfLowQualityStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "low_quality_stream_url");
      final int _cursorIndexOfLowQualityStreamMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "low_quality_stream_mime_type");
      final int _cursorIndexOfHighQualityFallbackStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "high_quality_fallback_stream_url");
      final int _cursorIndexOfTintColour = CursorUtil.getColumnIndexOrThrow(_cursor, "tint_colour");
      final int _cursorIndexOfStationKeylineColour = CursorUtil.getColumnIndexOrThrow(_cursor, "station_keyline_colour");
      final int _cursorIndexOfFeatureBlockBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_background_colour");
      final int _cursorIndexOfFeatureBlockTintColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_tint_colour");
      final int _cursorIndexOfFeatureBlockSubtitleTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_subtitle_colour");
      final int _cursorIndexOfFeatureBlockTitleTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_title_text_colour");
      final int _cursorIndexOfBeltAndPageTitleTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "belt_and_page_title_text_colour");
      final int _cursorIndexOfPageBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "page_background_colour");
      final int _cursorIndexOfHeaderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "header_logo_url");
      final int _cursorIndexOfSquareLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "square_logo_url");
      final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_url");
      final int _cursorIndexOfStudioPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "studio_phone");
      final int _cursorIndexOfSmsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_number");
      final int _cursorIndexOfSmsPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_prefix");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
      final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_name");
      final int _cursorIndexOfGeoBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_blocked");
      final int _cursorIndexOfShowInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_carousel");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfAddedToFav = CursorUtil.getColumnIndexOrThrow(_cursor, "added_to_fav");
      // An empty list means no station is currently a favourite, for example straight after
      // removeFavouritedStations.
      final List<MWStationItem> _result = new ArrayList<MWStationItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MWStationItem _item;
        _item = new MWStationItem();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.brand = _cursor.getString(_cursorIndexOfBrand);
        _item.brandName = _cursor.getString(_cursorIndexOfBrandName);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.region = _cursor.getString(_cursorIndexOfRegion);
        _item.websiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
        _item.email = _cursor.getString(_cursorIndexOfEmail);
        _item.largeLogoUrl = _cursor.getString(_cursorIndexOfLargeLogoUrl);
        _item.scheduleFeedUrl = _cursor.getString(_cursorIndexOfScheduleFeedUrl);
        _item.playoutFeedUrl = _cursor.getString(_cursorIndexOfPlayoutFeedUrl);
        _item.liveVideoUrl = _cursor.getString(_cursorIndexOfLiveVideoUrl);
        _item.highQualityStreamUrl = _cursor.getString(_cursorIndexOfHighQualityStreamUrl);
        _item.highQualityStreamMimeType = _cursor.getString(_cursorIndexOfHighQualityStreamMimeType);
        _item.lowQualityStreamUrl = _cursor.getString(_cursorIndexOfLowQualityStreamUrl);
        _item.lowQualityStreamMimeType = _cursor.getString(_cursorIndexOfLowQualityStreamMimeType);
        _item.highQualityFallbackStreamUrl = _cursor.getString(_cursorIndexOfHighQualityFallbackStreamUrl);
        _item.tintColour = _cursor.getString(_cursorIndexOfTintColour);
        _item.stationKeylineColour = _cursor.getString(_cursorIndexOfStationKeylineColour);
        _item.featureBlockBackgroundColour = _cursor.getString(_cursorIndexOfFeatureBlockBackgroundColour);
        _item.featureBlockTintColour = _cursor.getString(_cursorIndexOfFeatureBlockTintColour);
        _item.featureBlockSubtitleTitleColour = _cursor.getString(_cursorIndexOfFeatureBlockSubtitleTitleColour);
        _item.featureBlockTitleTextColour = _cursor.getString(_cursorIndexOfFeatureBlockTitleTextColour);
        _item.beltAndPageTitleTextColour = _cursor.getString(_cursorIndexOfBeltAndPageTitleTextColour);
        _item.pageBackgroundColour = _cursor.getString(_cursorIndexOfPageBackgroundColour);
        _item.headerLogoUrl = _cursor.getString(_cursorIndexOfHeaderLogoUrl);
        _item.squareLogoUrl = _cursor.getString(_cursorIndexOfSquareLogoUrl);
        _item.facebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
        _item.studioPhone = _cursor.getString(_cursorIndexOfStudioPhone);
        _item.smsNumber = _cursor.getString(_cursorIndexOfSmsNumber);
        _item.smsPrefix = _cursor.getString(_cursorIndexOfSmsPrefix);
        _item.shortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        _item.sortName = _cursor.getString(_cursorIndexOfSortName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGeoBlocked);
        _item.geoBlocked = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowInCarousel);
        _item.showInCarousel = _tmp_1 != 0;
        _item.owner = _cursor.getString(_cursorIndexOfOwner);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAddedToFav);
        // Every item built here has addedToFav true, since only rows with added_to_fav 1 are
        // selected.
        _item.addedToFav = _tmp_2 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getFavouritedStationIds() {
    final String _sql = "SELECT id FROM MWStationItem WHERE added_to_fav = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Sized from the number of favourite rows; the list is empty, not null, when there are none.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // With a single selected column the id is always at index 0, so no name lookup is made; a
        // NULL id would appear as a null entry.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MWStationItem getByStationId(final String stationId) {
    final String _sql = "SELECT * FROM MWStationItem WHERE id = ?";
    // One placeholder for the id; a null stationId is bound as NULL and therefore matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (stationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website_url");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLargeLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "large_logo_url");
      final int _cursorIndexOfScheduleFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_feed_url");
      final int _cursorIndexOfPlayoutFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playout_feed_url");
      final int _cursorIndexOfLiveVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "live_video_url");
      final int _cursorIndexOfHighQualityStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "high_quality_stream_url");
      final int _cursorIndexOfHighQualityStreamMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "high_quality_stream_mime_type");
      final int _cursorIndexOfLowQualityStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "low_quality_stream_url");
      final int _cursorIndexOfLowQualityStreamMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "low_quality_stream_mime_type");
      final int _cursorIndexOfHighQualityFallbackStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "high_quality_fallback_stream_url");
      final int _cursorIndexOfTintColour = CursorUtil.getColumnIndexOrThrow(_cursor, "tint_colour");
      final int _cursorIndexOfStationKeylineColour = CursorUtil.getColumnIndexOrThrow(_cursor, "station_keyline_colour");
      final int _cursorIndexOfFeatureBlockBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_background_colour");
      final int _cursorIndexOfFeatureBlockTintColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_tint_colour");
      final int _cursorIndexOfFeatureBlockSubtitleTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_subtitle_colour");
      final int _cursorIndexOfFeatureBlockTitleTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_title_text_colour");
      final int _cursorIndexOfBeltAndPageTitleTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "belt_and_page_title_text_colour");
      final int _cursorIndexOfPageBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "page_background_colour");
      final int _cursorIndexOfHeaderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "header_logo_url");
      final int _cursorIndexOfSquareLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "square_logo_url");
      final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_url");
      final int _cursorIndexOfStudioPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "studio_phone");
      final int _cursorIndexOfSmsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_number");
      final int _cursorIndexOfSmsPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_prefix");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
      final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_name");
      final int _cursorIndexOfGeoBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_blocked");
      final int _cursorIndexOfShowInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_carousel");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfAddedToFav = CursorUtil.getColumnIndexOrThrow(_cursor, "added_to_fav");
      final MWStationItem _result;
      // moveToFirst returns false on an empty result, which leads to the null return below;
      // callers must check for null before using the result.
      if(_cursor.moveToFirst()) {
        _result = new MWStationItem();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.name = _cursor.getString(_cursorIndexOfName);
        _result.brand = _cursor.getString(_cursorIndexOfBrand);
        _result.brandName = _cursor.getString(_cursorIndexOfBrandName);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.region = _cursor.getString(_cursorIndexOfRegion);
        _result.websiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
        _result.email = _cursor.getString(_cursorIndexOfEmail);
        _result.largeLogoUrl = _cursor.getString(_cursorIndexOfLargeLogoUrl);
        _result.scheduleFeedUrl = _cursor.getString(_cursorIndexOfScheduleFeedUrl);
        _result.playoutFeedUrl = _cursor.getString(_cursorIndexOfPlayoutFeedUrl);
        _result.liveVideoUrl = _cursor.getString(_cursorIndexOfLiveVideoUrl);
        _result.highQualityStreamUrl = _cursor.getString(_cursorIndexOfHighQualityStreamUrl);
        _result.highQualityStreamMimeType = _cursor.getString(_cursorIndexOfHighQualityStreamMimeType);
        _result.lowQualityStreamUrl = _cursor.getString(_cursorIndexOfLowQualityStreamUrl);
        _result.lowQualityStreamMimeType = _cursor.getString(_cursorIndexOfLowQualityStreamMimeType);
        _result.highQualityFallbackStreamUrl = _cursor.getString(_cursorIndexOfHighQualityFallbackStreamUrl);
        _result.tintColour = _cursor.getString(_cursorIndexOfTintColour);
        _result.stationKeylineColour = _cursor.getString(_cursorIndexOfStationKeylineColour);
        _result.featureBlockBackgroundColour = _cursor.getString(_cursorIndexOfFeatureBlockBackgroundColour);
        _result.featureBlockTintColour = _cursor.getString(_cursorIndexOfFeatureBlockTintColour);
        _result.featureBlockSubtitleTitleColour = _cursor.getString(_cursorIndexOfFeatureBlockSubtitleTitleColour);
        _result.featureBlockTitleTextColour = _cursor.getString(_cursorIndexOfFeatureBlockTitleTextColour);
        _result.beltAndPageTitleTextColour = _cursor.getString(_cursorIndexOfBeltAndPageTitleTextColour);
        _result.pageBackgroundColour = _cursor.getString(_cursorIndexOfPageBackgroundColour);
        _result.headerLogoUrl = _cursor.getString(_cursorIndexOfHeaderLogoUrl);
        _result.squareLogoUrl = _cursor.getString(_cursorIndexOfSquareLogoUrl);
        _result.facebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
        _result.studioPhone = _cursor.getString(_cursorIndexOfStudioPhone);
        _result.smsNumber = _cursor.getString(_cursorIndexOfSmsNumber);
        _result.smsPrefix = _cursor.getString(_cursorIndexOfSmsPrefix);
        _result.shortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        _result.sortName = _cursor.getString(_cursorIndexOfSortName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGeoBlocked);
        _result.geoBlocked = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowInCarousel);
        _result.showInCarousel = _tmp_1 != 0;
        _result.owner = _cursor.getString(_cursorIndexOfOwner);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAddedToFav);
        _result.addedToFav = _tmp_2 != 0;
      } else {
        _result = null;
      }
      // Either a fully populated object from the first matching row or null; no partially filled
      // object is ever returned.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MWStationItem> getStationsByName(final String name) {
    // The wildcards are joined to the argument inside SQL with ||, so the caller passes the bare
    // search text and the text is never pasted into the query string.
    final String _sql = "SELECT * FROM MWStationItem WHERE sort_name LIKE '%' || ? || '%' OR brand LIKE '%' || ? || '%'";
    // Two placeholders even though there is one input, because the pattern is used once for
    // sort_name and once for brand.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The same name is bound again to the brand placeholder; both positions must receive it or the
    // brand half of the OR would compare against NULL.
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfWebsiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "website_url");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfLargeLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "large_logo_url");
      final int _cursorIndexOfScheduleFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule_feed_url");
      final int _cursorIndexOfPlayoutFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playout_feed_url");
      final int _cursorIndexOfLiveVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "live_video_url");
      final int _cursorIndexOfHighQualityStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "high_quality_stream_url");
      final int _cursorIndexOfHighQualityStreamMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "high_quality_stream_mime_type");
      final int _cursorIndexOfLowQualityStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "low_quality_stream_url");
      final int _cursorIndexOfLowQualityStreamMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "low_quality_stream_mime_type");
      final int _cursorIndexOfHighQualityFallbackStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "high_quality_fallback_stream_url");
      final int _cursorIndexOfTintColour = CursorUtil.getColumnIndexOrThrow(_cursor, "tint_colour");
      final int _cursorIndexOfStationKeylineColour = CursorUtil.getColumnIndexOrThrow(_cursor, "station_keyline_colour");
      final int _cursorIndexOfFeatureBlockBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_background_colour");
      final int _cursorIndexOfFeatureBlockTintColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_tint_colour");
      final int _cursorIndexOfFeatureBlockSubtitleTitleColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_subtitle_colour");
      final int _cursorIndexOfFeatureBlockTitleTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "feature_block_title_text_colour");
      final int _cursorIndexOfBeltAndPageTitleTextColour = CursorUtil.getColumnIndexOrThrow(_cursor, "belt_and_page_title_text_colour");
      final int _cursorIndexOfPageBackgroundColour = CursorUtil.getColumnIndexOrThrow(_cursor, "page_background_colour");
      final int _cursorIndexOfHeaderLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "header_logo_url");
      final int _cursorIndexOfSquareLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "square_logo_url");
      final int _cursorIndexOfFacebookUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook_url");
      final int _cursorIndexOfStudioPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "studio_phone");
      final int _cursorIndexOfSmsNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_number");
      final int _cursorIndexOfSmsPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "sms_prefix");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
      final int _cursorIndexOfSortName = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_name");
      final int _cursorIndexOfGeoBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "geo_blocked");
      final int _cursorIndexOfShowInCarousel = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_carousel");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfAddedToFav = CursorUtil.getColumnIndexOrThrow(_cursor, "added_to_fav");
      // A station matching on both sort_name and brand still appears once, since the OR filter is
      // applied per row.
      final List<MWStationItem> _result = new ArrayList<MWStationItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MWStationItem _item;
        _item = new MWStationItem();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.brand = _cursor.getString(_cursorIndexOfBrand);
        _item.brandName = _cursor.getString(_cursorIndexOfBrandName);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.region = _cursor.getString(_cursorIndexOfRegion);
        _item.websiteUrl = _cursor.getString(_cursorIndexOfWebsiteUrl);
        _item.email = _cursor.getString(_cursorIndexOfEmail);
        _item.largeLogoUrl = _cursor.getString(_cursorIndexOfLargeLogoUrl);
        _item.scheduleFeedUrl = _cursor.getString(_cursorIndexOfScheduleFeedUrl);
        _item.playoutFeedUrl = _cursor.getString(_cursorIndexOfPlayoutFeedUrl);
        _item.liveVideoUrl = _cursor.getString(_cursorIndexOfLiveVideoUrl);
        _item.highQualityStreamUrl = _cursor.getString(_cursorIndexOfHighQualityStreamUrl);
        _item.highQualityStreamMimeType = _cursor.getString(_cursorIndexOfHighQualityStreamMimeType);
        _item.lowQualityStreamUrl = _cursor.getString(_cursorIndexOfLowQualityStreamUrl);
        _item.lowQualityStreamMimeType = _cursor.getString(_cursorIndexOfLowQualityStreamMimeType);
        _item.highQualityFallbackStreamUrl = _cursor.getString(_cursorIndexOfHighQualityFallbackStreamUrl);
        _item.tintColour = _cursor.getString(_cursorIndexOfTintColour);
        _item.stationKeylineColour = _cursor.getString(_cursorIndexOfStationKeylineColour);
        _item.featureBlockBackgroundColour = _cursor.getString(_cursorIndexOfFeatureBlockBackgroundColour);
        _item.featureBlockTintColour = _cursor.getString(_cursorIndexOfFeatureBlockTintColour);
        _item.featureBlockSubtitleTitleColour = _cursor.getString(_cursorIndexOfFeatureBlockSubtitleTitleColour);
        _item.featureBlockTitleTextColour = _cursor.getString(_cursorIndexOfFeatureBlockTitleTextColour);
        _item.beltAndPageTitleTextColour = _cursor.getString(_cursorIndexOfBeltAndPageTitleTextColour);
        _item.pageBackgroundColour = _cursor.getString(_cursorIndexOfPageBackgroundColour);
        _item.headerLogoUrl = _cursor.getString(_cursorIndexOfHeaderLogoUrl);
        _item.squareLogoUrl = _cursor.getString(_cursorIndexOfSquareLogoUrl);
        _item.facebookUrl = _cursor.getString(_cursorIndexOfFacebookUrl);
        _item.studioPhone = _cursor.getString(_cursorIndexOfStudioPhone);
        _item.smsNumber = _cursor.getString(_cursorIndexOfSmsNumber);
        _item.smsPrefix = _cursor.getString(_cursorIndexOfSmsPrefix);
        _item.shortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        _item.sortName = _cursor.getString(_cursorIndexOfSortName);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGeoBlocked);
        _item.geoBlocked = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfShowInCarousel);
        _item.showInCarousel = _tmp_1 != 0;
        _item.owner = _cursor.getString(_cursorIndexOfOwner);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAddedToFav);
        _item.addedToFav = _tmp_2 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void favouriteStationList(final List<String> stationIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built per call because the number of placeholders depends on the list size, so
    // this statement cannot be shared like the fixed ones.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE MWStationItem SET added_to_fav = 1 WHERE id IN (");
    // The list must be non-null, since its size is read directly.
    final int _inputSize = stationIds.size();
    // Appends one placeholder per id separated by commas; for three ids the text becomes UPDATE
    // MWStationItem SET added_to_fav = 1 WHERE id IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled straight from the database rather than through a SharedSQLiteStatement holder,
    // since the SQL text can differ on every call.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Ids are bound in list order, so position 1 holds the first element and so on; a null element
    // is bound as NULL and matches no row.
    for (String _item : stationIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      // Advancing once per element keeps the bound positions equal in number to the placeholders
      // appended above.
      _argIndex ++;
    }
    // The single UPDATE runs in its own transaction; if it throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
