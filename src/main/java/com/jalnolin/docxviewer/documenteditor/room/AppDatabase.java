/*
 * Hands out one shared Room database, built on first use with the application context and with
 * queries allowed on the main thread.
 */
package com.jalnolin.docxviewer.documenteditor.room;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.room.FolderDao;

import com.jalnolin.docxviewer.documenteditor.MyApplication;

/** The app's database of scanned-page holders and PDF maker folders (AppDatabase_Impl). */
public abstract class AppDatabase extends RoomDatabase {
    private static volatile AppDatabase instance;

    public abstract FolderDao fileFolderDao();

    public static AppDatabase getInstance() {
        // The volatile field and the second null check under the lock keep two threads from both
        // building a database.
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(MyApplication.getInstance().appContext, AppDatabase.class,
                            "app_database").allowMainThreadQueries().build();
                }
            }
        }
        return instance;
    }
}
