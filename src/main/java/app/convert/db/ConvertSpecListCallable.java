/*
 * Maps every row of the newest-first convert_spec query into a list of ConvertSpec objects for the
 * LiveData returned by ConvertSpecDaoImpl.getAllConvert. call() runs again each time the table is
 * invalidated, so the callable keeps the pooled query for its whole life and releases it in
 * finalize. The field mapping matches the single-row readers in ConvertSpecDaoImpl and uses that
 * class's static converters.
 */
package app.convert.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.entity.ConvertSpec;

import convert.task.ConvertType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConvertSpecListCallable implements Callable<List<ConvertSpec>> {
  /**
   * Provides the database that each run queries.
   */
  public final ConvertSpecDaoImpl dao;

  /**
   * Owned by this callable: getAllConvert does not release it after building the LiveData.
   */
  public final RoomSQLiteQuery statement;

  public ConvertSpecListCallable(ConvertSpecDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
    this.dao = dao;
    this.statement = roomSQLiteQuery;
  }

  @Override
  public void finalize() {
    // Release is tied to garbage collection because call() can run many times after getAllConvert
    // has returned.
    statement.release();
  }

  @Override
  public List<ConvertSpec> call() {
    final Cursor _cursor = DBUtil.query(dao.database, statement, false, null);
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
      // getCount sizes the list up front; an empty table gives an empty list, never null.
      final List<ConvertSpec> _result = new ArrayList<ConvertSpec>(_cursor.getCount());
      // moveToNext starts from before the first row, so each row, including the first, is visited
      // once in query order.
      while (_cursor.moveToNext()) {
        final ConvertSpec _item;
        final long _tmpConvertTimeout;
        _tmpConvertTimeout = _cursor.getLong(_cursorIndexOfConvertTimeout);
        final ConvertType _tmpConvertType;
        _tmpConvertType = ConvertSpecDaoImpl.__ConvertType_stringToEnum(_cursor.getString(_cursorIndexOfConvertType));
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
        // Constructor fields first, then setters for the rest, as in the dao's single-row readers.
        _item = new ConvertSpec(_tmpUri,_tmpConvertType,_tmpConvertTimeout,_tmpFileNameInput);
        _item.setCreateAt(_cursor.getLong(_cursorIndexOfCreateAt));
        final String _tmpFileNameOutPut;
        if (_cursor.isNull(_cursorIndexOfFileNameOutPut)) {
          _tmpFileNameOutPut = null;
        } else {
          _tmpFileNameOutPut = _cursor.getString(_cursorIndexOfFileNameOutPut);
        }
        _item.setFileNameOutPut(_tmpFileNameOutPut);
        final String _tmpPathConverted;
        if (_cursor.isNull(_cursorIndexOfPathConverted)) {
          _tmpPathConverted = null;
        } else {
          _tmpPathConverted = _cursor.getString(_cursorIndexOfPathConverted);
        }
        _item.setPathConverted(_tmpPathConverted);
        _item.setProgress(_cursor.getInt(_cursorIndexOfProgress));
        // An unrecognised state or status string throws, and this run yields no list.
        _item.setState(ConvertSpecDaoImpl.__State_stringToEnum(_cursor.getString(_cursorIndexOfState)));
        _item.setStatus(ConvertSpecDaoImpl.__ConvertStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus)));
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed; the statement stays open for the next run.
      _cursor.close();
    }
  }
}
