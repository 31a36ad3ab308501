package app.room;

import util.MigrationUtils;

import schema.ColumnSpec;
import schema.TableSpec;

import sqlite.SqlDatabase;

import sqliteframework.PlatformDatabase;

import androidx.room.n_2;
import androidx.room.p_2;
import androidx.room.r_2;
import androidx.room.s_2;

import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.ConvertDatabase_Impl;
import com.jalnolin.docxviewer.documenteditor.room.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Serves both Room databases: variant 0 for AppDatabase_Impl, any other value for
 * ConvertDatabase_Impl. Every method casts database by that variant, so the pair must match or a
 * ClassCastException follows.
 */
public final class SchemaCallback extends r_2 {
    public final int variant;
    public final p_2 database;


    public SchemaCallback(AppDatabase_Impl appDatabaseImpl) {
        super(2);
        variant =0;
        database = appDatabaseImpl;
    }
    public SchemaCallback(ConvertDatabase_Impl convertDatabaseImpl) {
        super(1);
        variant=1;

        database=convertDatabaseImpl;
    }
    @Override
    public final void createAllTables(SqlDatabase db) {
        switch (variant) {
            case 0:
                PlatformDatabase appDb = (PlatformDatabase) db;
                // IF NOT EXISTS makes repeated calls harmless. Column names, types and NOT NULL
                // flags here must stay identical to the specs in onValidateSchema, or validation
                // fails on the next open.
                appDb.execute("CREATE TABLE IF NOT EXISTS `ModelFilesHolder` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT, `fileUri` TEXT, `dateModify` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `pathThumb` TEXT)");
                appDb.execute("CREATE TABLE IF NOT EXISTS `FileFolder` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `folderName` TEXT, `pageSize` TEXT, `itemPaths` TEXT, `dateCreate` INTEGER NOT NULL)");
                appDb.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps a single identity row. The hash is
                // tied to the two table definitions above and must change with them.
                appDb.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ccb3252d5d2e955c59b507b236a1cebe')");
                return;
            default:
                PlatformDatabase convertDb = (PlatformDatabase) db;
                convertDb.execute("CREATE TABLE IF NOT EXISTS `convert_spec` (`convertTimeout` INTEGER NOT NULL, `convertType` TEXT, `createAt` INTEGER NOT NULL, `fileNameInput` TEXT, `fileNameOutPut` TEXT, `pathConverted` TEXT, `progress` INTEGER NOT NULL, `state` TEXT, `status` TEXT, `uri` TEXT, `uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))");
                convertDb.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Same identity row scheme as the app database, with a hash tied to the
                // convert_spec definition.
                convertDb.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '929317f366aca7b1647629bdc3b9ddc3')");
                return;
            }

    }

    @Override
    public final void dropAllTables(SqlDatabase db) {
        switch (variant) {
            case 0:
                PlatformDatabase appDb = (PlatformDatabase) db;
                // room_master_table is left in place; only the entity tables are dropped.
                appDb.execute("DROP TABLE IF EXISTS `ModelFilesHolder`");
                appDb.execute("DROP TABLE IF EXISTS `FileFolder`");
                AppDatabase_Impl appDatabase = (AppDatabase_Impl) database;
                // Destructive-migration callbacks run after the tables are gone, in list order,
                // each with the same db.
                if (AppDatabase_Impl.getDropCallbacks(appDatabase) != null) {
                    int size = AppDatabase_Impl.getDropCallbackList(appDatabase).size();
                    for (int i = 0; i < size; i++) {
                        ((n_2) AppDatabase_Impl.getDropCallbackItems(appDatabase).get(i)).onDestructiveMigration(db);
                    }
                }
                return;
            default:
                ((PlatformDatabase) db).execute("DROP TABLE IF EXISTS `convert_spec`");
                ConvertDatabase_Impl convertDatabase = (ConvertDatabase_Impl) database;
                if (ConvertDatabase_Impl.getDropCallbacks(convertDatabase) != null) {
                    int size = ConvertDatabase_Impl.getDropCallbackList(convertDatabase).size();
                    for (int i = 0; i < size; i++) {
                        ((n_2) ConvertDatabase_Impl.getDropCallbackItems(convertDatabase).get(i)).onDestructiveMigration(db);
                    }
                }
                return;
        }
    }

    @Override
    public final void onCreate(SqlDatabase db) {
        switch (variant) {
            case 0:
                AppDatabase_Impl appDatabase = (AppDatabase_Impl) this.database;
                // Tables already exist by now. This only notifies create callbacks and is skipped
                // when none are registered.
                if (AppDatabase_Impl.getCreateCallbacks(appDatabase) != null) {
                    int size = AppDatabase_Impl.getCreateCallbackList(appDatabase).size();
                    for (int i = 0; i < size; i++) {
                        ((n_2) AppDatabase_Impl.getCreateCallbackItems(appDatabase).get(i)).onCreate(db);
                    }
                }
                return;
            default:
                ConvertDatabase_Impl convertDatabase = (ConvertDatabase_Impl) this.database;
                if (ConvertDatabase_Impl.getCreateCallbacks(convertDatabase) != null) {
                    int size = ConvertDatabase_Impl.getCreateCallbackList(convertDatabase).size();
                    for (int i = 0; i < size; i++) {
                        ((n_2) ConvertDatabase_Impl.getCreateCallbackItems(convertDatabase).get(i)).onCreate(db);
                    }
                }
                return;
        }
    }

    @Override
    public final void onOpen(SqlDatabase db) {
        switch (variant) {
            case 0:
                PlatformDatabase appDb = (PlatformDatabase) db;
                AppDatabase_Impl appDatabase = (AppDatabase_Impl) this.database;
                // The database is stored and the invalidation tracker set up before any open
                // callback runs, so callbacks can rely on both.
                AppDatabase_Impl.setOpenedDatabase(appDatabase, appDb);
                appDatabase.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.getOpenCallbacks(appDatabase) != null) {
                    int size = AppDatabase_Impl.getOpenCallbackList(appDatabase).size();
                    for (int i = 0; i < size; i++) {
                        ((n_2) AppDatabase_Impl.getOpenCallbackItems(appDatabase).get(i)).onOpen(db);
                    }
                }
                return;
            default:
                PlatformDatabase convertDb = (PlatformDatabase) db;
                ConvertDatabase_Impl convertDatabase = (ConvertDatabase_Impl) this.database;
                ConvertDatabase_Impl.setOpenedDatabase(convertDatabase, convertDb);
                convertDatabase.internalInitInvalidationTracker(db);
                if (ConvertDatabase_Impl.getOpenCallbacks(convertDatabase) != null) {
                    int size = ConvertDatabase_Impl.getOpenCallbackList(convertDatabase).size();
                    for (int i = 0; i < size; i++) {
                        ((n_2) ConvertDatabase_Impl.getOpenCallbackItems(convertDatabase).get(i)).onOpen(db);
                    }
                }
                return;
        }
    }

    @Override
    public final void onPostMigrate(SqlDatabase db) {
        // No post-migration work for either database.
        switch (variant) {
            case 0:

                return;
            default:

                return;
        }
    }

    @Override
    public final void onPreMigrate(SqlDatabase db) {
        switch (variant) {
            case 0:
                // Both variants share the same pre-migration step.
                MigrationUtils.beforeMigrate(db);
                return;
            default:
                MigrationUtils.beforeMigrate(db);
                return;
        }
    }

    @Override
    public final s_2 onValidateSchema(SqlDatabase db) {
        switch (variant) {
            case 0:
                // Map capacity equals the column count. In each spec the first argument is 1 only
                // for the primary-key column, and the last is true only for NOT NULL columns,
                // matching the DDL.
                HashMap hashMap = new HashMap(6);
                hashMap.put("uid", new ColumnSpec(1, 1, "uid", "INTEGER", null, true));
                hashMap.put("fileName", new ColumnSpec(0, 1, "fileName", "TEXT", null, false));
                hashMap.put("fileUri", new ColumnSpec(0, 1, "fileUri", "TEXT", null, false));
                hashMap.put("dateModify", new ColumnSpec(0, 1, "dateModify", "INTEGER", null, true));
                hashMap.put("isSelected", new ColumnSpec(0, 1, "isSelected", "INTEGER", null, true));
                hashMap.put("pathThumb", new ColumnSpec(0, 1, "pathThumb", "TEXT", null, false));
                // Empty foreign-key and index sets. Adding either to the table needs matching
                // entries here.
                TableSpec holderExpected = new TableSpec("ModelFilesHolder", hashMap, new HashSet(0), new HashSet(0));
                TableSpec holderFound = TableSpec.read(db, "ModelFilesHolder");
                // Stops at the first mismatching table, so FileFolder is not checked when this one
                // fails. The message carries both the expected and the found shapes.
                if (!holderExpected.equals(holderFound)) {
                    return new s_2("ModelFilesHolder(com.jalnolin.docxviewer.documenteditor.Model.ModelFilesHolder).\n Expected:\n" + holderExpected + "\n Found:\n" + holderFound, false);
                }
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("uid", new ColumnSpec(1, 1, "uid", "INTEGER", null, true));
                hashMap2.put("folderName", new ColumnSpec(0, 1, "folderName", "TEXT", null, false));
                hashMap2.put("pageSize", new ColumnSpec(0, 1, "pageSize", "TEXT", null, false));
                hashMap2.put("itemPaths", new ColumnSpec(0, 1, "itemPaths", "TEXT", null, false));
                hashMap2.put("dateCreate", new ColumnSpec(0, 1, "dateCreate", "INTEGER", null, true));
                TableSpec folderExpected = new TableSpec("FileFolder", hashMap2, new HashSet(0), new HashSet(0));
                TableSpec folderFound = TableSpec.read(db, "FileFolder");
                if (folderExpected.equals(folderFound)) {
                    // Null message and true only when both tables match.
                    return new s_2(null, true);
                }
                return new s_2("FileFolder(com.jalnolin.docxviewer.documenteditor.Model.FileFolder).\n Expected:\n" + folderExpected + "\n Found:\n" + folderFound, false);

            default:
                HashMap columns = new HashMap(11);
                columns.put("convertTimeout", new ColumnSpec(0, 1, "convertTimeout", "INTEGER", null, true));
                columns.put("convertType", new ColumnSpec(0, 1, "convertType", "TEXT", null, false));
                columns.put("createAt", new ColumnSpec(0, 1, "createAt", "INTEGER", null, true));
                columns.put("fileNameInput", new ColumnSpec(0, 1, "fileNameInput", "TEXT", null, false));
                columns.put("fileNameOutPut", new ColumnSpec(0, 1, "fileNameOutPut", "TEXT", null, false));
                columns.put("pathConverted", new ColumnSpec(0, 1, "pathConverted", "TEXT", null, false));
                columns.put("progress", new ColumnSpec(0, 1, "progress", "INTEGER", null, true));
                columns.put("state", new ColumnSpec(0, 1, "state", "TEXT", null, false));
                columns.put("status", new ColumnSpec(0, 1, "status", "TEXT", null, false));
                columns.put("uri", new ColumnSpec(0, 1, "uri", "TEXT", null, false));
                // convert_spec is keyed by its TEXT uuid, so uuid is the only column with 1 as its
                // first argument.
                columns.put("uuid", new ColumnSpec(1, 1, "uuid", "TEXT", null, true));
                HashSet foreignKeys = new HashSet(0);
                HashSet indices = new HashSet(0);
                TableSpec specExpected = new TableSpec("convert_spec", columns, foreignKeys, indices);
                TableSpec specFound = TableSpec.read(db, "convert_spec");
                if (specExpected.equals(specFound)) {
                    return new s_2(null, true);
                }
                return new s_2("convert_spec(com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.entity.ConvertSpec).\n Expected:\n" + specExpected + "\n Found:\n" + specFound, false);
            }
    }
}
