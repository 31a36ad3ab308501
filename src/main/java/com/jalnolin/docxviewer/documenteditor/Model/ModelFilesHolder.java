/*
 * Describes one listed file: its name, location text, modification time and selection state, which
 * the constructor sets. A thumbnail path and a Bitmap can be attached later through setters, and
 * until then getPathThumb and getBitmap return null. uid is a public int with no accessor and
 * starts at 0.
 */
package com.jalnolin.docxviewer.documenteditor.Model;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

@Keep
public class ModelFilesHolder {
    private String fileName;
    private String fileUri;
    private long dateModify;
    private boolean isSelected;
    public int uid;
    private String pathThumb;
    /**
     * Held as a plain reference, so an attached image stays in memory as long as this object does.
     */
    private Bitmap bitmap;

    public ModelFilesHolder(String fileName, String fileUri, long dateModify, boolean isSelected) {
        this.fileName = fileName;
        this.fileUri = fileUri;
        this.dateModify = dateModify;
        this.isSelected = isSelected;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public long getDateModify() {
        return dateModify;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUri() {
        return fileUri;
    }

    public String getPathThumb() {
        return pathThumb;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setDateModify(long dateModify) {
        this.dateModify = dateModify;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public void setPathThumb(String pathThumb) {
        this.pathThumb = pathThumb;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
