/*
 * Binds and supplies Room insert statements for two entities, chosen by kind. Kind 0 inserts a
 * ModelFilesHolder with six columns, and any other kind inserts a FileFolder with five. bind fills
 * the placeholders in the same column order as the SQL that createQuery returns for the same kind.
 */
package app.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.jalnolin.docxviewer.documenteditor.Model.Converters;
import com.jalnolin.docxviewer.documenteditor.Model.FileFolder;
import com.jalnolin.docxviewer.documenteditor.Model.ModelFilesHolder;

public final class EntityInsertAdapter extends EntityInsertionAdapter {

    public final int kind;

    public EntityInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final void bind(SupportSQLiteStatement preparedStatement, Object entity) {
        // Nullable string fields are bound as SQL NULL when they are null. The cast throws if the
        // entity does not match kind.
        switch (kind) {
            case 0:
                ModelFilesHolder modelFilesHolder = (ModelFilesHolder) entity;
                preparedStatement.bindLong(1, modelFilesHolder.uid);
                if (modelFilesHolder.getFileName() == null) {
                    preparedStatement.bindNull(2);
                } else {
                    preparedStatement.bindString(2, modelFilesHolder.getFileName());
                }
                if (modelFilesHolder.getFileUri() == null) {
                    preparedStatement.bindNull(3);
                } else {
                    preparedStatement.bindString(3, modelFilesHolder.getFileUri());
                }
                preparedStatement.bindLong(4, modelFilesHolder.getDateModify());
                preparedStatement.bindLong(5, modelFilesHolder.isSelected() ? 1L : 0L);
                if (modelFilesHolder.getPathThumb() == null) {
                    preparedStatement.bindNull(6);
                } else {
                    preparedStatement.bindString(6, modelFilesHolder.getPathThumb());
                }
                return;
            default:
                FileFolder fileFolder = (FileFolder) entity;
                preparedStatement.bindLong(1, fileFolder.uid);
                if (fileFolder.getFolderName() == null) {
                    preparedStatement.bindNull(2);
                } else {
                    preparedStatement.bindString(2, fileFolder.getFolderName());
                }
                if (fileFolder.getPageSize() == null) {
                    preparedStatement.bindNull(3);
                } else {
                    preparedStatement.bindString(3, fileFolder.getPageSize());
                }
                // The path list is turned into one string by Converters.fromArrayList before it is
                // bound at position 4, and a null result binds NULL.
                String arrayListToString = Converters.fromArrayList(fileFolder.getItemPaths());
                if (arrayListToString == null) {
                    preparedStatement.bindNull(4);
                } else {
                    preparedStatement.bindString(4, arrayListToString);
                }
                preparedStatement.bindLong(5, fileFolder.getDateCreate());
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // nullif(?, 0) turns a uid of 0 into NULL, so the AUTOINCREMENT key column assigns
                // a fresh id; any other uid is inserted as given. OR ABORT makes a clash with an
                // existing uid abort this insert.
                return "INSERT OR ABORT INTO `ModelFilesHolder` (`uid`,`fileName`,`fileUri`,`dateModify`,`isSelected`,`pathThumb`) VALUES (nullif(?, 0),?,?,?,?,?)";
            default:
                // OR REPLACE instead removes any FileFolder row holding the same uid before
                // inserting, so saving a folder with a known uid overwrites that row.
                return "INSERT OR REPLACE INTO `FileFolder` (`uid`,`folderName`,`pageSize`,`itemPaths`,`dateCreate`) VALUES (nullif(?, 0),?,?,?,?)";
        }
    }
}
