/*
 * Stores and loads podcast episode records in the MWPodcastItem table through Room, copying each
 * MWPodcastItem field to and from one column. Writes use statement objects built once in the
 * constructor: an insert-or-replace adapter, an update adapter matched on id, and three shared
 * statements that each call acquires, binds, runs and releases. Every write runs in its own
 * transaction that commits only if the statement returns without throwing; otherwise
 * endTransaction rolls it back. Reads bind their arguments into a pooled query, turn each cursor
 * row into a new MWPodcastItem, and close the cursor and release the query in a finally block.
 * Boolean fields are written as 1 or 0 and read back as true for any non-zero value.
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

import com.valralor.therock.newmvvm.models.MWPodcastItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PodcastDao_Impl implements PodcastDao {
  // Database handle shared by every method; it opens and ends the transactions and runs the read
  // queries.
  private final RoomDatabase __db;

  // Built once and reused by both insertPodcast and insertAllPodcasts, so both paths get the same
  // insert-or-replace rule and the same field-to-column binding.
  private final EntityInsertionAdapter<MWPodcastItem> __insertionAdapterOfMWPodcastItem;

  // Backs updatePodcast; it rewrites every column of the row whose id matches the item's id.
  private final EntityDeletionOrUpdateAdapter<MWPodcastItem> __updateAdapterOfMWPodcastItem;

  // Compiled on first acquire and then reused across calls; each caller must release it after
  // running so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfMarkPodcastAsDownloadedOrDownloading;

  // Shared statement for markPodcastAsDeleted; it changes only the downloaded column and leaves
  // the other columns of the row as they were.
  private final SharedSQLiteStatement __preparedStmtOfMarkPodcastAsDeleted;

  // Shared statement with no parameters that empties the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPodcasts;

  // Builds every adapter and shared statement against the given database once, so no method here
  // has to create SQL text at call time.
  public PodcastDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each bind index below must match the position of its column in the INSERT column list; a
    // change in one place without the other would store values in the wrong columns.
    this.__insertionAdapterOfMWPodcastItem = new EntityInsertionAdapter<MWPodcastItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose key clashes with the new one is removed and the new values
        // take its place, so inserting an item whose id is already stored overwrites all of its
        // columns, flags included. nullif(?, 0) turns an id of 0 into NULL, so for an integer
        // primary key SQLite picks a new row id; for example, id 0 is stored under the next free
        // id, while id 7 is stored as 7.
        return "INSERT OR REPLACE INTO `MWPodcastItem`(`id`,`title`,`description`,`link`,`guid`,`pub_date`,`duration_formatted`,`show_id`,`show_name`,`brand_name`,`thumbnail_image_url`,`pub_date_formatted`,`pub_date_millis`,`downloading`,`downloaded`,`download_uri`,`mimeType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MWPodcastItem value) {
        // id is bound as a plain number with no null check, since it is a primitive; a value of 0
        // is then changed to NULL by the nullif in the SQL.
        stmt.bindLong(1, value.id);
        // Each reference field follows the same pattern: a null field is written as SQL NULL,
        // otherwise its text is bound. Only id, pubDateMillis and the two flags skip this check.
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.link == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.link);
        }
        if (value.guid == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.guid);
        }
        if (value.pubDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.pubDate);
        }
        if (value.durationFormatted == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.durationFormatted);
        }
        if (value.showId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.showId);
        }
        if (value.showName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.showName);
        }
        if (value.brandName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.brandName);
        }
        if (value.thumbnailImageUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.thumbnailImageUrl);
        }
        if (value.pubDateFormatted == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.pubDateFormatted);
        }
        // Bound directly as a long, so an item with no date set stores 0 rather than NULL.
        stmt.bindLong(13, value.pubDateMillis);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the queries that
        // filter on downloaded = 0 or = 1 depend on this encoding.
        _tmp = value.downloading ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.downloaded ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        // The last two columns go in after the flags, in the same order as in the column list:
        // index 16 for download_uri, 17 for mimeType.
        if (value.downloadUri == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.downloadUri);
        }
        if (value.mimeType == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.mimeType);
        }
      }
    };
    // The update binding fills positions 1 to 17 the same way as the insert binding, and then adds
    // the id again at position 18 for the WHERE clause.
    this.__updateAdapterOfMWPodcastItem = new EntityDeletionOrUpdateAdapter<MWPodcastItem>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash fail the statement; the exception then leaves
        // updatePodcast before setTransactionSuccessful, and the change is rolled back. If no row
        // has the item's id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `MWPodcastItem` SET `id` = ?,`title` = ?,`description` = ?,`link` = ?,`guid` = ?,`pub_date` = ?,`duration_formatted` = ?,`show_id` = ?,`show_name` = ?,`brand_name` = ?,`thumbnail_image_url` = ?,`pub_date_formatted` = ?,`pub_date_millis` = ?,`downloading` = ?,`downloaded` = ?,`download_uri` = ?,`mimeType` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MWPodcastItem value) {
        // The SET list writes id back as well; since the WHERE clause uses the same value, the row
        // keeps its key.
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.description);
        }
        if (value.link == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.link);
        }
        if (value.guid == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.guid);
        }
        if (value.pubDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.pubDate);
        }
        if (value.durationFormatted == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.durationFormatted);
        }
        if (value.showId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.showId);
        }
        if (value.showName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.showName);
        }
        if (value.brandName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.brandName);
        }
        if (value.thumbnailImageUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.thumbnailImageUrl);
        }
        if (value.pubDateFormatted == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.pubDateFormatted);
        }
        stmt.bindLong(13, value.pubDateMillis);
        final int _tmp;
        _tmp = value.downloading ? 1 : 0;
        stmt.bindLong(14, _tmp);
        final int _tmp_1;
        _tmp_1 = value.downloaded ? 1 : 0;
        stmt.bindLong(15, _tmp_1);
        if (value.downloadUri == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.downloadUri);
        }
        if (value.mimeType == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.mimeType);
        }
        // Position 18 is the WHERE id = ? placeholder; it must be the item's id, or the update
        // would hit a different row or none.
        stmt.bindLong(18, value.id);
      }
    };
    // The placeholders are downloaded first, then downloading, then id;
    // markPodcastAsDownloadedOrDownloading binds in that exact order.
    this.__preparedStmtOfMarkPodcastAsDownloadedOrDownloading = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE MWPodcastItem SET downloaded = ?, downloading = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkPodcastAsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets only downloaded to 0; downloading, download_uri and mimeType keep their stored
        // values.
        final String _query = "UPDATE MWPodcastItem SET downloaded = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPodcasts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed whatever its download state.
        final String _query = "DELETE FROM MWPodcastItem";
        return _query;
      }
    };
  }

  // The whole list is inserted in one transaction, so if any row fails, none of the list is kept;
  // an empty list commits with no change.
  @Override
  public void insertAllPodcasts(final List<MWPodcastItem> podcasts) {
    // Room throws here if the call is made from inside a suspending transaction, where a blocking
    // call like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs its insert once per item in list order; with OR REPLACE, a
      // later item with the same id overwrites an earlier one.
      __insertionAdapterOfMWPodcastItem.insert(podcasts);
      // Marks the transaction as a success; without it, endTransaction would roll back every
      // insert made in this call.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction always ends, committing after success or rolling back
      // after an exception.
      __db.endTransaction();
    }
  }

  // Same steps as insertAllPodcasts for one item: bound through the shared adapter and committed
  // in its own transaction.
  @Override
  public void insertPodcast(final MWPodcastItem podcast) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMWPodcastItem.insert(podcast);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces all stored columns of the row with the item's id; fields left at their defaults in
  // the object overwrite the stored values too.
  @Override
  public void updatePodcast(final MWPodcastItem podcast) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the item and runs the UPDATE; the number of rows changed is not used here.
      __updateAdapterOfMWPodcastItem.handle(podcast);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets both flags in a single UPDATE, for example (42, true, false) stores downloaded = 1 and
  // downloading = 0 for row 42. An id that matches no row changes nothing and raises no error.
  @Override
  public void markPodcastAsDownloadedOrDownloading(final int podcastId, final boolean downloaded,
      final boolean downloading) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; the finally block below hands it back even if the
    // update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkPodcastAsDownloadedOrDownloading.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = downloaded ? 1 : 0;
    // Parameter 1 is downloaded and parameter 2 is downloading, matching the SET order in the SQL,
    // not the order of this method's arguments in the WHERE clause.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = downloading ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    // The int id is widened to a long for binding and fills the WHERE placeholder.
    _stmt.bindLong(_argIndex, podcastId);
    // Arguments are bound before the transaction begins, so only the run itself sits inside the
    // try block.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is free for the next call; leaving it out
      // would keep it marked as in use.
      __preparedStmtOfMarkPodcastAsDownloadedOrDownloading.release(_stmt);
    }
  }

  // Only sets downloaded back to 0, so the item no longer appears in getDownloadedPodcasts and can
  // match getNewEpisodesForSubscribedShows again.
  @Override
  public void markPodcastAsDeleted(final int podcastId) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, run and release cycle as markPodcastAsDownloadedOrDownloading, with a
    // single id parameter.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkPodcastAsDeleted.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, podcastId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkPodcastAsDeleted.release(_stmt);
    }
  }

  // Needs no binding; the shared statement is still acquired and released so later calls can reuse
  // the compiled form.
  @Override
  public void deleteAllPodcasts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPodcasts.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, but this method discards it.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPodcasts.release(_stmt);
    }
  }

  // Returns every stored row as a new list; an empty table yields an empty list, not null.
  @Override
  public List<MWPodcastItem> getAllPodcasts() {
    final String _sql = "SELECT * FROM MWPodcastItem";
    // The second argument is the number of parameters, 0 here because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs at once and the cursor holds all matching rows; it is read with no
    // transaction around it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Columns are found by name, not by position, so SELECT * works in any column order; a
      // column missing from the table throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date");
      final int _cursorIndexOfDurationFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_formatted");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
      final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "show_name");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
      final int _cursorIndexOfPubDateFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date_formatted");
      final int _cursorIndexOfPubDateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date_millis");
      final int _cursorIndexOfDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfDownloadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "download_uri");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      // Sized to the row count so the list does not have to grow while rows are added.
      final List<MWPodcastItem> _result = new ArrayList<MWPodcastItem>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext moves onto row one and the
      // loop stops when it returns false.
      while (_cursor.moveToNext()) {
        final MWPodcastItem _item;
        _item = new MWPodcastItem();
        // Each column is copied into a fresh object; reference fields read back as null where the
        // column holds NULL.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.link = _cursor.getString(_cursorIndexOfLink);
        _item.guid = _cursor.getString(_cursorIndexOfGuid);
        _item.pubDate = _cursor.getString(_cursorIndexOfPubDate);
        _item.durationFormatted = _cursor.getString(_cursorIndexOfDurationFormatted);
        _item.showId = _cursor.getString(_cursorIndexOfShowId);
        _item.showName = _cursor.getString(_cursorIndexOfShowName);
        _item.brandName = _cursor.getString(_cursorIndexOfBrandName);
        _item.thumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        _item.pubDateFormatted = _cursor.getString(_cursorIndexOfPubDateFormatted);
        _item.pubDateMillis = _cursor.getLong(_cursorIndexOfPubDateMillis);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDownloading);
        // Any non-zero stored value reads back as true, not only 1.
        _item.downloading = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
        _item.downloaded = _tmp_1 != 0;
        _item.downloadUri = _cursor.getString(_cursorIndexOfDownloadUri);
        _item.mimeType = _cursor.getString(_cursorIndexOfMimeType);
        _result.add(_item);
      }
      // The list is returned to the caller; the finally block still runs before control leaves the
      // method.
      return _result;
    } finally {
      // Closing the cursor and then releasing the query returns both to their owners; without
      // this, each call would leave a cursor open.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row whose show_id equals the given text, in whatever order SQLite yields them,
  // since the SQL has no ORDER BY.
  @Override
  public List<MWPodcastItem> getPodcastsByShowId(final String showId) {
    final String _sql = "SELECT * FROM MWPodcastItem WHERE show_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null showId binds NULL, and in SQL show_id = NULL is never true, so a null argument always
    // gives an empty list, even for rows that store NULL.
    if (showId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showId);
    }
    __db.assertNotSuspendingTransaction();
    // Parameters are bound before this point; the row mapping below is the same as in
    // getAllPodcasts, so a column added to the table must be mapped in each query method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date");
      final int _cursorIndexOfDurationFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_formatted");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
      final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "show_name");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
      final int _cursorIndexOfPubDateFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date_formatted");
      final int _cursorIndexOfPubDateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date_millis");
      final int _cursorIndexOfDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfDownloadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "download_uri");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final List<MWPodcastItem> _result = new ArrayList<MWPodcastItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MWPodcastItem _item;
        _item = new MWPodcastItem();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.link = _cursor.getString(_cursorIndexOfLink);
        _item.guid = _cursor.getString(_cursorIndexOfGuid);
        _item.pubDate = _cursor.getString(_cursorIndexOfPubDate);
        _item.durationFormatted = _cursor.getString(_cursorIndexOfDurationFormatted);
        _item.showId = _cursor.getString(_cursorIndexOfShowId);
        _item.showName = _cursor.getString(_cursorIndexOfShowName);
        _item.brandName = _cursor.getString(_cursorIndexOfBrandName);
        _item.thumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        _item.pubDateFormatted = _cursor.getString(_cursorIndexOfPubDateFormatted);
        _item.pubDateMillis = _cursor.getLong(_cursorIndexOfPubDateMillis);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDownloading);
        _item.downloading = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
        _item.downloaded = _tmp_1 != 0;
        _item.downloadUri = _cursor.getString(_cursorIndexOfDownloadUri);
        _item.mimeType = _cursor.getString(_cursorIndexOfMimeType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up items by their link text, and can return more than one row because nothing in this
  // query limits the result to one.
  @Override
  public List<MWPodcastItem> getPodcastsByLink(final String link) {
    final String _sql = "SELECT * FROM MWPodcastItem WHERE link = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with showId, a null link binds NULL and matches no row.
    if (link == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, link);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date");
      final int _cursorIndexOfDurationFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_formatted");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
      final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "show_name");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
      final int _cursorIndexOfPubDateFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date_formatted");
      final int _cursorIndexOfPubDateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date_millis");
      final int _cursorIndexOfDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfDownloadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "download_uri");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      // An empty result still gives an empty list sized 0, so callers can test isEmpty() without a
      // null check.
      final List<MWPodcastItem> _result = new ArrayList<MWPodcastItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MWPodcastItem _item;
        _item = new MWPodcastItem();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.link = _cursor.getString(_cursorIndexOfLink);
        _item.guid = _cursor.getString(_cursorIndexOfGuid);
        _item.pubDate = _cursor.getString(_cursorIndexOfPubDate);
        _item.durationFormatted = _cursor.getString(_cursorIndexOfDurationFormatted);
        _item.showId = _cursor.getString(_cursorIndexOfShowId);
        _item.showName = _cursor.getString(_cursorIndexOfShowName);
        _item.brandName = _cursor.getString(_cursorIndexOfBrandName);
        _item.thumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        _item.pubDateFormatted = _cursor.getString(_cursorIndexOfPubDateFormatted);
        _item.pubDateMillis = _cursor.getLong(_cursorIndexOfPubDateMillis);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDownloading);
        _item.downloading = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
        _item.downloaded = _tmp_1 != 0;
        _item.downloadUri = _cursor.getString(_cursorIndexOfDownloadUri);
        _item.mimeType = _cursor.getString(_cursorIndexOfMimeType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds items whose downloaded flag is set; every write path in this class stores that flag as
  // exactly 1 or 0.
  @Override
  public List<MWPodcastItem> getDownloadedPodcasts() {
    // The filter is fixed in the SQL, so the query takes no parameters and acquire is given 0.
    final String _sql = "SELECT * FROM MWPodcastItem WHERE downloaded = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date");
      final int _cursorIndexOfDurationFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_formatted");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
      final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "show_name");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
      final int _cursorIndexOfPubDateFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date_formatted");
      final int _cursorIndexOfPubDateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date_millis");
      final int _cursorIndexOfDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfDownloadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "download_uri");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final List<MWPodcastItem> _result = new ArrayList<MWPodcastItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MWPodcastItem _item;
        _item = new MWPodcastItem();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.link = _cursor.getString(_cursorIndexOfLink);
        _item.guid = _cursor.getString(_cursorIndexOfGuid);
        _item.pubDate = _cursor.getString(_cursorIndexOfPubDate);
        _item.durationFormatted = _cursor.getString(_cursorIndexOfDurationFormatted);
        _item.showId = _cursor.getString(_cursorIndexOfShowId);
        _item.showName = _cursor.getString(_cursorIndexOfShowName);
        _item.brandName = _cursor.getString(_cursorIndexOfBrandName);
        _item.thumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        _item.pubDateFormatted = _cursor.getString(_cursorIndexOfPubDateFormatted);
        _item.pubDateMillis = _cursor.getLong(_cursorIndexOfPubDateMillis);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDownloading);
        _item.downloading = _tmp != 0;
        final int _tmp_1;
        // Because the WHERE clause requires downloaded = 1, every item this method returns has
        // downloaded set to true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
        _item.downloaded = _tmp_1 != 0;
        _item.downloadUri = _cursor.getString(_cursorIndexOfDownloadUri);
        _item.mimeType = _cursor.getString(_cursorIndexOfMimeType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns episodes of one show that are not downloaded and were published strictly after the
  // given time.
  @Override
  public List<MWPodcastItem> getNewEpisodesForSubscribedShows(final String showId,
      final long pubDateMillis) {
    // The comparison is strict: with pubDateMillis 1000, a row at 1001 is returned but a row at
    // exactly 1000 is not. Rows still marked downloading but with downloaded = 0 also match.
    final String _sql = "SELECT * FROM MWPodcastItem WHERE show_id = ? AND downloaded = 0 AND pub_date_millis > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null showId binds NULL and makes the show_id test false for every row, so the result is
    // empty.
    if (showId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showId);
    }
    _argIndex = 2;
    // Parameter 2 is the time cutoff compared against pub_date_millis; it is bound as a long with
    // no null case, since the argument is a primitive.
    _statement.bindLong(_argIndex, pubDateMillis);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfPubDate = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date");
      final int _cursorIndexOfDurationFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "duration_formatted");
      final int _cursorIndexOfShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "show_id");
      final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "show_name");
      final int _cursorIndexOfBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "brand_name");
      final int _cursorIndexOfThumbnailImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_image_url");
      final int _cursorIndexOfPubDateFormatted = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date_formatted");
      final int _cursorIndexOfPubDateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "pub_date_millis");
      final int _cursorIndexOfDownloading = CursorUtil.getColumnIndexOrThrow(_cursor, "downloading");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfDownloadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "download_uri");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      // Rows are added in cursor order; nothing here sorts them by date, despite the date filter.
      final List<MWPodcastItem> _result = new ArrayList<MWPodcastItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MWPodcastItem _item;
        _item = new MWPodcastItem();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.description = _cursor.getString(_cursorIndexOfDescription);
        _item.link = _cursor.getString(_cursorIndexOfLink);
        _item.guid = _cursor.getString(_cursorIndexOfGuid);
        _item.pubDate = _cursor.getString(_cursorIndexOfPubDate);
        _item.durationFormatted = _cursor.getString(_cursorIndexOfDurationFormatted);
        _item.showId = _cursor.getString(_cursorIndexOfShowId);
        _item.showName = _cursor.getString(_cursorIndexOfShowName);
        _item.brandName = _cursor.getString(_cursorIndexOfBrandName);
        _item.thumbnailImageUrl = _cursor.getString(_cursorIndexOfThumbnailImageUrl);
        _item.pubDateFormatted = _cursor.getString(_cursorIndexOfPubDateFormatted);
        _item.pubDateMillis = _cursor.getLong(_cursorIndexOfPubDateMillis);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDownloading);
        _item.downloading = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
        _item.downloaded = _tmp_1 != 0;
        _item.downloadUri = _cursor.getString(_cursorIndexOfDownloadUri);
        _item.mimeType = _cursor.getString(_cursorIndexOfMimeType);
        // Each row adds one new object, so the list's size equals the number of rows that passed
        // both filters.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the mapping loop ends normally or throws, so the cursor and the pooled query
      // are always given back.
      _cursor.close();
      _statement.release();
    }
  }
}
