/*
 * Fetches every PDF on shared storage from the media store, newest modification first, into the
 * builder's shared steps list, then returns a separate copy of that list. Later changes to the
 * shared list do not alter a result already returned.
 */
package A3;

import android.database.Cursor;
import android.provider.MediaStore;

import com.jalnolin.docxviewer.documenteditor.Model.ModelFilesHolder;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.ui.AnimatedPathBuilder;

/**
 * The app's list jobs, by kind. Kind 1 lists the PDFs on shared storage, newest first, into the
 * shared builder's steps and returns them.
 */
public final class t6_2 implements Callable {
    public final int kind;
    public final AnimatedPathBuilder builder;

    public t6_2(int kind, AnimatedPathBuilder builder) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public Object call() {
        ArrayList files = builder.steps;
        // The list is shared with the builder, so it is emptied first; otherwise repeated runs
        // would append the same files again.
        files.clear();
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_MODIFIED};
        // Try-with-resources closes the cursor even if reading a row throws; a null cursor is
        // skipped by the loop and gives an empty result.
        try (Cursor cursor = MyApplication.getInstance().getContentResolver().query(MediaStore.Files.getContentUri("external"), projection,
                MediaStore.Files.FileColumns.MIME_TYPE + "=?", new String[]{"application/pdf"}, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Indexes follow the projection order (1 name, 0 path, 2 date); DATE_MODIFIED is
                // in seconds, so 90 becomes 90000 ms.
                files.add(new ModelFilesHolder(cursor.getString(1), cursor.getString(0), cursor.getLong(2) * 1000, false));
            }
        }
        return new ArrayList(files);
    }
}
