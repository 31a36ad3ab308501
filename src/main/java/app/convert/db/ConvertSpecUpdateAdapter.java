/*
 * Writes every column of a ConvertSpec back to the convert_spec row whose uuid equals the entity's
 * uuid. ConvertSpecDaoImpl.update calls it inside a transaction. Parameters 1 to 11 carry the new
 * values in column order, and parameter 12 carries the uuid used for matching.
 */
package app.convert.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.ConvertDatabase_Impl;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.entity.ConvertSpec;

public final class ConvertSpecUpdateAdapter extends EntityDeletionOrUpdateAdapter<ConvertSpec> {
  public final ConvertSpecDaoImpl __dao;

  public ConvertSpecUpdateAdapter(@NonNull final ConvertSpecDaoImpl __dao,
      @NonNull final ConvertDatabase_Impl database) {
    super(database);
    this.__dao = __dao;
  }

  @Override
  @NonNull
  public String createQuery() {
    // OR ABORT fails the statement on a constraint conflict. Because uuid is set to the same value
    // it is matched against, this update never changes a row's uuid.
    return "UPDATE OR ABORT `convert_spec` SET `convertTimeout` = ?,`convertType` = ?,`createAt` = ?,`fileNameInput` = ?,`fileNameOutPut` = ?,`pathConverted` = ?,`progress` = ?,`state` = ?,`status` = ?,`uri` = ?,`uuid` = ? WHERE `uuid` = ?";
  }

  @Override
  public void bind(@NonNull final SupportSQLiteStatement statement,
      @NonNull final ConvertSpec entity) {
    // Binding mirrors ConvertSpecInsertAdapter, so a field added there must be added here too,
    // keeping parameter numbers in line with the SET list.
    statement.bindLong(1, entity.getConvertTimeout());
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
    // key for the WHERE clause
    if (entity.getUuid() == null) {
      // A null uuid binds NULL, which = never matches, so no row is updated.
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getUuid());
    }
  }
}
