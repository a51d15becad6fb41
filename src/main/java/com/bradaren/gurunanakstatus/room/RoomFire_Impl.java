package com.bradaren.gurunanakstatus.room;

import android.content.Context;

import callbacks.e0_2;
import callbacks.k_2;
import callbacks.r_2;

import dao.MediaDao;
import dao.MediaDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class RoomFire_Impl extends RoomFire {
  public volatile MediaDao _roomModelDao;

  @Override
  public g1.b_2 d(final k_2 configuration) {
    // Schema version is 1; the identity hash passed below must match the one written into
    // room_master_table on create.
    final e0_2 openHelper = new e0_2(configuration, new e0_2.a_2(1) {

      @Override
      public void a(final g1.a_2 db) {
        db.j("CREATE TABLE IF NOT EXISTS `RoomModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` TEXT, `video` TEXT, `imageId` TEXT, `thumbnail` TEXT, `type` TEXT)");
        db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the schema identity hash, compared against the expected hash when the
        // database opens.
        db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bc507c08269d0b3bf8a5a275cc5b9643')");
      }

      @Override
      public void b(final g1.a_2 db) {
        // Drops the only entity table so the schema can be recreated from scratch.
        db.j("DROP TABLE IF EXISTS `RoomModel`");
        if (RoomFire_Impl.this.g != null) {
          final int _size = RoomFire_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(RoomFire_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c(final g1.a_2 db) {
        if (RoomFire_Impl.this.g != null) {
          final int _size = RoomFire_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            Objects.requireNonNull(RoomFire_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void d(final g1.a_2 db) {
        // The opened database must be stored before the callbacks below run, so that they see a
        // usable handle.
        RoomFire_Impl.this.a = db;
        RoomFire_Impl.this.i(db);
        if (RoomFire_Impl.this.g != null) {
          final int _size = RoomFire_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            // Every registered callback is notified of the open in list order; a null entry throws
            // here.
            RoomFire_Impl.this.g.get(_i).a(db);
          }
        }
      }

      @Override
      public void e(final g1.a_2 db) {
      }

      @Override
      public void f(final g1.a_2 db) {
        f1.c_2.a(db);
      }

      @Override
      public e0_2.b_2 g(final g1.a_2 db) {
        // Expected layout of RoomModel: id is the only non-null column and is primary key position
        // 1, and the other five are nullable TEXT.
        final HashMap<String, f1.d_2.a_2> _columnsRoomModel = new HashMap<String, f1.d_2.a_2>(6);
        _columnsRoomModel.put("id", new f1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsRoomModel.put("videoId", new f1.d_2.a_2("videoId", "TEXT", false, 0, null, 1));
        _columnsRoomModel.put("video", new f1.d_2.a_2("video", "TEXT", false, 0, null, 1));
        _columnsRoomModel.put("imageId", new f1.d_2.a_2("imageId", "TEXT", false, 0, null, 1));
        _columnsRoomModel.put("thumbnail", new f1.d_2.a_2("thumbnail", "TEXT", false, 0, null, 1));
        _columnsRoomModel.put("type", new f1.d_2.a_2("type", "TEXT", false, 0, null, 1));
        final HashSet<f1.d_2.b_2> _foreignKeysRoomModel = new HashSet<f1.d_2.b_2>(0);
        final HashSet<f1.d_2.d_3> _indicesRoomModel = new HashSet<f1.d_2.d_3>(0);
        final f1.d_2 _infoRoomModel = new f1.d_2("RoomModel", _columnsRoomModel, _foreignKeysRoomModel, _indicesRoomModel);
        final f1.d_2 _existingRoomModel = f1.d_2.a(db, "RoomModel");
        // Any mismatch between the declared and on-disk table, such as a missing column or a
        // changed type, reports the open as invalid with both descriptions.
        if (! _infoRoomModel.equals(_existingRoomModel)) {
          return new e0_2.b_2(false, "RoomModel(com.bradaren.gurunanakstatus.room.RoomModel).\n"
                  + " Expected:\n" + _infoRoomModel + "\n"
                  + " Found:\n" + _existingRoomModel);
        }
        return new e0_2.b_2(true, null);
      }
    }, "bc507c08269d0b3bf8a5a275cc5b9643", "7e74cce464539fa3f4a9ab299c314aac");
    final Context context = configuration.b;
    final String name = configuration.c;
    // A null context is rejected before the SQLite helper is built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final g1.b_2.b_3 _sqliteConfig = new g1.b_2.b_3(context, name, openHelper, false);
    final g1.b_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public r_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The only tracked table is RoomModel, with no shadow tables or views.
    return new r_2(this, _shadowTablesMap, _viewTables, "RoomModel");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> e() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MediaDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public MediaDao getRoomModelDao() {
    // Double-checked lazy init; the volatile field lets the unsynchronized read see a fully built
    // DAO.
    if (_roomModelDao != null) {
      return _roomModelDao;
    } else {
      synchronized(this) {
        if(_roomModelDao == null) {
          _roomModelDao = new MediaDao_Impl(this);
        }
        return _roomModelDao;
      }
    }
  }
}
