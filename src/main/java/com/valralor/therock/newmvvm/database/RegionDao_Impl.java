/*
 * Implements RegionDao on a RoomDatabase. The constructor builds one insertion adapter and one
 * shared DELETE statement, and both are reused on every call. Writes run in a transaction that is
 * marked successful only after the statement completes, so an exception rolls it back. Reads run a
 * RoomSQLiteQuery, copy each cursor row into a new MWRegionItem, and close the cursor and release
 * the query in finally. Every method first asserts that it is not inside a suspending transaction.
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

import com.valralor.therock.newmvvm.models.MWRegionItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegionDao_Impl implements RegionDao {
  private final RoomDatabase __db;

  // insert(list) binds each element through bind and executes the INSERT OR REPLACE once for each
  // element.
  private final EntityInsertionAdapter __insertionAdapterOfMWRegionItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RegionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMWRegionItem = new EntityInsertionAdapter<MWRegionItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MWRegionItem`(`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MWRegionItem value) {
        // SQLite parameters are 1-based, and a null field is bound as SQL NULL instead of being
        // passed to bindString.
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
      }
    };
    // The statement is acquired and released on each call, so the compiled DELETE can be reused.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MWRegionItem";
        return _query;
      }
    };
  }

  @Override
  public void insertAllRegions(List<MWRegionItem> region) {
    __db.assertNotSuspendingTransaction();
    // One transaction makes a list insert all-or-nothing. If any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the inserts back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMWRegionItem.insert(region);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction inside finally, so it is returned even when
      // the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<MWRegionItem> getAllRegions() {
    final String _sql = "SELECT * FROM MWRegionItem";
    // The second argument is the number of bind arguments: 0 here and 1 in getById.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Throws if the result lacks the column, rather than returning -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // An empty table yields an empty list, never null.
      final List<MWRegionItem> _result = new ArrayList<MWRegionItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MWRegionItem _item;
        _item = new MWRegionItem();
        _item.id = _cursor.getString(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MWRegionItem getById(String id) {
    final String _sql = "SELECT * FROM MWRegionItem WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final MWRegionItem _result;
      // Only the first row is read, and no rows gives null.
      if(_cursor.moveToFirst()) {
        _result = new MWRegionItem();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.name = _cursor.getString(_cursorIndexOfName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
