/*
 * Room data-access implementation that stores MWChannelContentItem rows in SQLite. The constructor
 * builds two reusable SQL helpers tied to the given database: an insert-or-replace adapter that
 * flattens the item and its nested Titles into ten columns, and a shared statement that deletes
 * every row. Each public method first checks it is not inside a suspending transaction, then runs
 * its statement inside a transaction that commits only if the statement returns normally.
 */
package com.valralor.therock.newmvvm.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valralor.therock.newmvvm.models.MWChannelContentItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelDao_Impl implements ChannelDao {
  // Database that every statement and transaction in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMWChannelContentItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means an item whose key conflicts with a stored row overwrites that row
    // instead of failing. The placeholder order here must match the bind indexes below: id at 1
    // and the nine titles at 2 to 10.
    this.__insertionAdapterOfMWChannelContentItem = new EntityInsertionAdapter<MWChannelContentItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MWChannelContentItem`(`id`,`title_articles`,`title_competitions`,`title_latestEpisodes`,`title_moreEpisodes`,`title_recommended`,`title_related`,`title_showSponsors`,`title_audio`,`title_videos`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MWChannelContentItem value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        // Titles is flattened into the same row; when it is null every title column is bound as
        // NULL, so all ten placeholders still get a value.
        final MWChannelContentItem.Titles _tmpTitles = value.titles;
        if (_tmpTitles != null) {
          if (_tmpTitles.articles == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, _tmpTitles.articles);
          }
          if (_tmpTitles.competitions == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _tmpTitles.competitions);
          }
          if (_tmpTitles.latestEpisodes == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpTitles.latestEpisodes);
          }
          if (_tmpTitles.moreEpisodes == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _tmpTitles.moreEpisodes);
          }
          if (_tmpTitles.recommended == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpTitles.recommended);
          }
          if (_tmpTitles.related == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpTitles.related);
          }
          if (_tmpTitles.showSponsors == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpTitles.showSponsors);
          }
          if (_tmpTitles.audio == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpTitles.audio);
          }
          if (_tmpTitles.videos == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpTitles.videos);
          }
        } else {
          stmt.bindNull(2);
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MWChannelContentItem";
        return _query;
      }
    };
  }

  @Override
  public void insertChannel(MWChannelContentItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs and then success is marked; if insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the write back.
      __insertionAdapterOfMWChannelContentItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so the next call can reuse it even when the delete throws.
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
}
