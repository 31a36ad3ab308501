/*
 * Turns one ConvertSpec into one INSERT OR ABORT into convert_spec, binding each field to the
 * numbered parameter at its position in the SQL column list. ConvertSpecDaoImpl.insert calls it
 * inside a transaction, and it borrows the dao's converters so enums are stored by constant name.
 */
package app.convert.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.ConvertDatabase_Impl;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.entity.ConvertSpec;

public final class ConvertSpecInsertAdapter extends EntityInsertionAdapter<ConvertSpec> {
  /**
   * Needed for the instance converters of ConvertType and ConvertStatus2; the State converter is
   * static.
   */
  public final ConvertSpecDaoImpl __dao;

  public ConvertSpecInsertAdapter(@NonNull final ConvertSpecDaoImpl __dao,
      @NonNull final ConvertDatabase_Impl database) {
    super(database);
    this.__dao = __dao;
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR ABORT makes a constraint conflict fail the statement with an exception instead of
    // replacing or skipping the row.
    return "INSERT OR ABORT INTO `convert_spec` (`convertTimeout`,`convertType`,`createAt`,`fileNameInput`,`fileNameOutPut`,`pathConverted`,`progress`,`state`,`status`,`uri`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final ConvertSpec entity) {
    // Parameter numbers follow the column list above, 1 for convertTimeout through 11 for uuid, so
    // reordering one side requires reordering the other.
    statement.bindLong(1, entity.getConvertTimeout());
    // Null enums and strings bind SQL NULL explicitly, so the converters are only reached with
    // non-null values.
    if (entity.getConvertType() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, __dao.__ConvertType_enumToString(entity.getConvertType()));
    }
    statement.bindLong(3, entity.getCreateAt());
    if (entity.getFileNameInput() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getFileNameInput());
    }
    if (entity.getFileNameOutPut() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getFileNameOutPut());
    }
    if (entity.getPathConverted() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getPathConverted());
    }
    statement.bindLong(7, entity.getProgress());
    if (entity.getState() == null) {
      statement.bindNull(8);
    } else {
      final String _tmp = ConvertSpecDaoImpl.__State_enumToString(entity.getState());
      statement.bindString(8, _tmp);
    }
    if (entity.getStatus() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, __dao.__ConvertStatus_enumToString(entity.getStatus()));
    }
    if (entity.getUri() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getUri());
    }
    if (entity.getUuid() == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, entity.getUuid());
    }
  }
}
