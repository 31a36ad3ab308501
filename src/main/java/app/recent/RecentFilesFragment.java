/*
 * Lists documents from MediaStore through a LoaderManager CursorLoader and shows them in a
 * RecyclerView, with a progress bar and an empty-state layout. onCreateLoader queries nine
 * document MIME types, newest first. onLoadFinished turns each row that passes the
 * AppUtils.getFavorite check into a ModelDocument, installs a new DocumentAdapter and then
 * destroys the loader. Because the loader is destroyed after each successful load, later reloads
 * come from initLoader in onResume when MyApplication.refreshFileList is set, or from
 * restartLoader in refreshFiles.
 */
package app.recent;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.documentlist.DocumentAdapter;
import app.listeners.MultiCallback;
import app.room.AnalyticsLogger;
import bindings.ViewBindingHelper;
import app.wrapper.TaggedDelegate;

import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;
import com.jalnolin.docxviewer.documenteditor.Utils.DocDatabaseHelper;

import java.io.File;
import java.util.ArrayList;

public class RecentFilesFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * One ID is shared by initLoader, restartLoader and destroyLoader, so all three act on the
     * same loader.
     */
    public final int loaderId = 222;
    /**
     * Replaced by a new list on each successful load; the adapter receives the list built in that
     * load.
     */
    public ArrayList<ModelDocument> documents;
    /**
     * Set in onCreateView. Its first, second and third fields are cast to the empty-state
     * TaggedDelegate, the ProgressBar and the RecyclerView respectively.
     */
    public AnalyticsLogger binding;

    public RecentFilesFragment() {
        documents = new ArrayList<>();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so one request yields one reload. initLoader starts a fresh
        // query here because onLoadFinished destroyed the previous loader; if a loader still
        // existed under this ID, initLoader would reuse it.
        if (MyApplication.refreshFileList) {
            MyApplication.refreshFileList = false;
            ((ProgressBar) binding.second).setVisibility(View.VISIBLE);
            LoaderManager.getInstance(this).initLoader(loaderId, null, this);
        }
    }

    /** Reloads the list after a file was removed or the list changed. */
    public void refreshFiles() {
        ((ProgressBar) binding.second).setVisibility(View.VISIBLE);
        // Unlike initLoader, restartLoader discards any loader already registered under this ID
        // and always starts a new query.
        LoaderManager.getInstance(this).restartLoader(loaderId, null, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        new DocDatabaseHelper(getContext());
        ((RecyclerView) binding.third).setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        ((ProgressBar) binding.second).setVisibility(View.VISIBLE);
        // On first creation no loader exists yet, so initLoader starts the query, and the result
        // arrives in onLoadFinished on the UI thread.
        LoaderManager.getInstance(this).initLoader(loaderId, null, this);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        Cursor cursor = (Cursor) data;
        // A null or rowless cursor skips the rebuild and shows the empty state, leaving the loader
        // in place.
        if (cursor != null && cursor.moveToFirst()) {
            documents.clear();
            documents = new ArrayList<>();
            do {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                // Only rows whose path comes back unchanged from AppUtils.getFavorite are kept;
                // all other rows are skipped.
                if (AppUtils.getFavorite(getActivity(), path).equals(path)) {
                    ModelDocument model = new ModelDocument();
                    model.id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                    model.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                    // The name is the text after the last separator when that separator sits past
                    // index 0. For example, /storage/emulated/0/a.pdf gives a.pdf, while /a.pdf
                    // (separator at 0) or a path with no separator keeps the whole path.
                    int i = model.path.lastIndexOf(File.separator);
                    if (i > 0) {
                        model.name = model.path.substring(i + 1);
                    } else {
                        model.name = model.path;
                    }
                    model.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE));
                    // A size of 0 or less from MediaStore falls back to the file's length on disk.
                    if (model.size <= 0) {
                        model.size = new File(path).length();
                    }
                    // MediaStore stores seconds; the model keeps milliseconds
                    model.date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)) * 1000;
                    // A stored 0 stays 0 after the multiply, so the date falls back to the file's
                    // lastModified, which is already in milliseconds. A stored 1700000000 becomes
                    // 1700000000000.
                    if (model.date <= 0) {
                        model.date = new File(path).lastModified();
                    }
                    this.documents.add(model);
                }
            } while (cursor.moveToNext());
            // A cursor whose rows all fail the favorite check ends with an empty list and so shows
            // the empty state.
            if (this.documents != null && !this.documents.isEmpty()) {
                // A new adapter is built for each load, using the list from this pass.
                DocumentAdapter adapter = new DocumentAdapter(getActivity(), this.documents, true, 3, new MultiCallback(24, this));
                ((RecyclerView) binding.third).setAdapter(adapter);
                ((RecyclerView) binding.third).setVisibility(View.VISIBLE);
                ((LinearLayout) ((TaggedDelegate) binding.first).target).setVisibility(View.GONE);
            } else {
                ((RecyclerView) binding.third).setVisibility(View.GONE);
                ((LinearLayout) ((TaggedDelegate) binding.first).target).setVisibility(View.VISIBLE);
            }
            // Destroying the loader after a successful load stops it from delivering again on
            // later MediaStore changes, and makes the next initLoader create a new one.
            LoaderManager.getInstance(this).destroyLoader(loaderId);
        } else {
            ((RecyclerView) binding.third).setVisibility(View.GONE);
            ((LinearLayout) ((TaggedDelegate) binding.first).target).setVisibility(View.VISIBLE);
        }
        ((ProgressBar) binding.second).setVisibility(View.GONE);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle args) {
        // MIME types are resolved from file extensions through MimeTypeMap each time a loader is
        // created, in the order that fills the nine ? marks of the selection below.
        String[] whereArgs = {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt")
        };
        Uri fileURI;
        // whereClause holds the projection: the columns returned for each row, which
        // onLoadFinished reads by name with getColumnIndexOrThrow.
        String[] whereClause = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE};
        if (Build.VERSION.SDK_INT >= 29) {
            fileURI = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            fileURI = MediaStore.Files.getContentUri("external");
        }
        try {
            if (getContext() != null) {
                // The getContext check skips the grant for a detached fragment. Any exception is
                // only logged, and the loader is still created.
                getContext().grantUriPermission("com.jalnolin.docxviewer.documenteditor", fileURI, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Nine MIME_TYPE=? terms joined by OR bind the nine whereArgs. Sorting by DATE_MODIFIED
        // DESC puts the most recently modified files first, which is the order the list shows.
        return new CursorLoader(getContext(), fileURI, whereClause, MediaStore.MediaColumns.MIME_TYPE + "=? OR " + MediaStore.MediaColumns.MIME_TYPE + "=? OR " + MediaStore.MediaColumns.MIME_TYPE + "=? OR " + MediaStore.MediaColumns.MIME_TYPE + "=? OR " + MediaStore.MediaColumns.MIME_TYPE + "=? OR " + MediaStore.MediaColumns.MIME_TYPE + "=? OR " + MediaStore.MediaColumns.MIME_TYPE + "=? OR " + MediaStore.MediaColumns.MIME_TYPE + "=? OR " + MediaStore.MediaColumns.MIME_TYPE + "=?", whereArgs, MediaStore.Files.FileColumns.DATE_MODIFIED + " " + "DESC");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated unattached. The nested lookups below track viewId, so the exception message
        // names the first missing child.
        View inflatedView = inflater.inflate(2131558530, viewGroup, false);
        int viewId = 2131362098;
        View view = ViewBindingHelper.findChildView(inflatedView, 2131362098);
        if (view != null) {
            TaggedDelegate emptyState = TaggedDelegate.bind(view);
            viewId = 2131362529;
            ProgressBar progressBar = (ProgressBar) ViewBindingHelper.findChildView(inflatedView, 2131362529);
            if (progressBar != null) {
                viewId = 2131362580;
                RecyclerView recyclerView = (RecyclerView) ViewBindingHelper.findChildView(inflatedView, 2131362580);
                if (recyclerView != null) {
                    // The root must be a RelativeLayout for this cast to succeed.
                    RelativeLayout root = (RelativeLayout) inflatedView;
                    binding = new AnalyticsLogger(root, emptyState, progressBar, recyclerView);
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(viewId)));
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
