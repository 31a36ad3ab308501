// Stand-in for the Office renderer (com.wxiwei.office), a renderer that cannot be had here: it opens
// a file, shows the text of text and csv files, finds text in it, and keeps the reader's recent and
// starred lists in SQLite. Only the members the app calls.
package com.wxiwei.office.officereader.beans;

import android.content.Context;
import android.widget.LinearLayout;

public class AToolsbar extends LinearLayout {
    public AToolsbar(Context context) {
        super(context);
    }

    /** Refreshes the bar's buttons from the document's state; the stand-in's bars keep none. */
    public void updateStatus() {
    }

    public void dispose() {
        removeAllViews();
    }
}
