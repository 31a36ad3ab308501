// Stand-in for the Office renderer (com.wxiwei.office), a renderer that cannot be had here: it opens
// a file, shows the text of text and csv files, finds text in it, and keeps the reader's recent and
// starred lists in SQLite. Only the members the app calls.
package com.wxiwei.office.res;

import java.util.Map;

public class ResKit {
    private static final Map<String, String> TEXTS = Map.of("DILog_FIND_NOT_FOUND", "Not found",
            "DILog_FIND_TO_BEGIN", "Reached the first match", "DILog_FIND_TO_END", "Reached the last match");
    private static final ResKit INSTANCE = new ResKit();

    public static ResKit instance() {
        return INSTANCE;
    }

    /** The find messages' texts; any other key stands for its own text. */
    public String getLocalString(String key) {
        return TEXTS.getOrDefault(key, key);
    }
}
