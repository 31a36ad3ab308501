/*
 * Holds a fixed reference to one ActivityConvertToPDF for code that needs to reach that activity.
 */
package app.listeners;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityConvertToPDF;

public final class ConvertToPdfHolder {
    public final ActivityConvertToPDF activity;

    public ConvertToPdfHolder(ActivityConvertToPDF actnewinview) {
        this.activity = actnewinview;
    }
}
