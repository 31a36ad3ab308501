/*
 * Serializable record of a folder: a name, a page size string, a list of item paths and a creation
 * time, each with a getter and setter pair. uid is a public field with no accessor.
 */
package com.jalnolin.docxviewer.documenteditor.Model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class FileFolder implements Serializable {
    public long uid;
    private String folderName;
    private String pageSize;
    private ArrayList<String> itemPaths;
    private long dateCreate;

    public long getDateCreate() {
        return dateCreate;
    }

    public String getFolderName() {
        return folderName;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object;
     * setItemPaths likewise keeps the reference it is given.
     */
    public ArrayList<String> getItemPaths() {
        return itemPaths;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setDateCreate(long dateCreate) {
        this.dateCreate = dateCreate;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setItemPaths(ArrayList<String> itemPaths) {
        this.itemPaths = itemPaths;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
