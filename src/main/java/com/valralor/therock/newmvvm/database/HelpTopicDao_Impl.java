/*
 * Room implementation of HelpTopicDao. Two insert-or-replace adapters write MWHelpTopicItem titles
 * and the MWQuestionItem question, answer and topic columns, and a shared statement clears the
 * topic table. Writes run inside a transaction that commits only on normal return. Reads run a
 * pooled query, map cursor rows into new MWHelpTopicItem objects, and always close the cursor and
 * release the query.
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

import com.valralor.therock.newmvvm.models.MWHelpTopicItem;
import com.valralor.therock.newmvvm.models.MWQuestionItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HelpTopicDao_Impl implements HelpTopicDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMWHelpTopicItem;

  private final EntityInsertionAdapter __insertionAdapterOfMWQuestionItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HelpTopicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMWHelpTopicItem = new EntityInsertionAdapter<MWHelpTopicItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MWHelpTopicItem`(`title`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MWHelpTopicItem value) {
        // A null title is bound as NULL rather than skipped, so the single placeholder is always
        // filled.
        if (value.title == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.title);
        }
      }
    };
    // Binds question, answer and topic at positions 1 to 3, in the column order of the query text;
    // nulls become SQL NULL.
    this.__insertionAdapterOfMWQuestionItem = new EntityInsertionAdapter<MWQuestionItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MWQuestionItem`(`question`,`answer`,`topic`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MWQuestionItem value) {
        if (value.question == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.question);
        }
        if (value.answer == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.answer);
        }
        if (value.topic == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.topic);
        }
      }
    };
    // Clears only MWHelpTopicItem; deleteAll leaves the question rows in MWQuestionItem in place.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MWHelpTopicItem";
        return _query;
      }
    };
  }

  @Override
  public void insertAllHelpTopics(List<MWHelpTopicItem> helpTopicItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so an exception on any item also rolls back
      // the items before it.
      __insertionAdapterOfMWHelpTopicItem.insert(helpTopicItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllQuestions(List<MWQuestionItem> questionItems) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMWQuestionItem.insert(questionItems);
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<MWHelpTopicItem> getAllHelpTopics() {
    final String _sql = "SELECT * FROM MWHelpTopicItem";
    // The query has no arguments, so the pooled statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Throws if the result set has no title column, instead of reading from a wrong index.
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      // Sized to the row count; an empty table returns an empty list, never null.
      final List<MWHelpTopicItem> _result = new ArrayList<MWHelpTopicItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MWHelpTopicItem _item;
        _item = new MWHelpTopicItem();
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.title = _tmpTitle;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement in finally returns both even if
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MWHelpTopicItem getByTitle(String title) {
    final String _sql = "SELECT * FROM MWHelpTopicItem WHERE title = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null title binds NULL, and title = NULL matches no row in SQL, so a null argument always
    // yields null.
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final MWHelpTopicItem _result;
      // Only the first matching row is mapped; no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new MWHelpTopicItem();
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.title = _tmpTitle;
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
