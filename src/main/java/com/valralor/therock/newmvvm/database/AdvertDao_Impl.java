/*
 * Room implementation of AdvertDao that runs against one RoomDatabase. The constructor builds an
 * insertion adapter and a shared DELETE statement once, and each call reuses them. Insert and
 * delete each run in their own transaction, so a failure part-way commits nothing. The lookup
 * takes a pooled query, binds the type, and copies the first cursor row into a new MWAdvertItem.
 * Each method first checks that it is not running inside a suspending transaction.
 */
package com.valralor.therock.newmvvm.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valralor.therock.newmvvm.models.MWAdvertItem;

public final class AdvertDao_Impl implements AdvertDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMWAdvertItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AdvertDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMWAdvertItem = new EntityInsertionAdapter<MWAdvertItem>(__db) {
      @Override
      public String createQuery() {
        // The column list order must match the bind indexes 1 to 12 below. Under SQLite's OR
        // REPLACE, a row that clashes on a unique key is deleted and the new one is inserted in
        // its place.
        return "INSERT OR REPLACE INTO `MWAdvertItem`(`id`,`type`,`ad_unit_id`,`start_date`,`end_date`,`image_url`,`link_url`,`video_url`,`audio_url`,`display_time`,`minimum_ad_gap`,`daily_throttle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MWAdvertItem value) {
        // id is bound directly. Each string column below binds SQL NULL for a null field instead
        // of passing null to bindString.
        stmt.bindLong(1, value.id);
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
        }
        if (value.adUnitId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.adUnitId);
        }
        if (value.startDate == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.startDate);
        }
        if (value.endDate == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.endDate);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.imageUrl);
        }
        if (value.linkUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.linkUrl);
        }
        if (value.videoUrl == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.videoUrl);
        }
        if (value.audioUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.audioUrl);
        }
        if (value.displayTime == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.displayTime);
        }
        if (value.minimumAdGap == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.minimumAdGap);
        }
        if (value.dailyThrottle == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.dailyThrottle);
        }
      }
    };
    // Compiled once and shared, so repeated deleteAll calls reuse a single statement instead of
    // preparing it each time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MWAdvertItem";
        return _query;
      }
    };
  }

  @Override
  public void insertAdvert(MWAdvertItem advert) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is never reached and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMWAdvertItem.insert(advert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and handed back in the finally block after it
    // ends, so it returns to the share even when the delete fails.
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
  public MWAdvertItem getAdvertByType(String type) {
    final String _sql = "SELECT * FROM MWAdvertItem WHERE type = ?";
    // A pooled query sized for one argument; it goes back to the pool in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds SQL NULL. In SQL, "type = NULL" matches no row, so the method then returns
    // null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each lookup throws if the named column is missing from the result, so a column list that
      // no longer matches the table fails here rather than reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAdUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_unit_id");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "link_url");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_url");
      final int _cursorIndexOfDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "display_time");
      final int _cursorIndexOfMinimumAdGap = CursorUtil.getColumnIndexOrThrow(_cursor, "minimum_ad_gap");
      final int _cursorIndexOfDailyThrottle = CursorUtil.getColumnIndexOrThrow(_cursor, "daily_throttle");
      final MWAdvertItem _result;
      // Only the first row is mapped. For example, two adverts of the same type give back just the
      // one the cursor returns first, and an empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = new MWAdvertItem();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.type = _cursor.getString(_cursorIndexOfType);
        _result.adUnitId = _cursor.getString(_cursorIndexOfAdUnitId);
        _result.startDate = _cursor.getString(_cursorIndexOfStartDate);
        _result.endDate = _cursor.getString(_cursorIndexOfEndDate);
        _result.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _result.linkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
        _result.videoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _result.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _result.displayTime = _cursor.getString(_cursorIndexOfDisplayTime);
        _result.minimumAdGap = _cursor.getString(_cursorIndexOfMinimumAdGap);
        _result.dailyThrottle = _cursor.getString(_cursorIndexOfDailyThrottle);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
