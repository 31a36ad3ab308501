// Stand-in for the Office renderer (com.wxiwei.office), a renderer that cannot be had here: it opens
// a file, shows the text of text and csv files, finds text in it, and keeps the reader's recent and
// starred lists in SQLite. Only the members the app calls.
package com.wxiwei.office.officereader.beans;

import android.content.Context;

import com.wxiwei.office.system.MainControl;

/** The annotation bar; the stand-in draws no annotation buttons. */
public class CalloutToolsbar extends AToolsbar {
    public CalloutToolsbar(Context context, MainControl control) {
        super(context);
    }

    public void setCheckState(int actionID, short state) {
    }
}
