/*
 * Gives Room's open helper the schema steps for two databases from one class, chosen by variant.
 * Variant 0 serves AppDatabase_Impl with the ModelFilesHolder and FileFolder tables, and variant 1
 * serves ConvertDatabase_Impl with the convert_spec table. For its variant, each method creates or
 * drops the tables, runs the database's registered create, open or destructive-migration
 * callbacks, or checks the live table layout against one built in code. Each branch casts the
 * stored database back to the matching implementation class, so variant and database must stay
 * paired as the two constructors set them.
 */
package app.room;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.ConvertDatabase_Impl;
import com.jalnolin.docxviewer.documenteditor.room.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class SchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * Only the constructors set this, to 0 or 1. Every switch sends any value other than 0 to the
     * convert branch.
     */
    public final int variant;
    /**
     * Held as a RoomDatabase and cast to AppDatabase_Impl or ConvertDatabase_Impl by variant. A
     * mismatched pair would throw ClassCastException in drop, create and open.
     */
    public final RoomDatabase database;


    /**
     * The 2 passed to the superclass is this schema's version number.
     */
    public SchemaCallback(AppDatabase_Impl appDatabaseImpl) {
        super(2);
        variant =0;
        database = appDatabaseImpl;
    }
    /**
     * The convert schema passes version 1.
     */
    public SchemaCallback(ConvertDatabase_Impl convertDatabaseImpl) {
        super(1);
        variant=1;

        database=convertDatabaseImpl;
    }
    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves existing tables and data alone on a repeated call. INSERT OR
        // REPLACE with the fixed id 42 keeps a single row in room_master_table, overwritten with
        // this schema's identity hash.
        switch (variant) {
            case 0:
                SupportSQLiteDatabase appDb = (SupportSQLiteDatabase) db;
                // AUTOINCREMENT on uid is what lets the insert adapter's nullif(?, 0) produce new
                // keys for a uid of 0.
                appDb.execSQL("CREATE TABLE IF NOT EXISTS `ModelFilesHolder` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT, `fileUri` TEXT, `dateModify` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `pathThumb` TEXT)");
                appDb.execSQL("CREATE TABLE IF NOT EXISTS `FileFolder` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderName` TEXT, `pageSize` TEXT, `itemPaths` TEXT, `dateCreate` INTEGER NOT NULL)");
                appDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                appDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ccb3252d5d2e955c59b507b236a1cebe')");
                return;
            default:
                SupportSQLiteDatabase convertDb = (SupportSQLiteDatabase) db;
                // convert_spec has no numeric key; its TEXT uuid is the NOT NULL primary key,
                // which is why the convert delete binds only uuid.
                convertDb.execSQL("CREATE TABLE IF NOT EXISTS `convert_spec` (`convertTimeout` INTEGER NOT NULL, `convertType` TEXT, `createAt` INTEGER NOT NULL, `fileNameInput` TEXT, `fileNameOutPut` TEXT, `pathConverted` TEXT, `progress` INTEGER NOT NULL, `state` TEXT, `status` TEXT, `uri` TEXT, `uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
                convertDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                convertDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '929317f366aca7b1647629bdc3b9ddc3')");
                return;
            }

    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // The tables are dropped first, and only then are the destructive-migration callbacks
        // told, so each callback sees the database without these tables.
        switch (variant) {
            case 0:
                SupportSQLiteDatabase appDb = (SupportSQLiteDatabase) db;
                appDb.execSQL("DROP TABLE IF EXISTS `ModelFilesHolder`");
                appDb.execSQL("DROP TABLE IF EXISTS `FileFolder`");
                AppDatabase_Impl appDatabase = (AppDatabase_Impl) database;
                if (AppDatabase_Impl.getDropCallbacks(appDatabase) != null) {
                    // The null check skips notification when no callback list exists, and the size
                    // is read once before the loop.
                    int size = AppDatabase_Impl.getDropCallbackList(appDatabase).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.getDropCallbackItems(appDatabase).get(i)).onDestructiveMigration(db);
                    }
                }
                return;
            default:
                ((SupportSQLiteDatabase) db).execSQL("DROP TABLE IF EXISTS `convert_spec`");
                // The convert database follows the same order: drop convert_spec, then notify the
                // callbacks.
                ConvertDatabase_Impl convertDatabase = (ConvertDatabase_Impl) database;
                if (ConvertDatabase_Impl.getDropCallbacks(convertDatabase) != null) {
                    int size = ConvertDatabase_Impl.getDropCallbackList(convertDatabase).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ConvertDatabase_Impl.getDropCallbackItems(convertDatabase).get(i)).onDestructiveMigration(db);
                    }
                }
                return;
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        // Only runs the registered onCreate callbacks, in list order, passing the same db handle;
        // no SQL runs here.
        switch (variant) {
            case 0:
                AppDatabase_Impl appDatabase = (AppDatabase_Impl) this.database;
                if (AppDatabase_Impl.getCreateCallbacks(appDatabase) != null) {
                    int size = AppDatabase_Impl.getCreateCallbackList(appDatabase).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.getCreateCallbackItems(appDatabase).get(i)).onCreate(db);
                    }
                }
                return;
            default:
                ConvertDatabase_Impl convertDatabase = (ConvertDatabase_Impl) this.database;
                if (ConvertDatabase_Impl.getCreateCallbacks(convertDatabase) != null) {
                    int size = ConvertDatabase_Impl.getCreateCallbackList(convertDatabase).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ConvertDatabase_Impl.getCreateCallbackItems(convertDatabase).get(i)).onCreate(db);
                    }
                }
                return;
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // The opened handle is recorded on the database and its invalidation tracker is set up
        // before any open callback runs, so the handle is in place by the time the callbacks
        // receive it.
        switch (variant) {
            case 0:
                SupportSQLiteDatabase appDb = (SupportSQLiteDatabase) db;
                AppDatabase_Impl appDatabase = (AppDatabase_Impl) this.database;
                AppDatabase_Impl.setOpenedDatabase(appDatabase, appDb);
                appDatabase.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.getOpenCallbacks(appDatabase) != null) {
                    int size = AppDatabase_Impl.getOpenCallbackList(appDatabase).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.getOpenCallbackItems(appDatabase).get(i)).onOpen(db);
                    }
                }
                return;
            default:
                // The convert database uses the same sequence: record the handle, start the
                // invalidation tracker, then run the open callbacks.
                SupportSQLiteDatabase convertDb = (SupportSQLiteDatabase) db;
                ConvertDatabase_Impl convertDatabase = (ConvertDatabase_Impl) this.database;
                ConvertDatabase_Impl.setOpenedDatabase(convertDatabase, convertDb);
                convertDatabase.internalInitInvalidationTracker(db);
                if (ConvertDatabase_Impl.getOpenCallbacks(convertDatabase) != null) {
                    int size = ConvertDatabase_Impl.getOpenCallbackList(convertDatabase).size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) ConvertDatabase_Impl.getOpenCallbackItems(convertDatabase).get(i)).onOpen(db);
                    }
                }
                return;
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase db) {
        // Both variants do nothing after a migration.
        switch (variant) {
            case 0:

                return;
            default:

                return;
        }
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        // Both variants clear FTS sync triggers through DBUtil before migrating, whatever their
        // tables are.
        switch (variant) {
            case 0:
                DBUtil.dropFtsSyncTriggers(db);
                return;
            default:
                DBUtil.dropFtsSyncTriggers(db);
                return;
        }
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each branch builds the expected TableInfo in code and compares it with TableInfo.read on
        // the live db. On a mismatch, the result carries false and a message naming the table, the
        // entity class and both layouts.
        switch (variant) {
            case 0:
                // Map capacity equals the column count. In each column the primary-key position is
                // 1 only for the primary-key column, and notNull is true only for NOT NULL columns,
                // matching the DDL.
                HashMap hashMap = new HashMap(6);
                hashMap.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                hashMap.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, 1));
                hashMap.put("fileUri", new TableInfo.Column("fileUri", "TEXT", false, 0, null, 1));
                hashMap.put("dateModify", new TableInfo.Column("dateModify", "INTEGER", true, 0, null, 1));
                hashMap.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                hashMap.put("pathThumb", new TableInfo.Column("pathThumb", "TEXT", false, 0, null, 1));
                // The empty foreign-key and index sets mirror DDL that declares neither.
                TableInfo holderExpected = new TableInfo("ModelFilesHolder", hashMap, new HashSet(0), new HashSet(0));
                TableInfo holderFound = TableInfo.read(db, "ModelFilesHolder");
                // A ModelFilesHolder mismatch returns at once. FileFolder is checked only when the
                // first table passes, and the message names only the first bad table.
                if (!holderExpected.equals(holderFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "ModelFilesHolder(com.jalnolin.docxviewer.documenteditor.Model.ModelFilesHolder).\n Expected:\n" + holderExpected + "\n Found:\n" + holderFound);
                }
                HashMap hashMap2 = new HashMap(5);
                // FileFolder's expected map mirrors its DDL: uid is the key column, and dateCreate
                // is the only other NOT NULL column.
                hashMap2.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                hashMap2.put("folderName", new TableInfo.Column("folderName", "TEXT", false, 0, null, 1));
                hashMap2.put("pageSize", new TableInfo.Column("pageSize", "TEXT", false, 0, null, 1));
                hashMap2.put("itemPaths", new TableInfo.Column("itemPaths", "TEXT", false, 0, null, 1));
                hashMap2.put("dateCreate", new TableInfo.Column("dateCreate", "INTEGER", true, 0, null, 1));
                TableInfo folderExpected = new TableInfo("FileFolder", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo folderFound = TableInfo.read(db, "FileFolder");
                // Success is returned only after both tables match.
                if (folderExpected.equals(folderFound)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "FileFolder(com.jalnolin.docxviewer.documenteditor.Model.FileFolder).\n Expected:\n" + folderExpected + "\n Found:\n" + folderFound);

            default:
                // The eleven columns match the convert_spec DDL, with notNull true only for
                // convertTimeout, createAt, progress and uuid.
                HashMap columns = new HashMap(11);
                columns.put("convertTimeout", new TableInfo.Column("convertTimeout", "INTEGER", true, 0, null, 1));
                columns.put("convertType", new TableInfo.Column("convertType", "TEXT", false, 0, null, 1));
                columns.put("createAt", new TableInfo.Column("createAt", "INTEGER", true, 0, null, 1));
                columns.put("fileNameInput", new TableInfo.Column("fileNameInput", "TEXT", false, 0, null, 1));
                columns.put("fileNameOutPut", new TableInfo.Column("fileNameOutPut", "TEXT", false, 0, null, 1));
                columns.put("pathConverted", new TableInfo.Column("pathConverted", "TEXT", false, 0, null, 1));
                columns.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
                columns.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
                columns.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
                columns.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, 1));
                // convert_spec is keyed by its TEXT uuid, so uuid is the only column with primary-key
                // position 1.
                columns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, 1));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableInfo specExpected = new TableInfo("convert_spec", columns, foreignKeys, indices);
                TableInfo specFound = TableInfo.read(db, "convert_spec");
                // As in the app branch, a mismatch result names convert_spec and the ConvertSpec
                // class, then lists the expected and found layouts.
                if (specExpected.equals(specFound)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "convert_spec(com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.entity.ConvertSpec).\n Expected:\n" + specExpected + "\n Found:\n" + specFound);
            }
    }
}
