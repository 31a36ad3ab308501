/*
 * Serves five Room statements from one class, picked by kind. Kinds 0 and 1 delete a
 * ModelFilesHolder or FileFolder row by uid, kinds 2 and 3 rewrite every column of those rows, and
 * any other kind deletes a convert_spec row by uuid. createQuery supplies the SQL and bind fills
 * its placeholders from the entity, so both switches must agree on kind and on placeholder order
 * for each case.
 */
package app.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.entity.ConvertSpec;
import com.jalnolin.docxviewer.documenteditor.Model.Converters;
import com.jalnolin.docxviewer.documenteditor.Model.FileFolder;
import com.jalnolin.docxviewer.documenteditor.Model.ModelFilesHolder;

public final class EntityDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;


    public EntityDeleteUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {

        // Placeholder indexes are 1-based and follow the column order in createQuery. The cast in
        // each case throws ClassCastException if the entity type does not match kind.
        switch (this.kind) {
            case 0:
                statement.bindLong(1, ((ModelFilesHolder) entity).uid);
                return;
            case 1:
                statement.bindLong(1, ((FileFolder) entity).uid);
                return;
            case 2:
                // The update binds uid twice. Position 1 sets the uid column and the last position
                // feeds the WHERE clause; both get the same value, so the row keeps its key.
                ModelFilesHolder modelFilesHolder = (ModelFilesHolder) entity;
                statement.bindLong(1, modelFilesHolder.uid);
                if (modelFilesHolder.getFileName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, modelFilesHolder.getFileName());
                }
                if (modelFilesHolder.getFileUri() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, modelFilesHolder.getFileUri());
                }
                statement.bindLong(4, modelFilesHolder.getDateModify());
                // The boolean is stored as 1 or 0 in its INTEGER column.
                statement.bindLong(5, modelFilesHolder.isSelected() ? 1L : 0L);
                if (modelFilesHolder.getPathThumb() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, modelFilesHolder.getPathThumb());
                }
                statement.bindLong(7, modelFilesHolder.uid);
                return;
            case 3:
                FileFolder fileFolder = (FileFolder) entity;
                statement.bindLong(1, fileFolder.uid);
                if (fileFolder.getFolderName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, fileFolder.getFolderName());
                }
                if (fileFolder.getPageSize() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, fileFolder.getPageSize());
                }
                // The itemPaths list is flattened to one string by Converters.fromArrayList, and a
                // null result is bound as SQL NULL.
                String fromArrayList = Converters.fromArrayList(fileFolder.getItemPaths());
                if (fromArrayList == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, fromArrayList);
                }
                statement.bindLong(5, fileFolder.getDateCreate());
                statement.bindLong(6, fileFolder.uid);
                return;
            default:
                // The default case binds only position 1, which matches the single uuid
                // placeholder of the convert_spec delete.
                ConvertSpec spec = (ConvertSpec) entity;
                if (spec.getUuid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, spec.getUuid());
                }
        }
    }



    @Override
    public final String createQuery() {
        String str;
        switch (this.kind) {
            case 0:
                str = "DELETE FROM `ModelFilesHolder` WHERE `uid` = ?";
                break;
            case 1:
                str = "DELETE FROM `FileFolder` WHERE `uid` = ?";
                break;
            case 2:
                // With UPDATE OR ABORT, a constraint conflict, such as a uid already held by
                // another row, aborts this statement.
                str =
                        "UPDATE OR ABORT `ModelFilesHolder` SET `uid` = ?,`fileName` = ?,`fileUri` = ?,`dateModify` = ?,`isSelected` = ?,`pathThumb` = ? WHERE `uid` = ?";
                break;
            case 3:
                str =
                        "UPDATE OR ABORT `FileFolder` SET `uid` = ?,`folderName` = ?,`pageSize` = ?,`itemPaths` = ?,`dateCreate` = ? WHERE `uid` = ?";
                break;
            default:
                str = "DELETE FROM `convert_spec` WHERE `uuid` = ?";
                break;
        }
        return str;
    }
}
