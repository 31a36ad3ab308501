/*
 * Room database for convert specs, exposed as a lazily built singleton shared across the process.
 */
package com.jalnolin.docxviewer.documenteditor.ConvertDoc.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.dao.ConvertSpecDao;

public abstract class ConvertDatabase extends RoomDatabase {


    public static final Object lock = new Object();
    public static volatile ConvertDatabase instance;


    public abstract ConvertSpecDao convertSpecDao();

    public static ConvertDatabase getInstance(Context context) {
        // Double-checked locking: the volatile field lets threads skip the lock once the instance
        // exists, and the second check inside the lock stops two racing threads from each building
        // a database.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    RoomDatabase.Builder<ConvertDatabase> builder = Room.databaseBuilder(context, ConvertDatabase.class, "convert_database");
                    // Lets DAO calls run on the main thread; without it, Room throws when a query
                    // runs there.
                    builder.allowMainThreadQueries();
                    instance = builder.build();


                }
            }
        }
        return instance;
    }
}
