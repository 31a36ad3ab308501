// Stand-in for the Office renderer (com.wxiwei.office), a renderer that cannot be had here: it opens
// a file, shows the text of text and csv files, finds text in it, and keeps the reader's recent and
// starred lists in SQLite. Only the members the app calls.
package com.wxiwei.office.system;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FileKit {
    private static final FileKit INSTANCE = new FileKit();
    private static final List<String> SUPPORTED = Arrays.asList("doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "csv", "pdf");

    public static FileKit instance() {
        return INSTANCE;
    }

    /** Whether the renderer reads files of this name's extension. */
    public boolean isSupport(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 && SUPPORTED.contains(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
