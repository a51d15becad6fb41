/*
 * Implements MediaDao over a Room database that keeps MediaItem rows in the RoomModel table. The
 * constructor builds one insertion adapter and two delete statements that every later call reuses.
 * Each query method acquires its own RoomSQLiteQuery and releases it with the cursor in finally.
 * Writes assert they are off the main thread and run inside a transaction; reads begin none. The
 * existence checks turn the 0 or 1 from SELECT EXISTS into a Boolean that can also be null.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class RoomModelDaoImpl implements MediaDao {
  /**
   * Database that every adapter, shared statement and query here is built against; the
   * constructor's anonymous classes capture it.
   */
  public final RoomDatabase __db;

  /**
   * Built once and reused by insert(); its query and its bind() must agree on the six columns and
   * their order.
   */
  public final EntityInsertionAdapter<MediaItem> __insertionAdapterOfMediaItem;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByImageId;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByVideoId;

  public RoomModelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaItem = new EntityInsertionAdapter<MediaItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an item whose id is 0 is written with a NULL
        // id and the column definition decides what is stored; INSERT OR ABORT makes a row that
        // breaks a table constraint fail with an exception.
        return "INSERT OR ABORT INTO `RoomModel` (`id`,`videoId`,`video`,`imageId`,`thumbnail`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MediaItem entity) {
        // Indexes 1 to 6 follow the INSERT placeholders in the order id, videoId, video, imageId,
        // thumbnail, type; id is a primitive, so it is always bound and the SQL maps 0 to NULL.
        statement.bindLong(1, entity.id);
        // Null fields take the bindNull branch and non-null ones take bindString; every nullable
        // column repeats this.
        if (entity.videoId == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.videoId);
        }
        if (entity.video == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.video);
        }
        if (entity.imageId == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.imageId);
        }
        if (entity.thumbnail == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.thumbnail);
        }
        if (entity.type == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.type);
        }
      }
    };
    // Each shared statement is handed out by acquire() and returned by release(), so one statement
    // is reused across calls; ROOMMODEL names the same table as RoomModel because SQLite
    // identifiers ignore case.
    this.__preparedStmtOfDeleteByImageId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ROOMMODEL WHERE imageId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByVideoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ROOMMODEL WHERE videoId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MediaItem mediaItem) {
    // Both checks run before beginTransaction(), so a call from the main thread or from inside a
    // suspending transaction fails before any write starts.
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful() is reached only if insert() returns normally, while
      // endTransaction() in finally runs on both paths.
      __insertionAdapterOfMediaItem.insert(mediaItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByVideoId(final String videoId) {
    __db.assertNotSuspendingTransaction();
    // _stmt comes from acquire() and is handed back through release() in finally, after
    // endTransaction(), even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVideoId.acquire();
    // A null videoId is bound as NULL, and videoId=NULL is never true in SQL, so such a call
    // removes no rows.
    if (videoId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, videoId);
    }
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The deleted-row count from executeUpdateDelete() is discarded, so deleting an id that is
      // not stored is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByVideoId.release(_stmt);
    }
  }

  /**
   * Mirrors deleteByVideoId on the imageId column with its own shared statement; a null imageId
   * deletes nothing.
   */
  @Override
  public void deleteByImageId(final String imageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByImageId.acquire();
    if (imageId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, imageId);
    }
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByImageId.release(_stmt);
    }
  }

  /**
   * Example: with a stored row whose videoId is "abc", the query yields 1 and the method returns
   * true; for "xyz" it yields 0 and returns false. A null videoId matches no row, so the result is
   * false.
   */
  @Override
  public Boolean existsByVideoId(final String videoId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM RoomModel WHERE videoId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (videoId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, videoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      // Only a missing row or a NULL column gives null instead of false, so a caller unboxing the
      // result into a boolean must allow for null.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and returning the pooled query in finally makes both happen even when
      // reading the cursor throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same steps as existsByVideoId on the imageId column; a null imageId yields false.
   */
  @Override
  public Boolean existsByImageId(final String imageId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM RoomModel WHERE imageId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (imageId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, imageId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * id is a primitive int, so it is bound with bindLong and needs no null branch.
   */
  @Override
  public Boolean existsById(final int id) {
    final String _sql = "SELECT EXISTS(SELECT * FROM RoomModel WHERE id=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose type equals the argument as new MediaItem objects; with no match the
   * list is empty, not null.
   */
  @Override
  public List<MediaItem> getByType(final String type) {
    final String _sql = "SELECT * FROM RoomModel WHERE type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if SELECT * no longer returns a column of that name.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
      final int _cursorIndexOfThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<MediaItem> _result = new ArrayList<MediaItem>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext() visits each row once and returns
      // false after the last.
      while (_cursor.moveToNext()) {
        final MediaItem _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        final String _tmpVideo;
        if (_cursor.isNull(_cursorIndexOfVideo)) {
          _tmpVideo = null;
        } else {
          _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
        }
        final String _tmpImageId;
        if (_cursor.isNull(_cursorIndexOfImageId)) {
          _tmpImageId = null;
        } else {
          _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
        }
        final String _tmpThumbnail;
        if (_cursor.isNull(_cursorIndexOfThumbnail)) {
          _tmpThumbnail = null;
        } else {
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        // Arguments go in the order id, videoId, video, imageId, thumbnail, type; swapping two
        // String values would still compile but fill the wrong fields.
        _item = new MediaItem(_tmpId,_tmpVideoId,_tmpVideo,_tmpImageId,_tmpThumbnail,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
