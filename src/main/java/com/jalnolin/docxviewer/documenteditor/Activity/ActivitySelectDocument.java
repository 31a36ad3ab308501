/*
 * Shows documents from shared storage filtered by the category passed in the "whichData" intent
 * extra, newest first. onCreate finds each required view, builds the Sc binding, stores the
 * category in documentType, shows the progress bar and starts loader 4000. onCreateLoader maps
 * documentType to a set of MIME types plus a selection with one placeholder per type.
 * onLoadFinished turns the returned rows into ModelDocument objects, gives them to an
 * ItemListAdapter, and destroys the loader after a non-empty result. It hides the progress bar
 * whatever the result. documentType has to be set before initLoader runs, because onCreateLoader
 * reads it.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;

import app.wrapper.TaggedDelegate;

import app.ui.listeners.ClickDispatcher;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Sc;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import app.listeners.LocaleAwareActivity;
import app.listeners.MultiCallback2;

import app.documentlist.ItemListAdapter;

import androidx.loader.app.LoaderManager;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.io.File;
import java.util.ArrayList;

public class ActivitySelectDocument extends LocaleAwareActivity implements LoaderManager.LoaderCallbacks {

    /**
     * Holds the category from the intent; onCreateLoader compares it with "All", "Word", "PDF",
     * "Excel", "PPT" and "CSV", and any other value selects plain text only.
     */
    public String documentType = "";
    public final int loaderId = 4000;
    public ArrayList<ModelDocument> documents = new ArrayList<>();
    /**
     * Set in onCreate once every required view is found; onLoadFinished reads the list,
     * empty-state and progress views from it.
     */
    public Sc binding;
@Override
public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View root = getLayoutInflater().inflate(2131558460, null, false);
    // missingId tracks the view being looked up, so the single throw at the end names the first
    // one found missing.
    int missingId = 2131362098;
    View emptyView = ViewBindingHelper.findChildView(root, 2131362098);
    if (emptyView != null) {
        TaggedDelegate emptyState = TaggedDelegate.bind(emptyView);
        missingId = 2131362221;
        ImageView backButton = (ImageView) ViewBindingHelper.findChildView(root, 2131362221);
        if (backButton != null) {
            missingId = 2131362529;
            ProgressBar progressBar = (ProgressBar) ViewBindingHelper.findChildView(root, 2131362529);
            if (progressBar != null) {
                missingId = 2131362580;
                RecyclerView list = (RecyclerView) ViewBindingHelper.findChildView(root, 2131362580);
                if (list != null) {
                    LinearLayout rootLayout = (LinearLayout) root;
                    binding = new Sc(rootLayout, emptyState, backButton, progressBar, list, 4);
                    setContentView(rootLayout);

                    // Read after the view checks and before initLoader, because onCreateLoader
                    // builds its filter from this value.
                    documentType = getIntent().getStringExtra("whichData");

                    ((ImageView) binding.i).setOnClickListener(new ClickDispatcher(7, this));

                    ((RecyclerView) binding.c).setLayoutManager(new LinearLayoutManager(this, 1, false));
                    ((ProgressBar) binding.n).setVisibility(View.VISIBLE);

                    // Starts loader 4000, or reattaches to it if it already exists; results arrive
                    // in onLoadFinished.
                    LoaderManager.getInstance(this).initLoader(loaderId, null, this);
                    return;
                }
            }
        }
    }
    // A required child view is missing from the inflated layout
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
}
    @Override
    public final void onBackPressed() {
        // Closes the screen directly instead of using the default back handling.
        this.finish();
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle args) {
        // All nine types are looked up on each loader creation, and only the branch chosen below
        // uses them.
        String pdfMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        String docMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc");
        String docxMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx");
        String xlsMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls");
        String xlsxMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx");
        String pptMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt");
        String pptxMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx");
        String csvMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("csv");
        String txtMime = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");

        String[] selectedTypes;
        String selection;

        // Each branch pairs a type array with a selection that has the same number of
        // placeholders: "Excel" gives xls and xlsx with "mime_type=? OR mime_type=?". "All" uses
        // all nine types, and any unmatched name falls to the text-only branch.
        if (this.documentType.equals("All")) {
            selectedTypes = new String[]{pdfMime, docMime, docxMime, xlsMime, xlsxMime, pptMime, pptxMime, csvMime, txtMime};
            selection = "mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=?";
        } else if (this.documentType.equals("Word")) {
            selectedTypes = new String[]{docMime, docxMime};
            selection = "mime_type=? OR mime_type=?";
        } else if (this.documentType.equals("PDF")) {
            selectedTypes = new String[]{pdfMime};
            selection = "mime_type=?";
        } else if (this.documentType.equals("Excel")) {
            selectedTypes = new String[]{xlsMime, xlsxMime};
            selection = "mime_type=? OR mime_type=?";
        } else if (this.documentType.equals("PPT")) {
            selectedTypes = new String[]{pptMime, pptxMime};
            selection = "mime_type=? OR mime_type=?";
        } else if (this.documentType.equals("CSV")) {
            selectedTypes = new String[]{csvMime};
            selection = "mime_type=?";
        } else {
            selectedTypes = new String[]{txtMime};
            selection = "mime_type=?";
        }

        // getColumnIndexOrThrow in onLoadFinished needs _id, _data, _size and date_modified to be
        // in this projection.
        String[] projection = new String[]{"_id", "mime_type", "date_added", "date_modified", "_display_name", "_data", "_size"};
        // API 29 and later query the primary external volume by name; earlier releases use the
        // generic "external" volume.
        Uri uri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Files.getContentUri("external_primary") : MediaStore.Files.getContentUri("external");

// A failed grant is only logged; the query below is built regardless.
try {
    this.grantUriPermission("com.jalnolin.docxviewer.documenteditor", uri, 1);
} catch (Exception exception) {
    exception.printStackTrace();
}

// Newest modification first, which is the order the adapter shows.
return new CursorLoader(this, uri, projection, selection, selectedTypes, "date_modified" + " " + "DESC");
}

@Override
public final void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor)data;
        // A null or empty cursor goes to the else branch, which shows the empty state and leaves
        // the loader in place.
        if (cursor != null && cursor.moveToFirst()) {
            // A fresh list on each delivery keeps rows from an earlier result out of this one.
            this.documents = new ArrayList();

            do {
                ModelDocument document = new ModelDocument();
                document.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                document.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                // "/docs/report.docx" yields "report.docx"; a path with no separator, or with its
                // only separator at index 0, is used whole as the name.
                int pathLastIndex = document.path.lastIndexOf(File.separator);
                if (pathLastIndex > 0) {
                    document.name = document.path.substring(pathLastIndex + 1);
                } else {
                    document.name = document.path;
                }

                // A non-positive MediaStore size is replaced by the file's length on disk, which
                // is 0 if the file is absent.
                document.size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                if (document.size <= 0L) {
                    document.size = (new File(document.path)).length();
                }

                // Seconds are scaled to milliseconds, so 2,000 becomes 2,000,000; a non-positive
                // result is replaced by the file's own timestamp.
                document.date = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified")) * 1000L;
                if (document.date <= 0L) {
                    document.date = (new File(document.path)).lastModified();
                }

                this.documents.add(document);
            } while(cursor.moveToNext());

            ArrayList loaded = this.documents;
            if (loaded != null && !loaded.isEmpty()) {
                // The adapter's fields are set by hand: selectedIndex -1 means no row starts
                // selected, and the activity and callback are set before the list gets the
                // adapter.
                MultiCallback2 callback = new MultiCallback2(1, this);
                ItemListAdapter listAdapter = new ItemListAdapter(1);
                listAdapter.selectedIndex = -1;
                listAdapter.activity = this;
                listAdapter.tag = callback;
                // The adapter receives the list returned by AppUtils.padListWithNulls, not the raw
                // query rows.
                listAdapter.items = AppUtils.padListWithNulls(loaded);
                ((RecyclerView) binding.c).setAdapter(listAdapter);
                ((RecyclerView) binding.c).setVisibility(View.VISIBLE);
                ((LinearLayout)((TaggedDelegate)binding.b).target).setVisibility(View.GONE);
            } else {
                ((RecyclerView) binding.c).setVisibility(View.GONE);
                ((LinearLayout)((TaggedDelegate)binding.b).target).setVisibility(View.VISIBLE);
            }

            // Destroying the loader after a non-empty result stops any further deliveries to this
            // activity; a null or empty result keeps the loader.
            LoaderManager.getInstance(this).destroyLoader(loaderId);
        } else {
            ((RecyclerView) binding.c).setVisibility(View.GONE);
            ((LinearLayout)((TaggedDelegate)binding.b).target).setVisibility(View.VISIBLE);
        }

        ((ProgressBar) binding.n).setVisibility(View.GONE);
    }

    /**
     * onLoadFinished copies every value it needs out of the cursor, so nothing here refers to the
     * cursor and there is nothing to release.
     */
    @Override
    public final void onLoaderReset(Loader loader) {
    }
}
