package com.jalnolin.docxviewer.documenteditor.room

import sqlite.OpenHelperConfig
import sqlite.SqlOpenHelper

import sqliteframework.FrameworkOpenHelper

import app.room.AnalyticsLogger
import app.room.SchemaCallback

import migration.SchemaMigration

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper

import java.util.Arrays
import java.util.Collections

class AppDatabase_Impl : AppDatabase() {

    /**
     * Created on first use and then shared by every analyticsLogger() call.
     */
    private val analyticsLoggerImpl by lazy { AnalyticsLogger(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SqlOpenHelper {
        // These hashes are compared with the schema recorded in the database file, so update them
        // with every schema change.
        val _openCallback = RoomOpenHelper(
            config, SchemaCallback(this),
            "ccb3252d5d2e955c59b507b236a1cebe",
            "630a5cd7dc40eb74b1ebcce097a8dcef",
        )
        val _sqliteConfig = OpenHelperConfig(
            config.context,
            config.name,
            _openCallback,
            false,
            false
        )
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * Two tables are observed, the same two that clearAllTables empties.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(
        this, mutableMapOf(), mutableMapOf(),
        "ModelFilesHolder", "FileFolder"
    )

    override fun analyticsLogger(): AnalyticsLogger = analyticsLoggerImpl


    /**
     * AnalyticsLogger is registered with no type converters.
     */
    override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Any>> = mutableMapOf<Class<*>, MutableList<Any>>(
        AnalyticsLogger::class.java to Collections.emptyList<Any>()
    )

    override fun getAutoMigrations(autoMigrationSpecs: MutableMap<Class<out Any>, Any>): MutableList<SchemaMigration> =
        Arrays.asList<SchemaMigration>()

    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out Any>> = mutableSetOf()


    override fun clearAllTables() {
        // Clearing blocks on disk I/O, so it is refused on the main thread.
        assertNotMainThread()
        val _db = (openHelper as FrameworkOpenHelper).writableDatabase
        try {
            beginTransaction()
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            _db.execSql("DELETE FROM `ModelFilesHolder`")
            _db.execSql("DELETE FROM `FileFolder`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // Runs in finally even after a failed delete. VACUUM is only issued when no
            // transaction remains open, because SQLite forbids it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSql("VACUUM")
            }
        }
    }
}
