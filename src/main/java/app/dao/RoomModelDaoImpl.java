package app.dao;

import android.database.Cursor;

import callbacks.d0_2;
import callbacks.f0_2;
import callbacks.h0_2;
import callbacks.m_2;

import g1.e_2;

import java.util.ArrayList;
import java.util.List;

public final class RoomModelDaoImpl implements MediaDao {
  public final d0_2 __db;

  public final m_2<MediaItem> __insertionAdapterOfMediaItem;

  public final h0_2 __preparedStmtOfDeleteByImageId;

  public final h0_2 __preparedStmtOfDeleteByVideoId;

  public RoomModelDaoImpl(d0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaItem = new m_2<MediaItem>(__db) {
      @Override
      public String c() {
        // nullif(?, 0) writes an id of 0 as NULL, so an item built with id 0 gets the column's
        // NULL handling instead of a stored 0. OR ABORT stops the statement on a constraint
        // conflict.
        return "INSERT OR ABORT INTO `RoomModel` (`id`,`videoId`,`video`,`imageId`,`thumbnail`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void e(e_2 statement, MediaItem entity) {
        // Bind indexes 1 to 6 must follow the column order in the INSERT string.
        statement.x(1, entity.id);
        // Null fields take the p branch and non-null ones take k; every nullable column repeats
        // this.
        if (entity.videoId == null) {
          statement.p(2);
        } else {
          statement.k(2, entity.videoId);
        }
        if (entity.video == null) {
          statement.p(3);
        } else {
          statement.k(3, entity.video);
        }
        if (entity.imageId == null) {
          statement.p(4);
        } else {
          statement.k(4, entity.imageId);
        }
        if (entity.thumbnail == null) {
          statement.p(5);
        } else {
          statement.k(5, entity.thumbnail);
        }
        if (entity.type == null) {
          statement.p(6);
        } else {
          statement.k(6, entity.type);
        }
      }
    };
    this.__preparedStmtOfDeleteByImageId = new h0_2(__db) {
      @Override
      public String c() {
        // ROOMMODEL names the same table as RoomModel, since SQLite matches table names
        // case-insensitively.
        final String _query = "DELETE FROM ROOMMODEL WHERE imageId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByVideoId = new h0_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM ROOMMODEL WHERE videoId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MediaItem mediaItem) {
    __db.b();
    __db.a();
    __db.g();
    try {
      // l() is reached only if f() returns normally, while h() in finally runs on both paths.
      __insertionAdapterOfMediaItem.f(mediaItem);
      __db.l();
    } finally {
      __db.h();
    }
  }

  @Override
  public void deleteByVideoId(final String videoId) {
    __db.b();
    // _stmt comes from a() and is handed back through d() in finally, after h(), even when
    // execution throws.
    final e_2 _stmt = __preparedStmtOfDeleteByVideoId.a();
    // A null videoId makes videoId=? unknown in SQL, so no row is deleted.
    if (videoId == null) {
      _stmt.p(1);
    } else {
      _stmt.k(1, videoId);
    }
    __db.a();
    __db.g();
    try {
      _stmt.l();
      __db.l();
    } finally {
      __db.h();
      __preparedStmtOfDeleteByVideoId.d(_stmt);
    }
  }

  @Override
  public void deleteByImageId(final String imageId) {
    __db.b();
    final e_2 _stmt = __preparedStmtOfDeleteByImageId.a();
    if (imageId == null) {
      _stmt.p(1);
    } else {
      _stmt.k(1, imageId);
    }
    __db.a();
    __db.g();
    try {
      _stmt.l();
      __db.l();
    } finally {
      __db.h();
      __preparedStmtOfDeleteByImageId.d(_stmt);
    }
  }

  @Override
  public Boolean existsByVideoId(final String videoId) {
    // EXISTS yields one row holding 0 or 1, mapped to false or true; null comes back only for a
    // missing row or a NULL value. A null videoId never matches, giving false.
    final String _sql = "SELECT EXISTS(SELECT * FROM RoomModel WHERE videoId=?)";
    final f0_2 _statement = f0_2.G(_sql, 1);
    if (videoId == null) {
      _statement.p(1);
    } else {
      _statement.k(1, videoId);
    }
    __db.b();
    final Cursor _cursor = f1.c_2.b(__db, _statement, false, null);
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
      // Cursor and statement are released in finally, also when reading the result throws.
      _cursor.close();
      _statement.H();
    }
  }

  @Override
  public Boolean existsByImageId(final String imageId) {
    final String _sql = "SELECT EXISTS(SELECT * FROM RoomModel WHERE imageId=?)";
    final f0_2 _statement = f0_2.G(_sql, 1);
    if (imageId == null) {
      _statement.p(1);
    } else {
      _statement.k(1, imageId);
    }
    __db.b();
    final Cursor _cursor = f1.c_2.b(__db, _statement, false, null);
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
      _statement.H();
    }
  }

  @Override
  public Boolean existsById(final int id) {
    final String _sql = "SELECT EXISTS(SELECT * FROM RoomModel WHERE id=?)";
    final f0_2 _statement = f0_2.G(_sql, 1);
    _statement.x(1, id);
    __db.b();
    final Cursor _cursor = f1.c_2.b(__db, _statement, false, null);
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
      _statement.H();
    }
  }

  @Override
  public List<MediaItem> getByType(final String type) {
    final String _sql = "SELECT * FROM RoomModel WHERE type=?";
    final f0_2 _statement = f0_2.G(_sql, 1);
    _statement.k(1, type);
    __db.b();
    final Cursor _cursor = f1.c_2.b(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the SELECT * column order
      // does not matter.
      final int _cursorIndexOfId = f1.b_2.a(_cursor, "id");
      final int _cursorIndexOfVideoId = f1.b_2.a(_cursor, "videoId");
      final int _cursorIndexOfVideo = f1.b_2.a(_cursor, "video");
      final int _cursorIndexOfImageId = f1.b_2.a(_cursor, "imageId");
      final int _cursorIndexOfThumbnail = f1.b_2.a(_cursor, "thumbnail");
      final int _cursorIndexOfType = f1.b_2.a(_cursor, "type");
      // The list is presized to the row count; an unmatched type gives an empty list, not null.
      final List<MediaItem> _result = new ArrayList<MediaItem>(_cursor.getCount());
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
        _item = new MediaItem(_tmpId,_tmpVideoId,_tmpVideo,_tmpImageId,_tmpThumbnail,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.H();
    }
  }
}
