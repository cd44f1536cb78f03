/*
 * Room implementation of AppDatabase. createOpenHelper passes the configured helper factory a
 * callback that creates, opens and schema-checks the diy_key and remote_tip tables. The helper
 * runs createAllTables on a new file, runs migrations then validateMigration on an upgrade, and
 * runs onOpen each time. The same two tables feed the invalidation tracker and clearAllTables, and
 * each DAO is created lazily once per instance.
 */
package com.fenbenix.kolinsmart.roomdb;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.fenbenix.kolinsmart.roomdb.dao.DiyDao;
import com.fenbenix.kolinsmart.roomdb.dao.DiyDao_Impl;
import com.fenbenix.kolinsmart.roomdb.dao.RemoteTipDao;
import com.fenbenix.kolinsmart.roomdb.dao.RemoteTipDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so a DAO stored inside the synchronized block is seen fully built by threads that
   * take the unlocked fast path in the getter.
   */
  private volatile DiyDao _diyDao;

  private volatile RemoteTipDao _remoteTipDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version must equal the @Database version 2. The first hash must equal the one
    // createAllTables stores in room_master_table, and on open Room throws if the stored hash
    // matches neither of these two.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the primary key without AUTOINCREMENT, so rows carry ids chosen by the caller;
        // code is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `diy_key` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `code` TEXT, `left_coordinate` INTEGER NOT NULL, `right_coordinate` INTEGER NOT NULL, `view_type` INTEGER NOT NULL, `view_type_text` INTEGER NOT NULL, `view_type_resid_index` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Same DDL as MIGRATION_1_2, so fresh installs and upgraded files end with identical
        // remote_tip tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `remote_tip` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remote_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed row id keeps exactly one hash row even if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"cc123965e1c6e3fbeb5289cb17d0574d\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `diy_key`");
        _db.execSQL("DROP TABLE IF EXISTS `remote_tip`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks may be null when no callbacks were added to the database builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column gives a name, a type, a not-null flag and a primary key position. For
        // example, id is NOT NULL at key position 1, while code is nullable and outside the key.
        final HashMap<String, TableInfo.Column> _columnsDiyKey = new HashMap<String, TableInfo.Column>(8);
        _columnsDiyKey.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDiyKey.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        _columnsDiyKey.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsDiyKey.put("left_coordinate", new TableInfo.Column("left_coordinate", "INTEGER", true, 0));
        _columnsDiyKey.put("right_coordinate", new TableInfo.Column("right_coordinate", "INTEGER", true, 0));
        _columnsDiyKey.put("view_type", new TableInfo.Column("view_type", "INTEGER", true, 0));
        _columnsDiyKey.put("view_type_text", new TableInfo.Column("view_type_text", "INTEGER", true, 0));
        _columnsDiyKey.put("view_type_resid_index", new TableInfo.Column("view_type_resid_index", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiyKey = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiyKey = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiyKey = new TableInfo("diy_key", _columnsDiyKey, _foreignKeysDiyKey, _indicesDiyKey);
        // TableInfo.read takes the live schema from the file. Any difference in columns, types,
        // nullability, key order, foreign keys or indices breaks equality, and the throw aborts
        // opening.
        final TableInfo _existingDiyKey = TableInfo.read(_db, "diy_key");
        if (! _infoDiyKey.equals(_existingDiyKey)) {
          throw new IllegalStateException("Migration didn't properly handle diy_key(com.fenbenix.kolinsmart.roomdb.entitys.DiyEntity).\n"
                  + " Expected:\n" + _infoDiyKey + "\n"
                  + " Found:\n" + _existingDiyKey);
        }
        final HashMap<String, TableInfo.Column> _columnsRemoteTip = new HashMap<String, TableInfo.Column>(2);
        _columnsRemoteTip.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRemoteTip.put("remote_id", new TableInfo.Column("remote_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteTip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteTip = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteTip = new TableInfo("remote_tip", _columnsRemoteTip, _foreignKeysRemoteTip, _indicesRemoteTip);
        final TableInfo _existingRemoteTip = TableInfo.read(_db, "remote_tip");
        if (! _infoRemoteTip.equals(_existingRemoteTip)) {
          throw new IllegalStateException("Migration didn't properly handle remote_tip(com.fenbenix.kolinsmart.roomdb.entitys.RemoteTipEntity).\n"
                  + " Expected:\n" + _infoRemoteTip + "\n"
                  + " Found:\n" + _existingRemoteTip);
        }
      }
    }, "cc123965e1c6e3fbeb5289cb17d0574d", "1093c3b5097f406592cf5e9f61966e92");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only writes to these two tables notify observers, so the names must match the table names in
    // the DDL.
    return new InvalidationTracker(this, "diy_key","remote_tip");
  }

  @Override
  public void clearAllTables() {
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure in either leaves both tables unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `diy_key`");
      _db.execSQL("DELETE FROM `remote_tip`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction rolls back unless setTransactionSuccessful was reached. The checkpoint and
      // VACUUM come after it because SQLite refuses VACUUM inside a transaction.
      super.endTransaction();
      // The full WAL checkpoint copies logged pages into the main file, then VACUUM rebuilds it to
      // release the freed space. Both run even after a failed delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      _db.execSQL("VACUUM");
    }
  }

  @Override
  public DiyDao diyDao() {
    if (_diyDao != null) {
      return _diyDao;
    } else {
      // The second null check under the lock stops two racing threads from creating two
      // DiyDao_Impl instances.
      synchronized(this) {
        if(_diyDao == null) {
          _diyDao = new DiyDao_Impl(this);
        }
        return _diyDao;
      }
    }
  }

  @Override
  public RemoteTipDao remoteTipDao() {
    if (_remoteTipDao != null) {
      return _remoteTipDao;
    } else {
      // This locks on the same database object as diyDao, so the two getters serialize their first
      // creation against each other.
      synchronized(this) {
        if(_remoteTipDao == null) {
          _remoteTipDao = new RemoteTipDao_Impl(this);
        }
        return _remoteTipDao;
      }
    }
  }
}
