/*
 * Provides Room's concrete database for conversion specs. createOpenHelper wraps SchemaCallback in
 * a RoomOpenHelper and hands it to the configured SQLite helper factory. The invalidation tracker
 * watches only convert_spec, and one lazily built DAO serves every caller. The companion accessors
 * and the public internalInitInvalidationTracker let SchemaCallback reach RoomDatabase's protected
 * callbacks, its database field and its tracker setup, so that work can run outside this class.
 */
package com.jalnolin.docxviewer.documenteditor.ConvertDoc.room

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper


import app.convert.db.ConvertSpecDaoImpl
import app.room.SchemaCallback

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper

import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.dao.ConvertSpecDao

import java.util.Arrays
import java.util.Collections

class ConvertDatabase_Impl : ConvertDatabase() {
    /**
     * Built on first access and then returned by every convertSpecDao() call, so all callers share
     * one DAO instance.
     */
    private val convertSpecDaoImpl: ConvertSpecDaoImpl by lazy {
        ConvertSpecDaoImpl(this)
    }


    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // SchemaCallback is the delegate RoomOpenHelper calls into when the database is created,
        // opened or migrated; the two hash strings are passed through unchanged and are not read
        // here.
        val _openCallback = RoomOpenHelper(
            config,
            SchemaCallback(this),
            "929317f366aca7b1647629bdc3b9ddc3",
            "57472f138923a8572d67984a7396e2e4"
        )
        // noBackupDirectory(false) keeps the file in the normal database directory; the concrete
        // helper comes from whatever factory the DatabaseConfiguration carries.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .noBackupDirectory(false)
            .build()
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // The two empty maps mean no shadow tables and no view-to-table links, so only writes to
        // convert_spec notify observers.
        return InvalidationTracker(
            this, mutableMapOf(), mutableMapOf(),
            "convert_spec"
        )
    }

    // Tạo DAO
    override fun convertSpecDao(): ConvertSpecDao = convertSpecDaoImpl

    override fun getRequiredTypeConverters():
            MutableMap<Class<*>, MutableList<Class<*>>> {
        // The DAO is registered with an empty list, meaning it needs no type converters.
        val _typeConvertersMap = mutableMapOf <Class<*>,
                MutableList<Class<*>>> ()
        _typeConvertersMap[ConvertSpecDao::class.java] = Collections.emptyList()
        return _typeConvertersMap
    }


    // Xoá tất cả bảng
    override fun clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries, because
        // the delete, checkpoint and VACUUM below all do disk work.
        assertNotMainThread()
        val _db = openHelper.writableDatabase
        try {
            beginTransaction()
            _db.execSQL("DELETE FROM `convert_spec`")
            setTransactionSuccessful()
        } finally {
            // Runs even if the DELETE throws, so the transaction is always closed; if it was not
            // marked successful, it rolls back. The checkpoint then folds the WAL into the main
            // file, and VACUUM runs only when no outer transaction is open, since SQLite rejects
            // VACUUM inside one.
            endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }



    /**
     * No auto-migrations or specs are declared, so both this list and the required-spec set are
     * empty.
     */
    override fun getAutoMigrations(autoMigrationSpecs: MutableMap<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
            MutableList<Migration> {
        return Arrays.asList<Migration>()
    }

    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
        return mutableSetOf ()
    }

    // The schema delegate runs outside this class, so the tracker setup is made reachable here.
    public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) =
        super.internalInitInvalidationTracker(db)

    companion object {
        // RoomDatabase keeps its callbacks and opened database in protected fields; the schema
        // delegate reaches them through these.
        @JvmStatic fun getCreateCallbacks(db: ConvertDatabase_Impl): List<Callback>? = db.mCallbacks
        // The non-null variants throw NullPointerException when mCallbacks is null; the nullable
        // ones return null instead.
        @JvmStatic fun getCreateCallbackList(db: ConvertDatabase_Impl): List<Callback> = db.mCallbacks!!
        @JvmStatic fun getCreateCallbackItems(db: ConvertDatabase_Impl): List<Callback> = db.mCallbacks!!
        @JvmStatic fun getDropCallbacks(db: ConvertDatabase_Impl): List<Callback>? = db.mCallbacks
        @JvmStatic fun getDropCallbackList(db: ConvertDatabase_Impl): List<Callback> = db.mCallbacks!!
        @JvmStatic fun getDropCallbackItems(db: ConvertDatabase_Impl): List<Callback> = db.mCallbacks!!
        @JvmStatic fun getOpenCallbacks(db: ConvertDatabase_Impl): List<Callback>? = db.mCallbacks
        @JvmStatic fun getOpenCallbackList(db: ConvertDatabase_Impl): List<Callback> = db.mCallbacks!!
        @JvmStatic fun getOpenCallbackItems(db: ConvertDatabase_Impl): List<Callback> = db.mCallbacks!!
        @JvmStatic fun setOpenedDatabase(db: ConvertDatabase_Impl, database: SupportSQLiteDatabase) {
            db.mDatabase = database
        }
    }
}
