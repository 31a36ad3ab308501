package com.jalnolin.docxviewer.documenteditor.ConvertDoc.room;

import A3.O5_2;

import android.content.Context;

import androidx.room.m_2;
import androidx.room.p_2;

import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.dao.ConvertSpecDao;

public abstract class ConvertDatabase extends p_2 {


    public static final Object lock = new Object();
    public static volatile ConvertDatabase instance;


    public abstract ConvertSpecDao convertSpecDao();

    /**
     * Double-checked locking: volatile makes the second check see a fully built instance. The lock
     * makes sure only one instance is ever created.
     */
    public static ConvertDatabase getInstance(Context context) {
        // The check outside the lock skips synchronization once the instance exists.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    m_2 builder = O5_2.a(context, ConvertDatabase.class, "convert_database");
                    builder.j_2 = true;
                    instance = (ConvertDatabase) builder.b();


                }
            }
        }
        return instance;
    }
}
