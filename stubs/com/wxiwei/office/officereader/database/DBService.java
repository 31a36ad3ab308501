// Stand-in for the Office renderer (com.wxiwei.office), a renderer that cannot be had here: it opens
// a file, shows the text of text and csv files, finds text in it, and keeps the reader's recent and
// starred lists in SQLite. Only the members the app calls.
package com.wxiwei.office.officereader.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The reader's lists of files ("openedfiles", "starredfiles"), one path per row. */
public class DBService extends SQLiteOpenHelper {
    public DBService(Context context) {
        super(context, "office_reader.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE openedfiles (path TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE starredfiles (path TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void insert(String table, String path) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void insertRecentFiles(String table, String path) {
        insert(table, path);
    }

    public void insertStarFiles(String table, String path) {
        insert(table, path);
    }

    public boolean queryItem(String table, String path) {
        try (Cursor cursor = getReadableDatabase().query(table, null, "path = ?", new String[]{path}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    public void deleteItem(String table, String path) {
        getWritableDatabase().delete(table, "path = ?", new String[]{path});
    }

    public void dispose() {
        close();
    }
}
