package com.jalnolin.docxviewer.documenteditor.ConvertDoc.room

import sqlite.OpenHelperConfig
import sqlite.SqlOpenHelper

import sqliteframework.FrameworkOpenHelper

import app.convert.db.ConvertSpecDaoImpl
import app.room.SchemaCallback

import migration.SchemaMigration

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper

import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.dao.ConvertSpecDao

import java.util.Arrays
import java.util.Collections

class ConvertDatabase_Impl : ConvertDatabase() {
    /**
     * Built on first use and then reused for every convertSpecDao() call on this database
     * instance.
     */
    private val convertSpecDaoImpl: ConvertSpecDaoImpl by lazy {
        ConvertSpecDaoImpl(this)
    }


    override fun createOpenHelper(config: DatabaseConfiguration): SqlOpenHelper {
        // RoomOpenHelper checks these two hashes against the schema stored in the database file,
        // so they must change together with the schema.
        val _openCallback = RoomOpenHelper(
            config,
            SchemaCallback(this),
            "929317f366aca7b1647629bdc3b9ddc3",
            "57472f138923a8572d67984a7396e2e4"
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

    override fun createInvalidationTracker(): InvalidationTracker {
        // Only "convert_spec" is observed, which is the same table that clearAllTables empties.
        return InvalidationTracker(
            this, mutableMapOf(), mutableMapOf(),
            "convert_spec"
        )
    }

    // Tạo DAO
    override fun convertSpecDao(): ConvertSpecDao = convertSpecDaoImpl

    override fun getRequiredTypeConverters():
            MutableMap<Class<*>, MutableList<Any>> {
        val _typeConvertersMap = mutableMapOf <Class<*>,
                MutableList<Any>> ()
        // The DAO is registered with an empty list, meaning it needs no type converters.
        _typeConvertersMap[ConvertSpecDao::class.java] = Collections.emptyList()
        return _typeConvertersMap
    }


    // Xoá tất cả bảng
    override fun clearAllTables() {
        // Clearing does blocking disk work, so calls from the main thread are rejected.
        assertNotMainThread()
        val _db = (openHelper as FrameworkOpenHelper).writableDatabase
        try {
            beginTransaction()
            _db.execSql("DELETE FROM `convert_spec`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // This runs in finally, so the checkpoint happens even if the delete failed. VACUUM is
            // skipped while a transaction is still open, such as an outer one, because SQLite
            // refuses VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!_db.inTransaction()) {
                _db.execSql("VACUUM")
            }
        }
    }



    override fun getAutoMigrations(autoMigrationSpecs: MutableMap<Class<out Any>, Any>):
            MutableList<SchemaMigration> {
        return Arrays.asList<SchemaMigration>()
    }

    override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out Any>> {
        return mutableSetOf ()
    }
}
