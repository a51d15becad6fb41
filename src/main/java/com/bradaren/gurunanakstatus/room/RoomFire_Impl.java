/*
 * Implements RoomFire over the single table RoomModel. createOpenHelper builds a RoomOpenHelper
 * delegate that creates, drops, validates and opens the schema. createInvalidationTracker watches
 * that table, clearAllTables empties it, and getRoomModelDao lazily builds one shared
 * RoomModelDaoImpl. Room calls these hooks itself, and the delegate forwards lifecycle events to
 * any callbacks held in mCallbacks.
 */
package com.bradaren.gurunanakstatus.room;

import android.content.Context;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.MediaDao;
import app.dao.RoomModelDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class RoomFire_Impl extends RoomFire {
  /**
   * Volatile, so the unlocked read in getRoomModelDao sees an instance fully built under the lock
   * by another thread.
   */
  public volatile MediaDao _roomModelDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The 1 is the schema version; the first hash passed after the delegate is the same value
    // createAllTables writes to room_master_table.
    final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {

      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // id is the auto-incremented non-null key; the other five columns are nullable TEXT,
        // matching the Column entries checked in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RoomModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` TEXT, `video` TEXT, `imageId` TEXT, `thumbnail` TEXT, `type` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash so a later open can detect a changed schema; INSERT OR
        // REPLACE keeps that a single row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bc507c08269d0b3bf8a5a275cc5b9643')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `RoomModel`");
        // mCallbacks is null when no callbacks were registered, so each loop over it is guarded.
        if (RoomFire_Impl.this.mCallbacks != null) {
          final int _size = RoomFire_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            RoomFire_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (RoomFire_Impl.this.mCallbacks != null) {
          final int _size = RoomFire_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            RoomFire_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker starts and before callbacks run, so
        // both see the open database.
        RoomFire_Impl.this.mDatabase = db;
        RoomFire_Impl.this.internalInitInvalidationTracker(db);
        if (RoomFire_Impl.this.mCallbacks != null) {
          final int _size = RoomFire_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            RoomFire_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Room's FTS sync triggers are dropped before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsRoomModel = new HashMap<String, TableInfo.Column>(6);
        // Column arguments are name, type, notNull, primary-key position, default and origin; id
        // is non-null with key position 1, while the TEXT columns use position 0, outside the key.
        _columnsRoomModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRoomModel.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0, null, 1));
        _columnsRoomModel.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, 1));
        _columnsRoomModel.put("imageId", new TableInfo.Column("imageId", "TEXT", false, 0, null, 1));
        _columnsRoomModel.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        _columnsRoomModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomModel = new TableInfo("RoomModel", _columnsRoomModel, _foreignKeysRoomModel, _indicesRoomModel);
        final TableInfo _existingRoomModel = TableInfo.read(db, "RoomModel");
        // Any difference from the table on disk, such as a missing column or changed type,
        // nullability or key, gives a failed result listing both the expected and the found table.
        if (! _infoRoomModel.equals(_existingRoomModel)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomModel(com.bradaren.gurunanakstatus.room.RoomModel).\n"
                  + " Expected:\n" + _infoRoomModel + "\n"
                  + " Found:\n" + _existingRoomModel);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bc507c08269d0b3bf8a5a275cc5b9643", "7e74cce464539fa3f4a9ab299c314aac");
    final Context context = configuration.context;
    final String name = configuration.name;
    // A null context fails here, before the SQLite helper is created.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RoomModel");
  }

  @Override
  public void clearAllTables() {
    // Called from the main thread this throws, since the delete, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RoomModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it runs even if the delete fails; VACUUM is skipped while an outer
      // transaction is still open, where SQLite rejects it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MediaDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public MediaDao getRoomModelDao() {
    // The fast path reads without locking; the second null check inside synchronized stops two
    // threads from each creating a DAO.
    if (_roomModelDao != null) {
      return _roomModelDao;
    } else {
      synchronized(this) {
        if(_roomModelDao == null) {
          _roomModelDao = new RoomModelDaoImpl(this);
        }
        return _roomModelDao;
      }
    }
  }
}
