/*
 * Private helpers do the work: queryValue reads one cell, selectValue runs that read through
 * CoroutinesRoom off the caller's thread, executeUpdate runs one UPDATE or DELETE in a
 * transaction, and insertSetting writes a row through the INSERT OR IGNORE adapter. Suspend
 * methods of SettingsDao arrive here with an extra Continuation and return what
 * CoroutinesRoom.execute returns. getDefaultObjectId and insertDefaultObjectId instead block the
 * calling thread. The existAndInsert methods and dbInitSettings hand this object to
 * SettingsDao.DefaultImpls, whose bodies call back into the queries here.
 */
package sk.bralaren.ccsi.control.app.db.room;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * This class implements SettingsDao over the `settings` table. Every query reads or writes the
 * value of one named setting; the Kotlin default methods run as SettingsDao writes them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SettingsDao_Impl implements SettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SettingsEntity> __insertionAdapterOfSettingsEntity;

  public SettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Every insert of SettingsDao ignores a name that is already stored.
    this.__insertionAdapterOfSettingsEntity = new EntityInsertionAdapter<SettingsEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `settings` (`name`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingsEntity value) {
        // Indexes are 1-based in the column order of the query; both SettingsEntity fields are
        // non-null Strings.
        stmt.bindString(1, value.getName());
        stmt.bindString(2, value.getValue());
      }
    };
  }

  /**
   * Reads the first column of the first row, or null when no row or a NULL is found.
   */
  private <T> T queryValue(String sql, boolean asInteger) {
    // Values are written into the SQL itself, so the query takes no bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    // No cancellation signal is given to the cursor, so a started read runs to its end.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Since the value column is NOT NULL, in practice only a missing row leads here.
      if (!_cursor.moveToFirst() || _cursor.isNull(0)) {
        return null;
      }
      // With asInteger the text is converted by SQLite: a stored "42" comes back from getObjectId
      // as 42, while existObjectId returns the string "42".
      return (T) (asInteger ? Integer.valueOf(_cursor.getInt(0)) : _cursor.getString(0));
    } finally {
      // In finally, so the cursor closes and the pooled statement is returned even when the read
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // false runs the read outside a transaction; the Callable is what CoroutinesRoom executes for
  // the suspending caller.
  private <T> Object selectValue(String sql, boolean asInteger, Continuation<? super T> continuation) {
    return CoroutinesRoom.execute(__db, false, DBUtil.createCancellationSignal(),
        (Callable<T>) () -> queryValue(sql, asInteger), continuation);
  }

  /**
   * Runs an UPDATE or DELETE in a transaction; a non-null value is bound to its one parameter.
   */
  private Object executeUpdate(String sql, String value, Continuation<? super Unit> continuation) {
    // true marks the work as a transaction, so CoroutinesRoom runs it on Room's transaction
    // dispatcher.
    return CoroutinesRoom.execute(__db, true, () -> {
      final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
      // The DELETE has no parameter, so deleteUserId passes null and nothing is bound.
      if (value != null) {
        _stmt.bindString(1, value);
      }
      __db.beginTransaction();
      try {
        // The count of changed rows is dropped: updating a name not stored yet, such as
        // updateUserId before any userId row, changes nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        __db.endTransaction();
      }
    }, continuation);
  }

  // Returns the new rowid, or -1 when INSERT OR IGNORE skipped a name already stored.
  private long insertSetting(SettingsEntity setting) {
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfSettingsEntity.insertAndReturnId(setting);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Every suspend insert method shares this, so the row's name comes from the entity passed in,
  // not from which insert method was called.
  private Object insert(SettingsEntity setting, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, () -> insertSetting(setting), continuation);
  }

  @Override
  public Object existObjectId(final Continuation<? super String> continuation) {
    // existObjectId and getObjectId read the same row; this one returns it as text.
    return selectValue("SELECT value FROM settings WHERE name = 'objectId'", false, continuation);
  }

  @Override
  public Object updateObjectId(final String objectId, final Continuation<? super Unit> continuation) {
    // Only changes an objectId row that exists; insertObjectId is what creates it.
    return executeUpdate("UPDATE settings SET value = ? WHERE name = 'objectId'", objectId, continuation);
  }

  @Override
  public Object insertObjectId(final SettingsEntity setting, final Continuation<? super Long> continuation) {
    return insert(setting, continuation);
  }

  @Override
  public String getDefaultObjectId() {
    // Fails when called from inside a suspending Room transaction, since this read blocks the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    // Reads the row named default_object_id, not the objectId row the other methods use; the alias
    // leaves the single returned value unchanged.
    return queryValue("SELECT value as default_id_value FROM settings WHERE name = 'default_object_id'", false);
  }

  @Override
  public long insertDefaultObjectId(final SettingsEntity setting) {
    __db.assertNotSuspendingTransaction();
    // Blocks the calling thread until the insert has committed.
    return insertSetting(setting);
  }

  @Override
  public Object getObjectId(final Continuation<? super Integer> continuation) {
    return selectValue("SELECT value FROM settings WHERE name = 'objectId'", true, continuation);
  }

  @Override
  public Object existUserId(final Continuation<? super String> continuation) {
    // existUserId and getUserId run the same query and return the same text.
    return selectValue("SELECT value FROM settings WHERE name = 'userId'", false, continuation);
  }

  @Override
  public Object updateUserId(final String userId, final Continuation<? super Unit> continuation) {
    return executeUpdate("UPDATE settings SET value = ? WHERE name = 'userId'", userId, continuation);
  }

  @Override
  public Object insertUserId(final SettingsEntity setting, final Continuation<? super Long> continuation) {
    return insert(setting, continuation);
  }

  @Override
  public Object getUserId(final Continuation<? super String> continuation) {
    return selectValue("SELECT value FROM settings WHERE name = 'userId'", false, continuation);
  }

  @Override
  public Object existServerUrl(final Continuation<? super String> continuation) {
    // existServerUrl and getServerUrl run the same query and return the same text.
    return selectValue("SELECT value FROM settings WHERE name = 'serverUrl'", false, continuation);
  }

  @Override
  public Object updateServerUrl(final String serverUrl, final Continuation<? super Unit> continuation) {
    return executeUpdate("UPDATE settings SET value = ? WHERE name = 'serverUrl'", serverUrl, continuation);
  }

  @Override
  public Object insertServerUrl(final SettingsEntity setting, final Continuation<? super Long> continuation) {
    return insert(setting, continuation);
  }

  @Override
  public Object getServerUrl(final Continuation<? super String> continuation) {
    return selectValue("SELECT value FROM settings WHERE name = 'serverUrl'", false, continuation);
  }

  @Override
  public Object deleteUserId(final Continuation<? super Unit> continuation) {
    // Removes the row itself, so existUserId and getUserId return null until a userId is inserted
    // again.
    return executeUpdate("DELETE FROM settings WHERE name = 'userId'", null, continuation);
  }

  @Override
  public Object existControlPhotoEnabled(final Continuation<? super String> continuation) {
    // This read and getControlsPhotoEnabled use the same row, controlsPhotoEnabled, and return the
    // same text.
    return selectValue("SELECT value FROM settings WHERE name = 'controlsPhotoEnabled'", false, continuation);
  }

  @Override
  public Object insertControlsPhotoEnabled(final SettingsEntity setting, final Continuation<? super Long> continuation) {
    return insert(setting, continuation);
  }

  @Override
  public Object updateControlsPhotoEnabled(final String controlsPhotoEnabled, final Continuation<? super Unit> continuation) {
    return executeUpdate("UPDATE settings SET value = ? WHERE name = 'controlsPhotoEnabled'", controlsPhotoEnabled, continuation);
  }

  @Override
  public Object getControlsPhotoEnabled(final Continuation<? super String> continuation) {
    return selectValue("SELECT value FROM settings WHERE name = 'controlsPhotoEnabled'", false, continuation);
  }

  @Override
  public Object existControlNoteEnabled(final Continuation<? super String> continuation) {
    // This read and getControlsNoteEnabled use the same row, controlsNoteEnabled, and return the
    // same text.
    return selectValue("SELECT value FROM settings WHERE name = 'controlsNoteEnabled'", false, continuation);
  }

  @Override
  public Object insertControlsNoteEnabled(final SettingsEntity setting, final Continuation<? super Long> continuation) {
    return insert(setting, continuation);
  }

  @Override
  public Object updateControlsNoteEnabled(final String controlsNoteEnabled, final Continuation<? super Unit> continuation) {
    return executeUpdate("UPDATE settings SET value = ? WHERE name = 'controlsNoteEnabled'", controlsNoteEnabled, continuation);
  }

  @Override
  public Object getControlsNoteEnabled(final Continuation<? super String> continuation) {
    return selectValue("SELECT value FROM settings WHERE name = 'controlsNoteEnabled'", false, continuation);
  }

  @Override
  public Object existAndInsertObjectId(final int objectId, final Continuation<? super Integer> continuation) {
    // Runs the body declared in SettingsDao with this object as receiver, so its calls reach the
    // queries above.
    return SettingsDao.DefaultImpls.existAndInsertObjectId(this, objectId, continuation);
  }

  @Override
  public Object existAndInsertUserId(final String userId, final Continuation<? super String> continuation) {
    return SettingsDao.DefaultImpls.existAndInsertUserId(this, userId, continuation);
  }

  @Override
  public Object existAndInsertServerUrl(final String serverUrl, final Continuation<? super String> continuation) {
    return SettingsDao.DefaultImpls.existAndInsertServerUrl(this, serverUrl, continuation);
  }

  @Override
  public Object existAndInsertPhotoAndNoteEnabled(final boolean controlPhotoEnabled,
      final boolean controlNoteEnabled, final Continuation<? super Unit> continuation) {
    return SettingsDao.DefaultImpls.existAndInsertPhotoAndNoteEnabled(this, controlPhotoEnabled, controlNoteEnabled, continuation);
  }

  @Override
  public Object dbInitSettings(final int objectId, final String serverUrl,
      final boolean controlPhotoEnabled, final boolean controlNoteEnabled,
      final Continuation<? super Unit> continuation) {
    // ControlApplication.onCreate calls this inside runBlocking, so the start-up thread waits for
    // every read and insert the body makes here.
    return SettingsDao.DefaultImpls.dbInitSettings(this, objectId, serverUrl, controlPhotoEnabled, controlNoteEnabled, continuation);
  }
}
