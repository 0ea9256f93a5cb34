/*
 * Stores and reads rows of the controls table through Room for ControlsDao callers that run in
 * Kotlin coroutines. Each write method passes a Callable to CoroutinesRoom.execute with the
 * transaction flag set, opens an explicit transaction, and returns Unit once it commits. Each read
 * method runs a fixed SELECT and turns every cursor row into a ControlEntity. The constructor
 * builds one insertion adapter and two reusable UPDATE statements, and every later call shares
 * them through the single RoomDatabase held here. Upload progress lives in the http_status_data
 * and http_status_photo text columns: the update methods write them, and the two filtered queries
 * pick out rows whose value is not SUCCESS.
 */
package sk.bralaren.ccsi.control.app.db.room;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements ControlsDao over one RoomDatabase. Its fields hold no per-call state; the only shared
 * objects are the adapter and the two statements built once in the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ControlsDao_Impl implements ControlsDao {
  // Database that every query, statement and transaction in this class runs against; it is final,
  // so it is set at construction and never replaced.
  private final RoomDatabase __db;

  // Writes ControlEntity values with the INSERT defined below, binding all 20 slots of each entity
  // before executing it.
  private final EntityInsertionAdapter<ControlEntity> __insertionAdapterOfControlEntity;

  // Reusable UPDATE that sets http_status_data on every row of one series_id; each use must be
  // bracketed by acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateControlsHttpStatusData;

  // Reusable UPDATE that sets http_status_photo only on rows matching both series_id and
  // series_photo_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateControlHttpStatusPhoto;

  // Only stores the database and creates the statement holders; the SQL text from each createQuery
  // is compiled when a statement is first acquired, not here.
  public ControlsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfControlEntity = new EntityInsertionAdapter<ControlEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind index used in bind below: series_id is 1 and id is
        // 20, so adding or moving a column means renumbering every bind call. INSERT OR ABORT
        // makes a constraint clash throw and undo this statement. The nullif on the last slot
        // turns an id of 0 into NULL, so an unsaved entity lets the table choose its key when id
        // is the integer primary key; a nonzero id is written as given.
        return "INSERT OR ABORT INTO `controls` (`series_id`,`series_photo_id`,`series_created`,`series_photo_created`,`object_id`,`user_number`,`trolley_number`,`control_key`,`control_value`,`problem`,`note`,`photo_count`,`photo_name`,`photo_uri`,`photo_path`,`photo_size`,`photo_dimension`,`http_status_data`,`http_status_photo`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ControlEntity value) {
        // Each index below must equal the column's position in the INSERT column list above; a
        // swapped index stores a value in the wrong column with no error.
        if (value.getSeriesId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSeriesId());
        }
        if (value.getSeriesPhotoId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSeriesPhotoId());
        }
        if (value.getSeriesCreated() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSeriesCreated());
        }
        if (value.getSeriesPhotoCreated() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSeriesPhotoCreated());
        }
        // The Integer fields are unboxed and widened to long for bindLong; an object id of 42 is
        // stored as the integer 42.
        if (value.getObjectId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getObjectId());
        }
        if (value.getUserNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUserNumber());
        }
        if (value.getTrolleyNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTrolleyNumber());
        }
        if (value.getControlKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getControlKey());
        }
        if (value.getControlValue() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getControlValue());
        }
        // problem is a nullable Boolean stored as an integer. true becomes 1, false becomes 0, and
        // null stays NULL rather than becoming false, so all three states survive a round trip
        // through the read methods.
        final Integer _tmp;
        if (value.getProblem() == null) {
          _tmp = null;
        } else {
          _tmp = value.getProblem() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
        if (value.getNote() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getNote());
        }
        // photo_count is an integer column, while photo_size and photo_dimension below are bound
        // as text.
        if (value.getPhotoCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPhotoCount());
        }
        if (value.getPhotoName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhotoName());
        }
        if (value.getPhotoUri() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPhotoUri());
        }
        if (value.getPhotoPath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPhotoPath());
        }
        if (value.getPhotoSize() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPhotoSize());
        }
        if (value.getPhotoDimension() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPhotoDimension());
        }
        if (value.getHttpStatusData() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHttpStatusData());
        }
        if (value.getHttpStatusPhoto() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getHttpStatusPhoto());
        }
        // id is bound without a null check. An id of 0 reaches nullif in the INSERT and becomes
        // NULL; any other value, such as 7, is inserted as 7.
        stmt.bindLong(20, value.getId());
      }
    };
    // Built once and shared; updateControlsHttpStatusData binds its two placeholders in the order
    // status, then series id.
    this.__preparedStmtOfUpdateControlsHttpStatusData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE controls SET http_status_data=? WHERE series_id=?";
        return _query;
      }
    };
    // Three placeholders in the order status, series_id, series_photo_id. Only rows matching both
    // ids change, so a photo status is recorded per photo within a series.
    this.__preparedStmtOfUpdateControlHttpStatusPhoto = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE controls SET http_status_photo=? WHERE series_id=? AND series_photo_id=?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. If any entity fails the OR ABORT check, the
  // exception skips setTransactionSuccessful, and endTransaction rolls back the rows already
  // inserted from this list, so the list is stored whole or not at all. An empty list commits
  // without writing anything. The Object return is what a Kotlin suspend function gives Java
  // callers: the result or a suspension marker.
  @Override
  public Object insertControls(final List<ControlEntity> entityList,
      final Continuation<? super Unit> continuation) {
    // The true flag marks the work as transactional, so CoroutinesRoom runs it on Room's
    // transaction dispatcher instead of the query one.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter acquires its shared INSERT, then binds and executes it once per entity in
          // list order before releasing it.
          __insertionAdapterOfControlEntity.insert(entityList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure; if setTransactionSuccessful did not run, the
          // transaction is rolled back instead of committed.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Sets http_status_data to httpStatus on every row of the given series, so all controls in one
  // series share one data upload status. A null seriesId binds NULL, and because series_id=NULL is
  // never true in SQL, no row changes. A null httpStatus sets the column to NULL.
  @Override
  public Object updateControlsHttpStatusData(final String httpStatus, final String seriesId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared statement when it is free, or a fresh one when another call
        // holds it. The release in finally gives it back so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateControlsHttpStatusData.acquire();
        int _argIndex = 1;
        if (httpStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, httpStatus);
        }
        _argIndex = 2;
        if (seriesId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, seriesId);
        }
        // Bindings are set before the transaction opens; only executeUpdateDelete runs inside it.
        __db.beginTransaction();
        try {
          // The count of affected rows is discarded, so updating a series that has no rows ends
          // normally with nothing changed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release sits after endTransaction inside finally, so the statement is returned even
          // when the update throws.
          __preparedStmtOfUpdateControlsHttpStatusData.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets http_status_photo on rows with this series_id and series_photo_id. With series A holding
  // photos p1 and p2, a call with A and p1 changes only p1's rows. A null for either id binds
  // NULL, which matches no row, so nothing changes.
  @Override
  public Object updateControlHttpStatusPhoto(final String httpStatus, final String seriesId,
      final String seriesPhotoId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateControlHttpStatusPhoto.acquire();
        int _argIndex = 1;
        if (httpStatus == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, httpStatus);
        }
        _argIndex = 2;
        if (seriesId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, seriesId);
        }
        _argIndex = 3;
        if (seriesPhotoId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, seriesPhotoId);
        }
        // Same transaction pattern as the data update: it commits only after executeUpdateDelete
        // returns and rolls back through endTransaction if that call throws.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateControlHttpStatusPhoto.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns every stored control, highest id first, in a new list; an empty table gives an empty
  // list. The transaction flag is false, so the work goes to Room's query dispatcher and no
  // explicit transaction is opened.
  @Override
  public Object getAllControls(final Continuation<? super List<ControlEntity>> continuation) {
    final String _sql = "SELECT * FROM controls ORDER BY id desc";
    // Zero bound arguments, because the SQL has no placeholders. The pooled query object is
    // released in the finally below, after the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ControlEntity>>() {
      @Override
      public List<ControlEntity> call() throws Exception {
        // The false argument means the cursor is not copied into memory first; rows are read
        // straight from it in the loop below, and it is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, because SELECT * gives no
          // fixed column order. A missing column makes getColumnIndexOrThrow throw before any row
          // is read.
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
          final int _cursorIndexOfSeriesPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_photo_id");
          final int _cursorIndexOfSeriesCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "series_created");
          final int _cursorIndexOfSeriesPhotoCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "series_photo_created");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "user_number");
          final int _cursorIndexOfTrolleyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trolley_number");
          final int _cursorIndexOfControlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "control_key");
          final int _cursorIndexOfControlValue = CursorUtil.getColumnIndexOrThrow(_cursor, "control_value");
          final int _cursorIndexOfProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "problem");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_count");
          final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_name");
          final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_uri");
          final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_path");
          final int _cursorIndexOfPhotoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_size");
          final int _cursorIndexOfPhotoDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_dimension");
          final int _cursorIndexOfHttpStatusData = CursorUtil.getColumnIndexOrThrow(_cursor, "http_status_data");
          final int _cursorIndexOfHttpStatusPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "http_status_photo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized to the cursor's row count so the list does not grow while it fills; a count of 0
          // still gives a usable empty list.
          final List<ControlEntity> _result = new ArrayList<ControlEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop body runs exactly once per row and
          // not at all for an empty result.
          while(_cursor.moveToNext()) {
            // Each nullable column is checked with isNull before reading, because getInt returns a
            // primitive and cannot express SQL NULL; without the check a missing number would read
            // as a real value.
            final String _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
            }
            final String _tmpSeriesPhotoId;
            if (_cursor.isNull(_cursorIndexOfSeriesPhotoId)) {
              _tmpSeriesPhotoId = null;
            } else {
              _tmpSeriesPhotoId = _cursor.getString(_cursorIndexOfSeriesPhotoId);
            }
            final String _tmpSeriesCreated;
            if (_cursor.isNull(_cursorIndexOfSeriesCreated)) {
              _tmpSeriesCreated = null;
            } else {
              _tmpSeriesCreated = _cursor.getString(_cursorIndexOfSeriesCreated);
            }
            final String _tmpSeriesPhotoCreated;
            if (_cursor.isNull(_cursorIndexOfSeriesPhotoCreated)) {
              _tmpSeriesPhotoCreated = null;
            } else {
              _tmpSeriesPhotoCreated = _cursor.getString(_cursorIndexOfSeriesPhotoCreated);
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpUserNumber;
            if (_cursor.isNull(_cursorIndexOfUserNumber)) {
              _tmpUserNumber = null;
            } else {
              _tmpUserNumber = _cursor.getInt(_cursorIndexOfUserNumber);
            }
            final Integer _tmpTrolleyNumber;
            if (_cursor.isNull(_cursorIndexOfTrolleyNumber)) {
              _tmpTrolleyNumber = null;
            } else {
              _tmpTrolleyNumber = _cursor.getInt(_cursorIndexOfTrolleyNumber);
            }
            final String _tmpControlKey;
            if (_cursor.isNull(_cursorIndexOfControlKey)) {
              _tmpControlKey = null;
            } else {
              _tmpControlKey = _cursor.getString(_cursorIndexOfControlKey);
            }
            final String _tmpControlValue;
            if (_cursor.isNull(_cursorIndexOfControlValue)) {
              _tmpControlValue = null;
            } else {
              _tmpControlValue = _cursor.getString(_cursorIndexOfControlValue);
            }
            // Reverses the encoding used by the insert: NULL stays null, 0 becomes false, and any
            // other integer becomes true, so a stored 2 also reads as true.
            final Boolean _tmpProblem;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfProblem)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfProblem);
            }
            if (_tmp == null) {
              _tmpProblem = null;
            } else {
              _tmpProblem = _tmp != 0;
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Integer _tmpPhotoCount;
            if (_cursor.isNull(_cursorIndexOfPhotoCount)) {
              _tmpPhotoCount = null;
            } else {
              _tmpPhotoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
            }
            final String _tmpPhotoName;
            if (_cursor.isNull(_cursorIndexOfPhotoName)) {
              _tmpPhotoName = null;
            } else {
              _tmpPhotoName = _cursor.getString(_cursorIndexOfPhotoName);
            }
            final String _tmpPhotoUri;
            if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
              _tmpPhotoUri = null;
            } else {
              _tmpPhotoUri = _cursor.getString(_cursorIndexOfPhotoUri);
            }
            final String _tmpPhotoPath;
            if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
              _tmpPhotoPath = null;
            } else {
              _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
            }
            final String _tmpPhotoSize;
            if (_cursor.isNull(_cursorIndexOfPhotoSize)) {
              _tmpPhotoSize = null;
            } else {
              _tmpPhotoSize = _cursor.getString(_cursorIndexOfPhotoSize);
            }
            final String _tmpPhotoDimension;
            if (_cursor.isNull(_cursorIndexOfPhotoDimension)) {
              _tmpPhotoDimension = null;
            } else {
              _tmpPhotoDimension = _cursor.getString(_cursorIndexOfPhotoDimension);
            }
            final String _tmpHttpStatusData;
            if (_cursor.isNull(_cursorIndexOfHttpStatusData)) {
              _tmpHttpStatusData = null;
            } else {
              _tmpHttpStatusData = _cursor.getString(_cursorIndexOfHttpStatusData);
            }
            final String _tmpHttpStatusPhoto;
            if (_cursor.isNull(_cursorIndexOfHttpStatusPhoto)) {
              _tmpHttpStatusPhoto = null;
            } else {
              _tmpHttpStatusPhoto = _cursor.getString(_cursorIndexOfHttpStatusPhoto);
            }
            // Argument order must match the 19 column values read above. id is not a constructor
            // argument, so it is set right after construction.
            final ControlEntity _item = new ControlEntity(_tmpSeriesId,_tmpSeriesPhotoId,_tmpSeriesCreated,_tmpSeriesPhotoCreated,_tmpObjectId,_tmpUserNumber,_tmpTrolleyNumber,_tmpControlKey,_tmpControlValue,_tmpProblem,_tmpNote,_tmpPhotoCount,_tmpPhotoName,_tmpPhotoUri,_tmpPhotoPath,_tmpPhotoSize,_tmpPhotoDimension,_tmpHttpStatusData,_tmpHttpStatusPhoto);
            // id is read with getLong and set on the entity, so each returned entity carries the
            // key its row is stored under.
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Both steps run even when a row fails to map: the cursor is closed and the query object
          // goes back to RoomSQLiteQuery's pool.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns controls whose data upload status is anything other than SUCCESS, highest id first,
  // mapped exactly as in getAllControls. Under SQL comparison rules, rows whose http_status_data
  // is NULL are not returned, because NULL != 'SUCCESS' is not true. A row holding any other text,
  // such as ERROR, is returned.
  @Override
  public Object getNotSynchronizedDataControls(
      final Continuation<? super List<ControlEntity>> continuation) {
    // The comparison uses SQLite's default case-sensitive matching, so only the exact text SUCCESS
    // written through updateControlsHttpStatusData removes a row from this list; success in lower
    // case would not.
    final String _sql = "SELECT * FROM controls WHERE http_status_data!='SUCCESS' ORDER BY id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ControlEntity>>() {
      @Override
      public List<ControlEntity> call() throws Exception {
        // Same read loop as getAllControls, so a change to the entity's columns must be made alike
        // in all three read methods.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
          final int _cursorIndexOfSeriesPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_photo_id");
          final int _cursorIndexOfSeriesCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "series_created");
          final int _cursorIndexOfSeriesPhotoCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "series_photo_created");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "user_number");
          final int _cursorIndexOfTrolleyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trolley_number");
          final int _cursorIndexOfControlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "control_key");
          final int _cursorIndexOfControlValue = CursorUtil.getColumnIndexOrThrow(_cursor, "control_value");
          final int _cursorIndexOfProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "problem");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_count");
          final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_name");
          final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_uri");
          final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_path");
          final int _cursorIndexOfPhotoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_size");
          final int _cursorIndexOfPhotoDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_dimension");
          final int _cursorIndexOfHttpStatusData = CursorUtil.getColumnIndexOrThrow(_cursor, "http_status_data");
          final int _cursorIndexOfHttpStatusPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "http_status_photo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // An empty result here means every row either has SUCCESS or a NULL data status.
          final List<ControlEntity> _result = new ArrayList<ControlEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
            }
            final String _tmpSeriesPhotoId;
            if (_cursor.isNull(_cursorIndexOfSeriesPhotoId)) {
              _tmpSeriesPhotoId = null;
            } else {
              _tmpSeriesPhotoId = _cursor.getString(_cursorIndexOfSeriesPhotoId);
            }
            final String _tmpSeriesCreated;
            if (_cursor.isNull(_cursorIndexOfSeriesCreated)) {
              _tmpSeriesCreated = null;
            } else {
              _tmpSeriesCreated = _cursor.getString(_cursorIndexOfSeriesCreated);
            }
            final String _tmpSeriesPhotoCreated;
            if (_cursor.isNull(_cursorIndexOfSeriesPhotoCreated)) {
              _tmpSeriesPhotoCreated = null;
            } else {
              _tmpSeriesPhotoCreated = _cursor.getString(_cursorIndexOfSeriesPhotoCreated);
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpUserNumber;
            if (_cursor.isNull(_cursorIndexOfUserNumber)) {
              _tmpUserNumber = null;
            } else {
              _tmpUserNumber = _cursor.getInt(_cursorIndexOfUserNumber);
            }
            final Integer _tmpTrolleyNumber;
            if (_cursor.isNull(_cursorIndexOfTrolleyNumber)) {
              _tmpTrolleyNumber = null;
            } else {
              _tmpTrolleyNumber = _cursor.getInt(_cursorIndexOfTrolleyNumber);
            }
            final String _tmpControlKey;
            if (_cursor.isNull(_cursorIndexOfControlKey)) {
              _tmpControlKey = null;
            } else {
              _tmpControlKey = _cursor.getString(_cursorIndexOfControlKey);
            }
            final String _tmpControlValue;
            if (_cursor.isNull(_cursorIndexOfControlValue)) {
              _tmpControlValue = null;
            } else {
              _tmpControlValue = _cursor.getString(_cursorIndexOfControlValue);
            }
            final Boolean _tmpProblem;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfProblem)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfProblem);
            }
            if (_tmp == null) {
              _tmpProblem = null;
            } else {
              // Same three-way decoding as in getAllControls: null, 0 as false, anything else as
              // true.
              _tmpProblem = _tmp != 0;
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Integer _tmpPhotoCount;
            if (_cursor.isNull(_cursorIndexOfPhotoCount)) {
              _tmpPhotoCount = null;
            } else {
              _tmpPhotoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
            }
            final String _tmpPhotoName;
            if (_cursor.isNull(_cursorIndexOfPhotoName)) {
              _tmpPhotoName = null;
            } else {
              _tmpPhotoName = _cursor.getString(_cursorIndexOfPhotoName);
            }
            final String _tmpPhotoUri;
            if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
              _tmpPhotoUri = null;
            } else {
              _tmpPhotoUri = _cursor.getString(_cursorIndexOfPhotoUri);
            }
            final String _tmpPhotoPath;
            if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
              _tmpPhotoPath = null;
            } else {
              _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
            }
            final String _tmpPhotoSize;
            if (_cursor.isNull(_cursorIndexOfPhotoSize)) {
              _tmpPhotoSize = null;
            } else {
              _tmpPhotoSize = _cursor.getString(_cursorIndexOfPhotoSize);
            }
            final String _tmpPhotoDimension;
            if (_cursor.isNull(_cursorIndexOfPhotoDimension)) {
              _tmpPhotoDimension = null;
            } else {
              _tmpPhotoDimension = _cursor.getString(_cursorIndexOfPhotoDimension);
            }
            final String _tmpHttpStatusData;
            if (_cursor.isNull(_cursorIndexOfHttpStatusData)) {
              _tmpHttpStatusData = null;
            } else {
              _tmpHttpStatusData = _cursor.getString(_cursorIndexOfHttpStatusData);
            }
            final String _tmpHttpStatusPhoto;
            if (_cursor.isNull(_cursorIndexOfHttpStatusPhoto)) {
              _tmpHttpStatusPhoto = null;
            } else {
              _tmpHttpStatusPhoto = _cursor.getString(_cursorIndexOfHttpStatusPhoto);
            }
            final ControlEntity _item = new ControlEntity(_tmpSeriesId,_tmpSeriesPhotoId,_tmpSeriesCreated,_tmpSeriesPhotoCreated,_tmpObjectId,_tmpUserNumber,_tmpTrolleyNumber,_tmpControlKey,_tmpControlValue,_tmpProblem,_tmpNote,_tmpPhotoCount,_tmpPhotoName,_tmpPhotoUri,_tmpPhotoPath,_tmpPhotoSize,_tmpPhotoDimension,_tmpHttpStatusData,_tmpHttpStatusPhoto);
            // The key is kept on each entity, so callers can tie a row that is not yet
            // synchronized back to the series_id used by the update methods.
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same as getNotSynchronizedDataControls but filtered on http_status_photo, the column written
  // by updateControlHttpStatusPhoto. A row can appear here while missing from the data list,
  // because the two statuses are set independently. Rows with a NULL photo status are excluded for
  // the same SQL reason.
  @Override
  public Object getNotSynchronizedPhotoControls(
      final Continuation<? super List<ControlEntity>> continuation) {
    // Case-sensitive comparison against the literal SUCCESS; the value written for each photo must
    // use exactly this spelling to drop a row from this list.
    final String _sql = "SELECT * FROM controls WHERE http_status_photo!='SUCCESS' ORDER BY id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ControlEntity>>() {
      @Override
      public List<ControlEntity> call() throws Exception {
        // Runs under the same cursor and pooled-query lifecycle as the other two read methods,
        // with cleanup in the finally below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
          final int _cursorIndexOfSeriesPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_photo_id");
          final int _cursorIndexOfSeriesCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "series_created");
          final int _cursorIndexOfSeriesPhotoCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "series_photo_created");
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
          final int _cursorIndexOfUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "user_number");
          final int _cursorIndexOfTrolleyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "trolley_number");
          final int _cursorIndexOfControlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "control_key");
          final int _cursorIndexOfControlValue = CursorUtil.getColumnIndexOrThrow(_cursor, "control_value");
          final int _cursorIndexOfProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "problem");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfPhotoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_count");
          final int _cursorIndexOfPhotoName = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_name");
          final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_uri");
          final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_path");
          final int _cursorIndexOfPhotoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_size");
          final int _cursorIndexOfPhotoDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_dimension");
          final int _cursorIndexOfHttpStatusData = CursorUtil.getColumnIndexOrThrow(_cursor, "http_status_data");
          final int _cursorIndexOfHttpStatusPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "http_status_photo");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Capacity comes from getCount, which walks the query result before the loop reads any
          // row.
          final List<ControlEntity> _result = new ArrayList<ControlEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
            }
            final String _tmpSeriesPhotoId;
            if (_cursor.isNull(_cursorIndexOfSeriesPhotoId)) {
              _tmpSeriesPhotoId = null;
            } else {
              _tmpSeriesPhotoId = _cursor.getString(_cursorIndexOfSeriesPhotoId);
            }
            final String _tmpSeriesCreated;
            if (_cursor.isNull(_cursorIndexOfSeriesCreated)) {
              _tmpSeriesCreated = null;
            } else {
              _tmpSeriesCreated = _cursor.getString(_cursorIndexOfSeriesCreated);
            }
            final String _tmpSeriesPhotoCreated;
            if (_cursor.isNull(_cursorIndexOfSeriesPhotoCreated)) {
              _tmpSeriesPhotoCreated = null;
            } else {
              _tmpSeriesPhotoCreated = _cursor.getString(_cursorIndexOfSeriesPhotoCreated);
            }
            final Integer _tmpObjectId;
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null;
            } else {
              _tmpObjectId = _cursor.getInt(_cursorIndexOfObjectId);
            }
            final Integer _tmpUserNumber;
            if (_cursor.isNull(_cursorIndexOfUserNumber)) {
              _tmpUserNumber = null;
            } else {
              _tmpUserNumber = _cursor.getInt(_cursorIndexOfUserNumber);
            }
            final Integer _tmpTrolleyNumber;
            if (_cursor.isNull(_cursorIndexOfTrolleyNumber)) {
              _tmpTrolleyNumber = null;
            } else {
              _tmpTrolleyNumber = _cursor.getInt(_cursorIndexOfTrolleyNumber);
            }
            final String _tmpControlKey;
            if (_cursor.isNull(_cursorIndexOfControlKey)) {
              _tmpControlKey = null;
            } else {
              _tmpControlKey = _cursor.getString(_cursorIndexOfControlKey);
            }
            final String _tmpControlValue;
            if (_cursor.isNull(_cursorIndexOfControlValue)) {
              _tmpControlValue = null;
            } else {
              _tmpControlValue = _cursor.getString(_cursorIndexOfControlValue);
            }
            final Boolean _tmpProblem;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfProblem)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfProblem);
            }
            if (_tmp == null) {
              _tmpProblem = null;
            } else {
              // A problem value of 1 becomes true and 0 becomes false; NULL stays null.
              _tmpProblem = _tmp != 0;
            }
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Integer _tmpPhotoCount;
            if (_cursor.isNull(_cursorIndexOfPhotoCount)) {
              _tmpPhotoCount = null;
            } else {
              _tmpPhotoCount = _cursor.getInt(_cursorIndexOfPhotoCount);
            }
            final String _tmpPhotoName;
            if (_cursor.isNull(_cursorIndexOfPhotoName)) {
              _tmpPhotoName = null;
            } else {
              _tmpPhotoName = _cursor.getString(_cursorIndexOfPhotoName);
            }
            final String _tmpPhotoUri;
            if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
              _tmpPhotoUri = null;
            } else {
              _tmpPhotoUri = _cursor.getString(_cursorIndexOfPhotoUri);
            }
            final String _tmpPhotoPath;
            if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
              _tmpPhotoPath = null;
            } else {
              _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
            }
            final String _tmpPhotoSize;
            if (_cursor.isNull(_cursorIndexOfPhotoSize)) {
              _tmpPhotoSize = null;
            } else {
              _tmpPhotoSize = _cursor.getString(_cursorIndexOfPhotoSize);
            }
            final String _tmpPhotoDimension;
            if (_cursor.isNull(_cursorIndexOfPhotoDimension)) {
              _tmpPhotoDimension = null;
            } else {
              _tmpPhotoDimension = _cursor.getString(_cursorIndexOfPhotoDimension);
            }
            final String _tmpHttpStatusData;
            if (_cursor.isNull(_cursorIndexOfHttpStatusData)) {
              _tmpHttpStatusData = null;
            } else {
              _tmpHttpStatusData = _cursor.getString(_cursorIndexOfHttpStatusData);
            }
            final String _tmpHttpStatusPhoto;
            if (_cursor.isNull(_cursorIndexOfHttpStatusPhoto)) {
              _tmpHttpStatusPhoto = null;
            } else {
              _tmpHttpStatusPhoto = _cursor.getString(_cursorIndexOfHttpStatusPhoto);
            }
            // Builds the entity from the 19 column values in constructor order and attaches id on
            // the next line, the same as in the other read methods.
            final ControlEntity _item = new ControlEntity(_tmpSeriesId,_tmpSeriesPhotoId,_tmpSeriesCreated,_tmpSeriesPhotoCreated,_tmpObjectId,_tmpUserNumber,_tmpTrolleyNumber,_tmpControlKey,_tmpControlValue,_tmpProblem,_tmpNote,_tmpPhotoCount,_tmpPhotoName,_tmpPhotoUri,_tmpPhotoPath,_tmpPhotoSize,_tmpPhotoDimension,_tmpHttpStatusData,_tmpHttpStatusPhoto);
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor before releasing the statement keeps the query object out of the
          // pool until its results are no longer being read.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Lists the type converter classes this implementation needs. The list is empty because every
  // column maps directly to String, Integer, Boolean or a long id, and the Boolean is handled by
  // the inline 1/0 conversion above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
