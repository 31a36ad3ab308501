/*
 * Provides Room's concrete database for folders and held files. createOpenHelper wraps
 * SchemaCallback in a RoomOpenHelper built by the configured factory. The invalidation tracker
 * watches the ModelFilesHolder and FileFolder tables, and one lazily built FolderDao serves every
 * caller. clearAllTables empties both tables in a single transaction. The companion accessors and
 * the public internalInitInvalidationTracker let SchemaCallback reach RoomDatabase's protected
 * state.
 */
package com.jalnolin.docxviewer.documenteditor.room

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper


import app.room.FolderDao
import app.room.SchemaCallback

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper

import java.util.Arrays
import java.util.Collections

class AppDatabase_Impl : AppDatabase() {

    /**
     * Created on first use and then shared by every fileFolderDao() call.
     */
    private val folderDaoImpl by lazy { FolderDao(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // SchemaCallback is the delegate RoomOpenHelper calls when the database is created, opened
        // or migrated; the two hash strings are passed through unchanged.
        val _openCallback = RoomOpenHelper(
            config, SchemaCallback(this),
            "ccb3252d5d2e955c59b507b236a1cebe",
            "630a5cd7dc40eb74b1ebcce097a8dcef",
        )
        // The file stays in the normal database directory, with its name taken from the
        // configuration; a null name would give an in-memory database.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .noBackupDirectory(false)
            .build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * No shadow tables or view links, so observers are notified only for writes to the two listed
     * tables.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this, mutableMapOf(), mutableMapOf(),
        "ModelFilesHolder", "FileFolder"
    )

    override fun fileFolderDao(): FolderDao = folderDaoImpl


    /**
     * FolderDao is registered with no type converters.
     */
    override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> = mutableMapOf<Class<*>, MutableList<Class<*>>>(
        FolderDao::class.java to Collections.emptyList<Class<*>>()
    )

    /**
     * No auto-migrations and no specs, so schema changes depend entirely on migrations supplied
     * elsewhere through the configuration.
     */
    override fun getAutoMigrations(autoMigrationSpecs: MutableMap<Class<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> =
        Arrays.asList<Migration>()

    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()


    override fun clearAllTables() {
        // Throws on the main thread unless main-thread queries are allowed in the configuration.
        assertNotMainThread()
        val _db = openHelper.writableDatabase
        try {
            // Both deletes share one transaction, so a failure in the second rolls back the first
            // and neither table ends up half-cleared.
            beginTransaction()
            _db.execSQL("DELETE FROM `ModelFilesHolder`")
            _db.execSQL("DELETE FROM `FileFolder`")
            setTransactionSuccessful()
        } finally {
            // Always ends the transaction, then checkpoints the WAL into the main file; VACUUM is
            // skipped while an outer transaction is still open, because SQLite refuses to vacuum
            // inside one.
            endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    // The schema delegate runs outside this class, so the tracker setup is made reachable here.
    public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) =
        super.internalInitInvalidationTracker(db)

    companion object {
        // RoomDatabase keeps its callbacks and opened database in protected fields; the schema
        // delegate reaches them through these.
        @JvmStatic fun getCreateCallbacks(db: AppDatabase_Impl): List<Callback>? = db.mCallbacks
        // The non-null variants throw NullPointerException when mCallbacks is null; the nullable
        // ones return null.
        @JvmStatic fun getCreateCallbackList(db: AppDatabase_Impl): List<Callback> = db.mCallbacks!!
        @JvmStatic fun getCreateCallbackItems(db: AppDatabase_Impl): List<Callback> = db.mCallbacks!!
        @JvmStatic fun getDropCallbacks(db: AppDatabase_Impl): List<Callback>? = db.mCallbacks
        @JvmStatic fun getDropCallbackList(db: AppDatabase_Impl): List<Callback> = db.mCallbacks!!
        @JvmStatic fun getDropCallbackItems(db: AppDatabase_Impl): List<Callback> = db.mCallbacks!!
        @JvmStatic fun getOpenCallbacks(db: AppDatabase_Impl): List<Callback>? = db.mCallbacks
        @JvmStatic fun getOpenCallbackList(db: AppDatabase_Impl): List<Callback> = db.mCallbacks!!
        @JvmStatic fun getOpenCallbackItems(db: AppDatabase_Impl): List<Callback> = db.mCallbacks!!
        // Stores the database SchemaCallback opened, so later RoomDatabase calls use that
        // connection.
        @JvmStatic fun setOpenedDatabase(db: AppDatabase_Impl, database: SupportSQLiteDatabase) {
            db.mDatabase = database
        }
    }
}
