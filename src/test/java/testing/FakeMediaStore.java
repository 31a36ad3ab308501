/*
 * Serves MediaStore-style rows from a static file list. install fills the list, then registers the
 * provider under the "media" authority, so a resolver query there reaches query. query sorts a
 * copy newest first and skips files failing the MIME-type or path filters, which it spots in the
 * selection text. Each projected column is filled from the File, and unknown columns get the
 * modification time in seconds. getType, insert, delete and update change nothing.
 */
package testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Test helper: MediaStore's files table (authority "media") over the files a test lists, answering
 * a selection of MIME types given as arguments, or of paths (_data LIKE ? and NOT LIKE ?), newest
 * first.
 */
public final class FakeMediaStore extends ContentProvider {
    /**
     * Static, so it lasts between tests until the next install replaces it; _ID values come from
     * positions in it.
     */
    public static final List<File> FILES = new ArrayList<>();

    public static void install(File... files) {
        // Cleared first so each install replaces the listed files rather than adding to them.
        FILES.clear();
        FILES.addAll(Arrays.asList(files));
        Robolectric.buildContentProvider(FakeMediaStore.class).create("media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // A copy is sorted so FILES keeps the install order that _ID is taken from.
        List<File> files = new ArrayList<>(FILES);
        files.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            String name = file.getName();
            // The extension is the text after the last dot; a name with no dot passes the whole
            // name, which yields no type from the map.
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
            // The selection is searched for column names, not parsed: when it names the MIME type
            // column, every argument is an allowed type, e.g. {image/jpeg, application/pdf} keeps
            // .jpg and .pdf files.
            if (args != null && selection != null && selection.contains(MediaStore.MediaColumns.MIME_TYPE)
                    && !Arrays.asList(args).contains(mime)) {
                continue;
            }
            // args[0] is the pattern the path must match and, when the selection also holds NOT
            // LIKE ?, args[1] the pattern it must not match.
            if (args != null && selection != null && selection.contains("_data LIKE ?")
                    && (!like(file.getPath(), args[0]) || selection.contains("NOT LIKE ?") && like(file.getPath(), args[1]))) {
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    // The 1-based position in install order, the same whatever the newest-first
                    // sort did.
                    case MediaStore.MediaColumns._ID: row[i] = FILES.indexOf(file) + 1; break;
                    case MediaStore.MediaColumns.DATA: row[i] = file.getAbsolutePath(); break;
                    case MediaStore.MediaColumns.SIZE: row[i] = file.length(); break;
                    case MediaStore.MediaColumns.MIME_TYPE: row[i] = mime; break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: case MediaStore.MediaColumns.TITLE: row[i] = name; break;
                    // Every other column gets lastModified divided from milliseconds to seconds,
                    // e.g. 1500000 becomes 1500.
                    default: row[i] = file.lastModified() / 1000;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static boolean like(String value, String pattern) {
        // Quotes the LIKE pattern between \Q and \E, and each % or _ closes the quote, inserts .*
        // or . and reopens it. For example %.pdf becomes \Q\E.*\Q.pdf\E. matches needs the whole
        // path to match, and the comparison is case-sensitive.
        return value.matches(("\\Q" + pattern + "\\E").replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q"));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
