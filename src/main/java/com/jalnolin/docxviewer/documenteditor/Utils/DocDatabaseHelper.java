/*
 * SQLite helper for a version-1 database file with two tables, recent and favorite, that share the
 * same columns: an integer id key, path, name, size and date. Any version change drops both tables
 * and recreates them empty, discarding every stored row.
 */
package com.jalnolin.docxviewer.documenteditor.Utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DocDatabaseHelper extends SQLiteOpenHelper {
    public DocDatabaseHelper(Context context) {
        super(context, "MyDBName.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL("create table recent (id integer primary key,path text,name text,size integer,date integer)");
        database.execSQL("create table favorite (id integer primary key,path text,name text,size integer,date integer)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        database.execSQL("DROP TABLE IF EXISTS recent");
        database.execSQL("DROP TABLE IF EXISTS favorite");
        onCreate(database);
    }
}
