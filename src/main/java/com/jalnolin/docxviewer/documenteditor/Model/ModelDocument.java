package com.jalnolin.docxviewer.documenteditor.Model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A document file in the lists: its store id, path, file name, size in bytes and last change in
 * milliseconds. Serializable, so a screen can pass it in an intent extra.
 */
@Keep
public class ModelDocument implements Serializable {
    public int id;
    public String path;
    public String name;
    public long size;
    public long date;

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public long getDate() {
        return date;
    }
}
