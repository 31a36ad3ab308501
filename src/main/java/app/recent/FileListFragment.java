/*
 * Lists the documents of one type that MediaStore knows of, for one page of the search screen, and
 * filters them by the search screen's query. onViewCreated sets up the list and calls
 * onListChanged, which reads MediaStore into documents and then calls applyQuery. A later query
 * can call applyQuery alone, which filters the held list without a new read.
 */
package app.recent;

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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityMySearch;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import app.documentlist.DocumentAdapter;
import app.documentlist.DocumentListCallback;
import app.wrapper.TaggedDelegate;
import bindings.ViewBindingHelper;
import app.room.AnalyticsLogger;

/**
 * One page of the search screen: the documents of one type of ActivityMySearch.fileTypes whose
 * names hold the typed query. initialTab ("which") is the list's click mode.
 */
public class FileListFragment extends Fragment implements DocumentListCallback {
    /**
     * Each row lists the extensions of the fileTypes entry at the same index; row 0 joins those of
     * rows 1 to 6.
     */
    public static final String[][] EXTENSIONS = {{"pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "csv", "txt"},
            {"pdf"}, {"doc", "docx"}, {"xls", "xlsx"}, {"ppt", "pptx"}, {"csv"}, {"txt"}};

    /**
     * The full, unfiltered result of the last MediaStore read; applyQuery filters it without
     * querying again.
     */
    public ArrayList<ModelDocument> documents = new ArrayList<>();
    public AnalyticsLogger binding;
    public DocumentAdapter adapter;

    public static FileListFragment newInstance(int initialTab, String type) {
        FileListFragment fragment = new FileListFragment();
        Bundle args = new Bundle();
        args.putInt("which", initialTab);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View root = inflater.inflate(2131558530, viewGroup, false);
        // The fields take the roles applyQuery casts them to: first wraps the empty-state layout,
        // second is the progress bar and third is the list.
        binding = new AnalyticsLogger(root, TaggedDelegate.bind(ViewBindingHelper.findChildView(root, 2131362098)),
                ViewBindingHelper.findChildView(root, 2131362529), ViewBindingHelper.findChildView(root, 2131362580));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((RecyclerView) binding.third).setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        onListChanged();
    }

    /** Reads the documents of this page's type from MediaStore, newest first, and shows those the query names. */
    @Override
    public void onListChanged() {
        documents = new ArrayList<>();
        // A type name missing from fileTypes gives -1, which the max below turns into row 0, so
        // such a page shows every document type.
        int type = java.util.Arrays.asList(ActivityMySearch.fileTypes).indexOf(requireArguments().getString("type"));
        ArrayList<String> mimeTypes = new ArrayList<>();
        for (String extension : EXTENSIONS[Math.max(type, 0)]) {
            mimeTypes.add(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
        }
        // From API 29 the primary external volume is named; on earlier versions, the older
        // external volume name is used.
        Uri uri = MediaStore.Files.getContentUri(Build.VERSION.SDK_INT >= 29 ? MediaStore.VOLUME_EXTERNAL_PRIMARY : "external");
        // One placeholder per MIME type, joined by OR, so the arguments line up: the Word row
        // gives mime_type=? OR mime_type=? with two values.
        String selection = String.join(" OR ", Collections.nCopies(mimeTypes.size(), MediaStore.MediaColumns.MIME_TYPE + "=?"));
        try (Cursor cursor = requireContext().getContentResolver().query(uri, new String[]{MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED},
                selection, mimeTypes.toArray(new String[0]), MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
            // A null cursor ends the read at once, leaving the list empty.
            while (cursor != null && cursor.moveToNext()) {
                ModelDocument model = new ModelDocument();
                model.id = cursor.getInt(0);
                model.path = cursor.getString(1);
                model.name = new File(model.path).getName();
                model.size = cursor.getLong(2);
                // DATE_MODIFIED is in seconds; the model keeps milliseconds.
                model.date = cursor.getLong(3) * 1000;
                documents.add(model);
            }
        }
        // Dropped so that applyQuery builds a fresh adapter rather than refilling the one that
        // held the old list.
        adapter = null;
        applyQuery(((ActivityMySearch) requireActivity()).query);
    }

    @Override
    public void onItemRemoving() {
    }

    /** Shows the documents whose names hold query, ignoring case; the empty state when none do. */
    public void applyQuery(String query) {
        // binding is set in onCreateView, so a query that arrives earlier is ignored.
        if (binding == null) {
            return;
        }
        ArrayList<ModelDocument> found = new ArrayList<>();
        for (ModelDocument document : documents) {
            // Both sides are lowercased in the root locale, so the match ignores case:
            // "Report.PDF" holds "pdf", and an empty query keeps every document.
            if (document.name.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                found.add(document);
            }
        }
        // The first call after a load builds the adapter with the arguments' click mode and this
        // fragment as its callback.
        if (adapter == null) {
            adapter = new DocumentAdapter(requireActivity(), found, true, requireArguments().getInt("which"), this);
            ((RecyclerView) binding.third).setAdapter(adapter);
        } else {
            adapter.setItems(found);
        }
        ((RecyclerView) binding.third).setVisibility(found.isEmpty() ? View.GONE : View.VISIBLE);
        ((LinearLayout) ((TaggedDelegate) binding.first).target).setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
        ((ProgressBar) binding.second).setVisibility(View.GONE);
    }
}
