/*
 * Implements ShowDao on top of a RoomDatabase by binding parameters and mapping rows for
 * MWShowItem by hand. The constructor builds an insertion adapter, an update adapter and four
 * shared statements, all bound to the same database and reused across calls. Each write method
 * binds its arguments, runs inside a transaction, and commits only if no exception is thrown
 * before setTransactionSuccessful. Each read method acquires a pooled query, turns the cursor into
 * MWShowItem objects (or plain ids), then closes the cursor and releases the query in a finally
 * block. The subscribed flag is stored as 1 or 0 and read back as true for any non-zero value.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valralor.therock.newmvvm.models.MWShowItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShowDao_Impl implements ShowDao {
  // Database that every adapter and statement below is bound to; it also supplies the transaction
  // calls used by each write method.
  private final RoomDatabase __db;

  // Batch insert adapter whose statement replaces a row that conflicts on a unique constraint
  // instead of failing, so inserting a show again overwrites the stored copy.
  private final EntityInsertionAdapter<MWShowItem> __insertionAdapterOfMWShowItem;

  // Update adapter used by updateMultipleShows; it locates each row by the item's own show_id.
  private final EntityDeletionOrUpdateAdapter<MWShowItem> __updateAdapterOfMWShowItem;

  // Compiled statements that are acquired for each call and released in a finally block, so the
  // next call can reuse them.
  private final SharedSQLiteStatement __preparedStmtOfSubscribeToSingleShow;

  private final SharedSQLiteStatement __preparedStmtOfUnsubscribeFromSingleShow;

  private final SharedSQLiteStatement __preparedStmtOfUnsubscribeAllShows;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllShows;

  public ShowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMWShowItem = new EntityInsertionAdapter<MWShowItem>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order must match the bind indices below, with 1 for show_id through 9
        // for subscription_date.
        return "INSERT OR REPLACE INTO `MWShowItem`(`show_id`,`brand`,`brand_name`,`thumbnail_url`,`title`,`description`,`rss_feed_url`,`subscribed`,`subscription_date`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MWShowItem value) {
        // A null string goes through bindNull because SQLite's bindString rejects null, so every
        // nullable text field needs this branch.
        if (value.showId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.showId);
        }
        if (value.brand == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.brand);
        }
        if (value.brandName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.brandName);
        }
        if (value.thumbnailImageUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.thumbnailImageUrl);
        }
        if (value.title == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.description);
        }
        if (value.rssFeedUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.rssFeedUrl);
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and the readers below turn
        // it back with != 0.
        _tmp = value.subscribed ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // The date is bound with no null check; 0 is the value the unsubscribe statements write
        // here.
        stmt.bindLong(9, value.subscriptionDate);
      }
    };
    this.__updateAdapterOfMWShowItem = new EntityDeletionOrUpdateAdapter<MWShowItem>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause matches the item's own show_id, which is bound again as argument 10, so
        // an update only reaches the row whose id the item already carries. OR REPLACE resolves a
        // constraint clash by deleting the clashing row instead of aborting.
        return "UPDATE OR REPLACE `MWShowItem` SET `show_id` = ?,`brand` = ?,`brand_name` = ?,`thumbnail_url` = ?,`title` = ?,`description` = ?,`rss_feed_url` = ?,`subscribed` = ?,`subscription_date` = ? WHERE `show_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MWShowItem value) {
        if (value.showId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.showId);
        }
        if (value.brand == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.brand);
        }
        if (value.brandName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.brandName);
        }
        if (value.thumbnailImageUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.thumbnailImageUrl);
        }
        if (value.title == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.description);
        }
        if (value.rssFeedUrl == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.rssFeedUrl);
        }
        final int _tmp;
        _tmp = value.subscribed ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.subscriptionDate);
        // Argument 10 repeats showId for the WHERE clause; a null id matches no row because
        // show_id = NULL is never true in SQL.
        if (value.showId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.showId);
        }
      }
    };
    this.__preparedStmtOfSubscribeToSingleShow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Argument 1 is the date and argument 2 is the id, and subscribeToSingleShow binds them in
        // that order.
        final String _query = "UPDATE MWShowItem SET subscribed = 1, subscription_date = ? WHERE show_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUnsubscribeFromSingleShow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears both the flag and the date, so a show unsubscribed here reads back with
        // subscriptionDate 0.
        final String _query = "UPDATE MWShowItem SET subscribed = 0, subscription_date = 0 WHERE show_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUnsubscribeAllShows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it resets every row in the table.
        final String _query = "UPDATE MWShowItem SET subscribed = 0, subscription_date = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllShows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row but keeps the table itself.
        final String _query = "DELETE FROM MWShowItem";
        return _query;
      }
    };
  }

  @Override
  public void insertAllShows(final List<MWShowItem> items) {
    // Fails fast if this blocking call is made inside a coroutine-based transaction, before any
    // work starts.
    __db.assertNotSuspendingTransaction();
    // One transaction wraps the whole list, so either every item is written or, if any insert
    // throws, none is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMWShowItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise it rolls
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void updateMultipleShows(final List<MWShowItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update statement once per item. An item whose show_id matches no row changes
      // nothing and raises no error.
      __updateAdapterOfMWShowItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void subscribeToSingleShow(final String id, final long subscriptionDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSubscribeToSingleShow.acquire();
    // Arguments are bound before the transaction opens. A null id binds NULL, which updates no
    // row.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, subscriptionDate);
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so that the statement goes back to its shared slot whether
      // the update succeeded or threw.
      __preparedStmtOfSubscribeToSingleShow.release(_stmt);
    }
  }

  @Override
  public void unsubscribeFromSingleShow(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnsubscribeFromSingleShow.acquire();
    int _argIndex = 1;
    // A null id binds NULL, so no row is reset.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnsubscribeFromSingleShow.release(_stmt);
    }
  }

  @Override
  public void unsubscribeAllShows() {
    __db.assertNotSuspendingTransaction();
    // Needs no arguments, so it goes straight to the transaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnsubscribeAllShows.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnsubscribeAllShows.release(_stmt);
    }
  }

  @Override
  public void deleteAllShows() {
    __db.assertNotSuspendingTransaction();
    // Binds nothing; the delete runs in its own transaction like the other writes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllShows.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllShows.release(_stmt);
    }
  }

  @Override
  public List<MWShowItem> getAllShows() {
    final String _sql = "SELECT * FROM MWShowItem";
    // Pooled query with zero argument slots; it is handed back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up by name once, before the loop, and a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRssFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rss_feed_url");
      final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
      final int _cursorIndexOfSubscriptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_date");
      // The list is sized to the row count, so an empty table yields an empty list rather than
      // null.
      final List<MWShowItem> _result = new ArrayList<MWShowItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MWShowItem _item;
        _item = new MWShowItem();
        _item.showId = _cursor.getString(_cursorIndexOfShowId);
        _item.brand = _cursor.getString(_cursorIndexOfBrand);
        _item.brandName = _cursor.getString(_cursorIndexOfBrandName);
        _item.thumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.rssFeedUrl = _cursor.getString(_cursorIndexOfRssFeedUrl);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubscribed);
        // Any non-zero value reads as subscribed, matching the 1 or 0 that the writers store.
        _item.subscribed = _tmp != 0;
        _item.subscriptionDate = _cursor.getLong(_cursorIndexOfSubscriptionDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MWShowItem getByShowId(final String id) {
    final String _sql = "SELECT * FROM MWShowItem WHERE show_id = ?";
    // Reserves one argument slot for the show_id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRssFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rss_feed_url");
      final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
      final int _cursorIndexOfSubscriptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_date");
      final MWShowItem _result;
      // Only the first row is read; when there is no row the method returns null rather than an
      // empty item.
      if(_cursor.moveToFirst()) {
        _result = new MWShowItem();
        _result.showId = _cursor.getString(_cursorIndexOfShowId);
        _result.brand = _cursor.getString(_cursorIndexOfBrand);
        _result.brandName = _cursor.getString(_cursorIndexOfBrandName);
        _result.thumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.description = _cursor.getString(_cursorIndexOfDescription);
        _result.rssFeedUrl = _cursor.getString(_cursorIndexOfRssFeedUrl);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubscribed);
        _result.subscribed = _tmp != 0;
        _result.subscriptionDate = _cursor.getLong(_cursorIndexOfSubscriptionDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MWShowItem> getShowsListByIds(final List<String> ids) {
    // The IN list gets one placeholder per id, so the SQL text depends on the list size: for three
    // ids it ends in IN (?,?,?) and three arguments are bound at indices 1 to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM MWShowItem WHERE show_id IN (");
    // ids must not be null, because its size sets both the placeholder count and the argument
    // count.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order, and a null entry binds NULL and matches nothing. A duplicated
    // id still returns its row once, and with no ORDER BY the rows need not follow the order of
    // ids.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRssFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rss_feed_url");
      final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
      final int _cursorIndexOfSubscriptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_date");
      final List<MWShowItem> _result = new ArrayList<MWShowItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MWShowItem _item_1;
        _item_1 = new MWShowItem();
        _item_1.showId = _cursor.getString(_cursorIndexOfShowId);
        _item_1.brand = _cursor.getString(_cursorIndexOfBrand);
        _item_1.brandName = _cursor.getString(_cursorIndexOfBrandName);
        _item_1.thumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        _item_1.title = _cursor.getString(_cursorIndexOfTitle);
        _item_1.description = _cursor.getString(_cursorIndexOfDescription);
        _item_1.rssFeedUrl = _cursor.getString(_cursorIndexOfRssFeedUrl);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubscribed);
        _item_1.subscribed = _tmp != 0;
        _item_1.subscriptionDate = _cursor.getLong(_cursorIndexOfSubscriptionDate);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MWShowItem> getShowsByName(final String name) {
    // The same name fills both placeholders, so a show matches if name appears anywhere in its
    // title or show_id; for example, "ock" matches a title "Rock Hour". A % or _ inside name acts
    // as a LIKE wildcard, and a null name makes both patterns NULL, so no row matches.
    final String _sql = "SELECT * FROM MWShowItem WHERE title LIKE '%' || ? || '%' OR show_id LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // This second copy of name feeds the show_id pattern; both slots must be bound because acquire
    // reserved two.
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRssFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rss_feed_url");
      final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
      final int _cursorIndexOfSubscriptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_date");
      final List<MWShowItem> _result = new ArrayList<MWShowItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MWShowItem _item;
        _item = new MWShowItem();
        _item.showId = _cursor.getString(_cursorIndexOfShowId);
        _item.brand = _cursor.getString(_cursorIndexOfBrand);
        _item.brandName = _cursor.getString(_cursorIndexOfBrandName);
        _item.thumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.rssFeedUrl = _cursor.getString(_cursorIndexOfRssFeedUrl);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubscribed);
        _item.subscribed = _tmp != 0;
        _item.subscriptionDate = _cursor.getLong(_cursorIndexOfSubscriptionDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MWShowItem> getSubscribedShows() {
    // Matches the 1 that the writers store for a true flag.
    final String _sql = "SELECT * FROM MWShowItem WHERE subscribed = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_url");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRssFeedUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rss_feed_url");
      final int _cursorIndexOfSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed");
      final int _cursorIndexOfSubscriptionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_date");
      final List<MWShowItem> _result = new ArrayList<MWShowItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MWShowItem _item;
        _item = new MWShowItem();
        _item.showId = _cursor.getString(_cursorIndexOfShowId);
        _item.brand = _cursor.getString(_cursorIndexOfBrand);
        _item.brandName = _cursor.getString(_cursorIndexOfBrandName);
        _item.thumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.rssFeedUrl = _cursor.getString(_cursorIndexOfRssFeedUrl);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSubscribed);
        _item.subscribed = _tmp != 0;
        _item.subscriptionDate = _cursor.getLong(_cursorIndexOfSubscriptionDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getSubscribedShowIds() {
    final String _sql = "SELECT show_id FROM MWShowItem WHERE subscribed = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Only show_id is selected, so the value is read from column 0 without a lookup by name.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
