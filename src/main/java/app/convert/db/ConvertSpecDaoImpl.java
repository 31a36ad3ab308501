/*
 * Reads and writes convert_spec rows through a Room database. Each write runs in its own
 * transaction: insert, update, and delete by entity or by uuid. Two lookups return at most one
 * mapped row, and getAllConvert returns a LiveData that re-queries whenever the table changes.
 * Insert and update adapters bind entity fields using this class's enum-to-string converters,
 * while the row readers here and in ConvertSpecListCallable use the static string-to-enum
 * converters. Enums are stored as their constant names, so both converter sets must stay in step
 * with each other and with the enum declarations.
 */
package app.convert.db;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.work.WorkInfo.State;

import android.database.Cursor;

import app.room.EntityDeleteUpdateAdapter;

import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.ConvertDatabase_Impl;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.dao.ConvertSpecDao;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.entity.ConvertSpec;

import convert.status.ConvertStatus2;
import convert.task.ConvertType;

import java.util.List;

public final class ConvertSpecDaoImpl implements ConvertSpecDao {
  /**
   * Shared with the adapters and with ConvertSpecListCallable, which reads it as dao.database to
   * run its query.
   */
  public final ConvertDatabase_Impl database;

  /**
   * Binds all eleven columns for an INSERT OR ABORT; the parameter order lives in
   * ConvertSpecInsertAdapter.
   */
  public final ConvertSpecInsertAdapter insertAdapter;

  public final EntityDeleteUpdateAdapter deleteAdapter;

  public final ConvertSpecUpdateAdapter updateAdapter;

  /**
   * One compiled DELETE-by-uuid statement reused across calls, so every acquire must be paired
   * with a release.
   */
  public final ConvertSpecDeleteQuery deleteByUuidQuery;

  public ConvertSpecDaoImpl(@NonNull final ConvertDatabase_Impl database) {
    this.database = database;
    this.insertAdapter = new ConvertSpecInsertAdapter(this, database);
    this.deleteAdapter = new EntityDeleteUpdateAdapter(database, 4);
    this.updateAdapter = new ConvertSpecUpdateAdapter(this, database);
    this.deleteByUuidQuery = new ConvertSpecDeleteQuery(database);
  }

  @Override
  public void insert(final ConvertSpec convertSpec) {
    // Rejects calls made from inside a suspending Room transaction before any work starts.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // If this throws, for example on an OR ABORT constraint conflict, setTransactionSuccessful
      // is skipped and endTransaction rolls the insert back.
      insertAdapter.insert(convertSpec);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final ConvertSpec convertSpec) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The entity goes to deleteAdapter; the same begin, mark and end pattern decides between
      // commit and rollback.
      deleteAdapter.handle(convertSpec);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(final ConvertSpec convertSpec) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Rows are matched by uuid, so an entity whose uuid is not stored, or is null, updates
      // nothing and the empty transaction still commits.
      updateAdapter.handle(convertSpec);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(final String uuid) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByUuidQuery.acquire();
    // SQL's = never matches NULL, so delete(null) binds NULL and removes no row.
    if (uuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, uuid);
    }
    // The statement is bound before the transaction opens, and the release in finally returns it
    // for reuse even when the delete throws.
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteByUuidQuery.release(_stmt);
    }
  }

  @Override
  @NonNull
  public LiveData<List<ConvertSpec>> getAllConvert() {
    // Newest first: rows with createAt 300, 100 and 200 come back as 300, 200, 100.
    final String _sql = "SELECT * FROM convert_spec ORDER BY createAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches convert_spec and reruns the callable whenever that table changes while
    // the LiveData is active; false means the query is not wrapped in a transaction. The callable
    // takes ownership of _statement, because every rerun needs it.
    return database.getInvalidationTracker().createLiveData(new String[] {"convert_spec"}, false, new ConvertSpecListCallable(this, _statement));
  }

  @Override
  public ConvertSpec findOldestByState(final State state) {
    // Returns the row with this state that has the smallest createAt. Returns null if no row has
    // the state.
    final String _sql = "SELECT * FROM convert_spec WHERE state = ? ORDER BY createAt ASC LIMIT 1";
    // State is bound by constant name, matching how the adapters write the state column; a null
    // state binds NULL, which matches nothing, so the method returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp = __State_enumToString(state);
      _statement.bindString(_argIndex, _tmp);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are looked up by name, so the table's column order does not matter, and a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfConvertTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "convertTimeout");
      final int _cursorIndexOfConvertType = CursorUtil.getColumnIndexOrThrow(_cursor, "convertType");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfFileNameInput = CursorUtil.getColumnIndexOrThrow(_cursor, "fileNameInput");
      final int _cursorIndexOfFileNameOutPut = CursorUtil.getColumnIndexOrThrow(_cursor, "fileNameOutPut");
      final int _cursorIndexOfPathConverted = CursorUtil.getColumnIndexOrThrow(_cursor, "pathConverted");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final ConvertSpec _result;
      // Only the first row is read; LIMIT 1 already narrows the result to the oldest.
      if (_cursor.moveToFirst()) {
        final long _tmpConvertTimeout;
        _tmpConvertTimeout = _cursor.getLong(_cursorIndexOfConvertTimeout);
        final ConvertType _tmpConvertType;
        // convertType is read without an isNull check, so a NULL column gives a null string that
        // the converter maps to null, while an unknown name throws.
        _tmpConvertType = __ConvertType_stringToEnum(_cursor.getString(_cursorIndexOfConvertType));
        final String _tmpFileNameInput;
        if (_cursor.isNull(_cursorIndexOfFileNameInput)) {
          _tmpFileNameInput = null;
        } else {
          _tmpFileNameInput = _cursor.getString(_cursorIndexOfFileNameInput);
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        // The constructor takes uri, type, timeout and input name; the remaining columns are
        // applied through setters afterwards.
        _result = new ConvertSpec(_tmpUri,_tmpConvertType,_tmpConvertTimeout,_tmpFileNameInput);
        _result.setCreateAt(_cursor.getLong(_cursorIndexOfCreateAt));
        final String _tmpFileNameOutPut;
        if (_cursor.isNull(_cursorIndexOfFileNameOutPut)) {
          _tmpFileNameOutPut = null;
        } else {
          _tmpFileNameOutPut = _cursor.getString(_cursorIndexOfFileNameOutPut);
        }
        _result.setFileNameOutPut(_tmpFileNameOutPut);
        final String _tmpPathConverted;
        if (_cursor.isNull(_cursorIndexOfPathConverted)) {
          _tmpPathConverted = null;
        } else {
          _tmpPathConverted = _cursor.getString(_cursorIndexOfPathConverted);
        }
        _result.setPathConverted(_tmpPathConverted);
        _result.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        // A state or status string outside the converter's cases throws IllegalArgumentException
        // and aborts the whole read.
        _result.setState(__State_stringToEnum(_cursor.getString(_cursorIndexOfState)));
        _result.setStatus(__ConvertStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus)));
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released on every path, including when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ConvertSpec findByUuid(final String uuid) {
    // A null uuid binds NULL and matches nothing, so the result is null. If several rows share a
    // uuid, only the first one the cursor yields is mapped.
    final String _sql = "SELECT * FROM convert_spec WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfConvertTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "convertTimeout");
      final int _cursorIndexOfConvertType = CursorUtil.getColumnIndexOrThrow(_cursor, "convertType");
      final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
      final int _cursorIndexOfFileNameInput = CursorUtil.getColumnIndexOrThrow(_cursor, "fileNameInput");
      final int _cursorIndexOfFileNameOutPut = CursorUtil.getColumnIndexOrThrow(_cursor, "fileNameOutPut");
      final int _cursorIndexOfPathConverted = CursorUtil.getColumnIndexOrThrow(_cursor, "pathConverted");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final ConvertSpec _result;
      // Same mapping as findOldestByState; both must change together with the table columns and
      // with ConvertSpecListCallable.
      if (_cursor.moveToFirst()) {
        final long _tmpConvertTimeout;
        _tmpConvertTimeout = _cursor.getLong(_cursorIndexOfConvertTimeout);
        final ConvertType _tmpConvertType;
        _tmpConvertType = __ConvertType_stringToEnum(_cursor.getString(_cursorIndexOfConvertType));
        final String _tmpFileNameInput;
        if (_cursor.isNull(_cursorIndexOfFileNameInput)) {
          _tmpFileNameInput = null;
        } else {
          _tmpFileNameInput = _cursor.getString(_cursorIndexOfFileNameInput);
        }
        final String _tmpUri;
        if (_cursor.isNull(_cursorIndexOfUri)) {
          _tmpUri = null;
        } else {
          _tmpUri = _cursor.getString(_cursorIndexOfUri);
        }
        _result = new ConvertSpec(_tmpUri,_tmpConvertType,_tmpConvertTimeout,_tmpFileNameInput);
        _result.setCreateAt(_cursor.getLong(_cursorIndexOfCreateAt));
        final String _tmpFileNameOutPut;
        if (_cursor.isNull(_cursorIndexOfFileNameOutPut)) {
          _tmpFileNameOutPut = null;
        } else {
          _tmpFileNameOutPut = _cursor.getString(_cursorIndexOfFileNameOutPut);
        }
        _result.setFileNameOutPut(_tmpFileNameOutPut);
        final String _tmpPathConverted;
        if (_cursor.isNull(_cursorIndexOfPathConverted)) {
          _tmpPathConverted = null;
        } else {
          _tmpPathConverted = _cursor.getString(_cursorIndexOfPathConverted);
        }
        _result.setPathConverted(_tmpPathConverted);
        _result.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        _result.setState(__State_stringToEnum(_cursor.getString(_cursorIndexOfState)));
        _result.setStatus(__ConvertStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus)));
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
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
   * Used by the insert and update adapters through their __dao field. Null passes through, and
   * each case returns the constant's name, so PDF_TO_DOC becomes "PDF_TO_DOC".
   */
  public String __ConvertType_enumToString(@Nullable final ConvertType _value) {
    // The null check comes first because switching on a null enum throws NullPointerException.
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case DOC_TO_PDF: return "DOC_TO_PDF";
      case XLS_TO_PDF: return "XLS_TO_PDF";
      case PPT_TO_PDF: return "PPT_TO_PDF";
      case PDF_TO_DOC: return "PDF_TO_DOC";
      case IMG_TO_DOC: return "IMG_TO_DOC";
      case IMG_TO_XLS: return "IMG_TO_XLS";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  /**
   * Static, so findOldestByState and the adapters can call it without a dao instance; its strings
   * are exactly the ones __State_stringToEnum accepts back.
   */
  public static String __State_enumToString(@Nullable final State _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case ENQUEUED: return "ENQUEUED";
      case RUNNING: return "RUNNING";
      case SUCCEEDED: return "SUCCEEDED";
      case FAILED: return "FAILED";
      case BLOCKED: return "BLOCKED";
      case CANCELLED: return "CANCELLED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  /**
   * The five names written here are the ones __ConvertStatus_stringToEnum reads back; a
   * ConvertStatus2 constant with no case here reaches the default and makes its write throw.
   */
  public String __ConvertStatus_enumToString(@Nullable final ConvertStatus2 _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case INIT: return "INIT";
      case CONVERTING: return "CONVERTING";
      case PROCESS: return "PROCESS";
      case UPLOADING: return "UPLOADING";
      case DOWNLOADING: return "DOWNLOADING";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }}
  }

  /**
   * Inverse of __ConvertType_enumToString. Matching is exact and case-sensitive, so "doc_to_pdf"
   * throws IllegalArgumentException.
   */
  public static ConvertType __ConvertType_stringToEnum(@Nullable final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "DOC_TO_PDF": return ConvertType.DOC_TO_PDF;
      case "XLS_TO_PDF": return ConvertType.XLS_TO_PDF;
      case "PPT_TO_PDF": return ConvertType.PPT_TO_PDF;
      case "PDF_TO_DOC": return ConvertType.PDF_TO_DOC;
      case "IMG_TO_DOC": return ConvertType.IMG_TO_DOC;
      case "IMG_TO_XLS": return ConvertType.IMG_TO_XLS;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  /**
   * Reads back the names written by __State_enumToString; a null column value stays null.
   */
  public static State __State_stringToEnum(@Nullable final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "ENQUEUED": return State.ENQUEUED;
      case "RUNNING": return State.RUNNING;
      case "SUCCEEDED": return State.SUCCEEDED;
      case "FAILED": return State.FAILED;
      case "BLOCKED": return State.BLOCKED;
      case "CANCELLED": return State.CANCELLED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }

  /**
   * A stored status outside these five names makes every query that reads that row throw.
   */
  public static ConvertStatus2 __ConvertStatus_stringToEnum(@Nullable final String _value) {
    if (_value == null) {
      return null;
    } else {switch (_value) {
      case "INIT": return ConvertStatus2.INIT;
      case "CONVERTING": return ConvertStatus2.CONVERTING;
      case "PROCESS": return ConvertStatus2.PROCESS;
      case "UPLOADING": return ConvertStatus2.UPLOADING;
      case "DOWNLOADING": return ConvertStatus2.DOWNLOADING;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }}
  }
}
