// Stand-in for the Office renderer (com.wxiwei.office), a renderer that cannot be had here: it opens
// a file, shows the text of text and csv files, finds text in it, and keeps the reader's recent and
// starred lists in SQLite. Only the members the app calls.
package com.wxiwei.office.res;

public class ResKit {
    private static final ResKit INSTANCE = new ResKit();

    public static ResKit instance() {
        return INSTANCE;
    }

    /** The renderer's own message texts are not shipped; the key stands for its text. */
    public String getLocalString(String key) {
        return key;
    }
}
