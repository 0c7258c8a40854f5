/*
 * Carries out OnAirFeedDao on a RoomDatabase with plain SQLite statements. The constructor builds
 * one adapter or shared statement for each write. Each one pairs an SQL string with a bind method
 * that copies entity fields into 1-based parameters in the same order as the listed columns. Write
 * methods run inside a transaction that commits only if the statement finishes, so a failed call
 * leaves the table unchanged. Read methods bind one argument to a pooled query and map each cursor
 * row onto a new entity field by field. They close the cursor and return the query in finally.
 */
package com.valralor.therock.newmvvm.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valralor.therock.newmvvm.models.MWNowPlayingItem;
import com.valralor.therock.newmvvm.models.MWOnAirFromApi;
import com.valralor.therock.newmvvm.models.MWOnAirItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OnAirFeedDao_Impl implements OnAirFeedDao {
  // The database that every adapter and statement below is bound to. It also owns the transactions
  // each method opens.
  private final RoomDatabase __db;

  // Inserts MWOnAirFromApi rows, which carry only an id column.
  private final EntityInsertionAdapter __insertionAdapterOfMWOnAirFromApi;

  private final EntityInsertionAdapter __insertionAdapterOfMWOnAirItem;

  private final EntityInsertionAdapter __insertionAdapterOfMWNowPlayingItem;

  // Rewrites an existing MWNowPlayingItem row that it finds by its key. rateNowPlaying uses it.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMWNowPlayingItem;

  // Compiled DELETE statements that are reused. Each delete method acquires one and releases it on
  // every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOnAir;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNowPlaying;

  // The SQL text and bind order are fixed here once. If an entity gains or loses a column, its
  // query string and its bind method must change together, or values will land in the wrong
  // column.
  public OnAirFeedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMWOnAirFromApi = new EntityInsertionAdapter<MWOnAirFromApi>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row whose primary key clashes and then inserts the new one, so a
        // repeated id overwrites the row instead of failing.
        return "INSERT OR REPLACE INTO `MWOnAirFromApi`(`id`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MWOnAirFromApi value) {
        // Each nullable field is checked first, so a null binds SQL NULL instead of reaching
        // bindString.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
      }
    };
    this.__insertionAdapterOfMWOnAirItem = new EntityInsertionAdapter<MWOnAirItem>(__db) {
      @Override
      public String createQuery() {
        // There are eleven placeholders, bound by position: brandId is parameter 1 and
        // brandIdAndStatusPrimaryKey is parameter 11.
        return "INSERT OR REPLACE INTO `MWOnAirItem`(`brandId`,`display_time`,`duration`,`image_url`,`start_time`,`end_time`,`status`,`title`,`thumbnail_url`,`show_id`,`brandIdAndStatusPrimaryKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MWOnAirItem value) {
        // These index numbers must follow the column list in createQuery exactly. For example,
        // swapping the checks for 2 and 3 would store duration under display_time.
        if (value.brandId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.brandId);
        }
        if (value.displayTime == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.displayTime);
        }
        if (value.duration == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.duration);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imageUrl);
        }
        if (value.startTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.startTime);
        }
        if (value.endTime == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.endTime);
        }
        if (value.status == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.status);
        }
        if (value.title == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.title);
        }
        if (value.thumbnailUrl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.thumbnailUrl);
        }
        if (value.showId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.showId);
        }
        if (value.brandIdAndStatusPrimaryKey == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.brandIdAndStatusPrimaryKey);
        }
      }
    };
    this.__insertionAdapterOfMWNowPlayingItem = new EntityInsertionAdapter<MWNowPlayingItem>(__db) {
      @Override
      public String createQuery() {
        // There are nine placeholders. rated and thumbs_up sit at positions 7 and 8 and are stored
        // as integers.
        return "INSERT OR REPLACE INTO `MWNowPlayingItem`(`brandId`,`artist`,`duration`,`image_url`,`status`,`title`,`rated`,`thumbs_up`,`brandIdAndStatusPrimaryKey`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MWNowPlayingItem value) {
        if (value.brandId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.brandId);
        }
        if (value.artist == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.artist);
        }
        if (value.duration == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.duration);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imageUrl);
        }
        if (value.status == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.status);
        }
        if (value.title == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.title);
        }
        final int _tmp;
        // Booleans are written as 1 or 0, so rated true binds parameter 7 to 1. The readers turn
        // any non-zero value back into true.
        _tmp = value.rated ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.thumbsUp ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.brandIdAndStatusPrimaryKey == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.brandIdAndStatusPrimaryKey);
        }
      }
    };
    // Binds the same nine columns as the insert, then a tenth parameter for the WHERE clause.
    this.__updateAdapterOfMWNowPlayingItem = new EntityDeletionOrUpdateAdapter<MWNowPlayingItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash throw and undo this statement, which is unlike the
        // inserts' OR REPLACE.
        return "UPDATE OR ABORT `MWNowPlayingItem` SET `brandId` = ?,`artist` = ?,`duration` = ?,`image_url` = ?,`status` = ?,`title` = ?,`rated` = ?,`thumbs_up` = ?,`brandIdAndStatusPrimaryKey` = ? WHERE `brandIdAndStatusPrimaryKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MWNowPlayingItem value) {
        if (value.brandId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.brandId);
        }
        if (value.artist == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.artist);
        }
        if (value.duration == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.duration);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.imageUrl);
        }
        if (value.status == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.status);
        }
        if (value.title == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.title);
        }
        final int _tmp;
        _tmp = value.rated ? 1 : 0;
        stmt.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.thumbsUp ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.brandIdAndStatusPrimaryKey == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.brandIdAndStatusPrimaryKey);
        }
        // Parameter 10 repeats the key to pick the row. A null key gives WHERE key = NULL, which
        // SQL never treats as true, so no row is updated.
        if (value.brandIdAndStatusPrimaryKey == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.brandIdAndStatusPrimaryKey);
        }
      }
    };
    // A shared statement is compiled once and reused. Each acquire must be matched by a release so
    // the next call can take it again.
    this.__preparedStmtOfDeleteAllOnAir = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MWOnAirFromApi";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNowPlaying = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every now-playing row, including the ones already rated.
        final String _query = "DELETE FROM MWNowPlayingItem";
        return _query;
      }
    };
  }

  @Override
  public void insertOnAirFromApi(List<MWOnAirFromApi> onAirList) {
    // This is Room's check that a blocking DAO call is not being made from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMWOnAirFromApi.insert(onAirList);
      // This line is reached only after every row has been written. If insert throws,
      // endTransaction in finally rolls back the whole list, so a failure on the third of five
      // rows leaves none of the five stored.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOnAirInfo(List<MWOnAirItem> onAirItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This uses the same all-or-nothing transaction. Rows that clash with an existing primary
      // key replace it, as set in the adapter's OR REPLACE query.
      __insertionAdapterOfMWOnAirItem.insert(onAirItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertNowPlayingInfo(List<MWNowPlayingItem> nowPlayingItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list writes nothing and just commits an empty transaction.
      __insertionAdapterOfMWNowPlayingItem.insert(nowPlayingItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void rateNowPlaying(MWNowPlayingItem nowPlayingItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the item and runs the UPDATE. The count of changed rows is not used, so the
      // caller gets no signal when no row matched.
      __updateAdapterOfMWNowPlayingItem.handle(nowPlayingItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllOnAir() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction opens and released after it ends. Because the
    // release sits in finally, the statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOnAir.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllOnAir.release(_stmt);
    }
  }

  @Override
  public void deleteAllNowPlaying() {
    __db.assertNotSuspendingTransaction();
    // This follows the same acquire, transact, release order as deleteAllOnAir, here for the
    // now-playing table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNowPlaying.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNowPlaying.release(_stmt);
    }
  }

  @Override
  public List<MWOnAirItem> getOnAirInfoById(String stationId) {
    final String _sql = "SELECT * FROM MWOnAirItem WHERE brandId = ?";
    // Borrows a pooled query with room for one argument. It is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and brandId = NULL matches no row, so the result is an empty list, not
    // null.
    if (stationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name before the loop. A missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfDisplayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "display_time");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
      final int _cursorIndexOfBrandIdAndStatusPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "brandIdAndStatusPrimaryKey");
      // The capacity is set to the row count, so adding every row needs no resizing.
      final List<MWOnAirItem> _result = new ArrayList<MWOnAirItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MWOnAirItem _item;
        _item = new MWOnAirItem();
        // Cursor.getString gives null for a NULL column, so fields that were stored as null come
        // back as null.
        _item.brandId = _cursor.getString(_cursorIndexOfBrandId);
        _item.displayTime = _cursor.getString(_cursorIndexOfDisplayTime);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.startTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.endTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.thumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        _item.showId = _cursor.getString(_cursorIndexOfShowId);
        _item.brandIdAndStatusPrimaryKey = _cursor.getString(_cursorIndexOfBrandIdAndStatusPrimaryKey);
        _result.add(_item);
      }
      // When no station matches, the loop never runs and an empty list comes back.
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping throws. The released query
      // must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MWNowPlayingItem> getNowPlayingInfoById(String stationId) {
    final String _sql = "SELECT * FROM MWNowPlayingItem WHERE brandId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null station id the WHERE clause compares brandId to NULL, so no rows are returned.
    if (stationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // rated and thumbs_up are looked up like the text columns but read with getInt below.
      final int _cursorIndexOfRated = CursorUtil.getColumnIndexOrThrow(_cursor, "rated");
      final int _cursorIndexOfThumbsUp = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbs_up");
      final int _cursorIndexOfBrandIdAndStatusPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "brandIdAndStatusPrimaryKey");
      final List<MWNowPlayingItem> _result = new ArrayList<MWNowPlayingItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MWNowPlayingItem _item;
        _item = new MWNowPlayingItem();
        _item.brandId = _cursor.getString(_cursorIndexOfBrandId);
        _item.artist = _cursor.getString(_cursorIndexOfArtist);
        _item.duration = _cursor.getString(_cursorIndexOfDuration);
        _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRated);
        // Any non-zero integer reads as true, so a stored 1 gives rated true and 0 gives false.
        _item.rated = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfThumbsUp);
        _item.thumbsUp = _tmp_1 != 0;
        _item.brandIdAndStatusPrimaryKey = _cursor.getString(_cursorIndexOfBrandIdAndStatusPrimaryKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MWNowPlayingItem getNowPlayingToMaintainRating(String title) {
    final String _sql = "SELECT * FROM MWNowPlayingItem WHERE title = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfBrandId = CursorUtil.getColumnIndexOrThrow(_cursor, "brandId");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfRated = CursorUtil.getColumnIndexOrThrow(_cursor, "rated");
      final int _cursorIndexOfThumbsUp = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbs_up");
      final int _cursorIndexOfBrandIdAndStatusPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "brandIdAndStatusPrimaryKey");
      final MWNowPlayingItem _result;
      // Only the first row is read. With no ORDER BY, SQLite decides which of several rows sharing
      // a title comes first.
      if(_cursor.moveToFirst()) {
        _result = new MWNowPlayingItem();
        _result.brandId = _cursor.getString(_cursorIndexOfBrandId);
        _result.artist = _cursor.getString(_cursorIndexOfArtist);
        _result.duration = _cursor.getString(_cursorIndexOfDuration);
        _result.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _result.status = _cursor.getString(_cursorIndexOfStatus);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRated);
        _result.rated = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfThumbsUp);
        _result.thumbsUp = _tmp_1 != 0;
        _result.brandIdAndStatusPrimaryKey = _cursor.getString(_cursorIndexOfBrandIdAndStatusPrimaryKey);
      } else {
        // When no title matches the result is null, so callers must check it before reading rated
        // or thumbsUp.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
