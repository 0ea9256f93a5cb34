/*
 * Opens the database through RoomOpenHelper at schema version 1; its delegate creates both tables,
 * stores the identity string in Room's master table and forwards create, open and
 * destructive-migration events to the registered callbacks. The invalidation tracker watches
 * controls and settings, clearAllTables empties both in one transaction, and each DAO is built on
 * first request and reused after that.
 */
package sk.bralaren.ccsi.control.app.db.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Room's implementation of ControlDatabase, found by name when the database is built. It creates
 * the controls and settings tables that ControlsDao_Impl and SettingsDao_Impl query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ControlDatabase_Impl extends ControlDatabase {
  // Written into the master table when the tables are created and compared by RoomOpenHelper when
  // the file is opened.
  private static final String IDENTITY_HASH = "ccsi-control-1";

  private volatile ControlsDao _controlsDao;

  private volatile SettingsDao _settingsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column but id accepts NULL; AUTOINCREMENT keeps SQLite from reusing the id of a
        // deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `controls` (`series_id` TEXT, `series_photo_id` TEXT, `series_created` TEXT, `series_photo_created` TEXT, `object_id` INTEGER, `user_number` INTEGER, `trolley_number` INTEGER, `control_key` TEXT, `control_value` TEXT, `problem` INTEGER, `note` TEXT, `photo_count` INTEGER, `photo_name` TEXT, `photo_uri` TEXT, `photo_path` TEXT, `photo_size` TEXT, `photo_dimension` TEXT, `http_status_data` TEXT, `http_status_photo` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // name is the primary key, so a second row with the same name is refused;
        // SettingsDao_Impl's INSERT OR IGNORE turns that into a skipped insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `settings` (`name` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both tables go before the callbacks are told, so a destructive migration leaves them to
        // be created again empty.
        _db.execSQL("DROP TABLE IF EXISTS `controls`");
        _db.execSQL("DROP TABLE IF EXISTS `settings`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker set up on it before any
        // callback sees it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }
    }, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No views are mapped; the two names are the tables whose changes the tracker reports.
    return new InvalidationTracker(this, new HashMap<String, String>(0),
        new HashMap<String, Set<String>>(0), "controls", "settings");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction; if either throws, endTransaction runs without
      // setTransactionSuccessful and neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `controls`");
      _db.execSQL("DELETE FROM `settings`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public ControlsDao controlsDao() {
    // The volatile read skips locking once the DAO exists; the synchronized block makes two racing
    // threads build only one instance.
    if (_controlsDao != null) {
      return _controlsDao;
    }
    synchronized (this) {
      if (_controlsDao == null) {
        _controlsDao = new ControlsDao_Impl(this);
      }
      return _controlsDao;
    }
  }

  @Override
  public SettingsDao settingsDao() {
    // Same lazy, single-instance creation as controlsDao.
    if (_settingsDao != null) {
      return _settingsDao;
    }
    synchronized (this) {
      if (_settingsDao == null) {
        _settingsDao = new SettingsDao_Impl(this);
      }
      return _settingsDao;
    }
  }
}
