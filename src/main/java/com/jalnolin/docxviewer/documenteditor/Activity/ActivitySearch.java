/*
 * Lists documents on shared storage whose MIME type matches pdf, doc, docx, xls, xlsx, ppt, pptx
 * or txt in a RecyclerView, most recently modified first. onCreate finds every required child
 * view, builds the LayoutHelper binding, and wires the back button, the search field and the
 * list's layout manager. It then starts loader 1000 with this activity as the callback. The
 * LoaderManager calls onCreateLoader to build a MediaStore CursorLoader, then calls
 * onLoadFinished, which turns each cursor row into a ModelDocument in the documents field and then
 * either installs a DocumentAdapter over that list or shows the empty-state view. The binding has
 * to exist before the loader starts, because onLoadFinished reads the list and empty-state views
 * from it.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import A3.ContainerBinding;
import helpers.LayoutHelper;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.I_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.DocDatabaseHelper;

import app.listeners.CodecHandler;
import app.listeners.DispatchingTextWatcher;
import app.listeners.LocaleAwareActivity;

import app.documentlist.DocumentAdapter;

import androidx.loader.app.LoaderManager;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.io.File;
import java.util.ArrayList;

public class ActivitySearch extends LocaleAwareActivity implements LoaderManager.LoaderCallbacks {

    /**
     * ID passed to initLoader; LoaderManager keys this activity's single loader by it.
     */
    public final int loaderId = 1000;
    /**
     * Filled by onLoadFinished on each non-empty delivery and then handed to the DocumentAdapter.
     */
    public ArrayList<ModelDocument> documents = new ArrayList<>();
    public DocumentAdapter adapter;
    /**
     * Set once onCreate has found every required view; onLoadFinished reads the list and
     * empty-state views from it.
     */
    public LayoutHelper binding;
@Override
public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View root = getLayoutInflater().inflate(2131558459, null, false);
    // missingId always holds the ID of the view about to be looked up, so when a lookup returns
    // null the throw reached from that branch names exactly that view.
    int missingId = 2131362098;
    View emptyView = ViewBindingHelper.findChildView(root, 2131362098);
    if (emptyView != null) {
        TaggedDelegate emptyState = TaggedDelegate.bind(emptyView);
        missingId = 2131362113;
        EditText searchInput = (EditText) ViewBindingHelper.findChildView(root, 2131362113);
        if (searchInput != null) {
            missingId = 2131362221;
            ImageView backButton = (ImageView) ViewBindingHelper.findChildView(root, 2131362221);
            if (backButton != null) {
                missingId = 2131362338;
                View adView = ViewBindingHelper.findChildView(root, 2131362338);
                if (adView != null) {
                    // Children of the ad layout are looked up inside adView, not root, so a
                    // missing one is tracked in its own variable and named through adView's
                    // resources.
                    int missingAdId = 2131361889;
                    if ((ImageView) ViewBindingHelper.findChildView(adView, 2131361889) != null) {
                        missingAdId = 2131362137;
                        FrameLayout adContainer = (FrameLayout) ViewBindingHelper.findChildView(adView, 2131362137);
                        if (adContainer != null) {
                            ContainerBinding containerBinding = new ContainerBinding((FrameLayout) adView, adContainer, 11, false);
                            missingId = 2131362580;
                            RecyclerView list = (RecyclerView) ViewBindingHelper.findChildView(root, 2131362580);
                            if (list != null) {
                                RelativeLayout rootLayout = (RelativeLayout) root;
                                binding = new LayoutHelper(rootLayout, emptyState, searchInput, backButton, containerBinding, list, 6);
                                // The content view is set only after every lookup succeeded; any
                                // null lookup above ends in a NullPointerException instead.
                                setContentView(rootLayout);

                                // The ad container is read from the binding, so this call must
                                // come after the LayoutHelper is built.
                                MyApplication.getInstance().showNativeAdInGroup(this, (FrameLayout) ((ContainerBinding) binding.containerBinding).adContainer);
                                // Back presses go through the OnBackPressedDispatcher with a
                                // callback bound to this activity's lifecycle.
                                this.getOnBackPressedDispatcher().addCallback(this, new I_2(this, 14));
                                ((ImageView) binding.backButton).setOnClickListener(new ClickDispatcher(6, this));

                                new DocDatabaseHelper(this);

                                ((RecyclerView) binding.list).setLayoutManager(new LinearLayoutManager(this, 1, false));
                                ((EditText) binding.searchInput).addTextChangedListener(new DispatchingTextWatcher(this, 7));
                                // initLoader creates loader 1000 through onCreateLoader only if it
                                // doesn't exist yet; otherwise it reattaches, and results arrive
                                // in onLoadFinished on the main thread.
                                LoaderManager.getInstance(this).initLoader(this.loaderId, null, this);
                                return;
                            }
                            // Reached only when the list view is missing, since missingId was set
                            // to its ID just before that lookup.
                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
                        }
                    }
                    // The missing view belongs to the included ad layout
                    throw new NullPointerException("Missing required view with ID: ".concat(adView.getResources().getResourceName(missingAdId)));
                }
            }
        }
    }
    // Reached when emptyView, searchInput, backButton or adView is null; missingId still names
    // whichever lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
}
    @Override
    public final CursorLoader onCreateLoader(int id, Bundle args) {
        // Each of the eight types fills one ? in the selection string below, so adding a type also
        // needs another placeholder there.
        String[] types = new String[]{
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx"),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt")
        };
        // onLoadFinished uses getColumnIndexOrThrow for _id, _data, _size and date_modified, so
        // dropping any of them here makes it throw IllegalArgumentException.
        String[] projection = new String[]{"_id", "mime_type", "date_added", "date_modified", "_display_name", "_data", "_size"};
        // From API 29 the query targets the primary external volume by name; older releases use
        // the generic external volume.
        Uri uri = Build.VERSION.SDK_INT >= 29 ? MediaStore.Files.getContentUri("external_primary") : MediaStore.Files.getContentUri("external");

// An exception from the grant is only logged, so the loader is still created and the query still
// runs.
try {
    this.grantUriPermission("com.jalnolin.docxviewer.documenteditor", uri, 1);
} catch (Exception exception) {
    exception.printStackTrace();
}

// Sorting on date_modified DESC means the adapter receives the newest files first.
return new CursorLoader(this, uri, projection, "mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=?", types, "date_modified" + " " + "DESC");
}

@Override
public final void onLoaderReset(Loader loader) {
}

@Override
public final void onLoadFinished(Loader loader, Object data) {
        // A null cursor or one with no rows skips to the empty-state branch; moveToFirst also
        // positions the cursor for the do-while loop.
        Cursor cursor = (Cursor)data;
        if (cursor != null && cursor.moveToFirst()) {
            this.documents.clear();
            this.documents = new ArrayList();

            do {
                ModelDocument document = new ModelDocument();
                document.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                document.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                // The name is what follows the last separator: "/storage/docs/a.pdf" gives
                // "a.pdf". With no separator, or one only at index 0, the whole path is used as
                // the name.
                int lastSeparator = document.path.lastIndexOf(File.separator);
                if (lastSeparator > 0) {
                    document.name = document.path.substring(lastSeparator + 1);
                } else {
                    document.name = document.path;
                }

                document.size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
                // A size of 0 or less from the MediaStore falls back to measuring the file on
                // disk; File.length itself returns 0 if the file can't be read.
                if (document.size <= 0L) {
                    document.size = (new File(document.path)).length();
                }

                // date_modified is in seconds and is scaled to milliseconds: 1,500 becomes
                // 1,500,000. A zero or negative value falls back to File.lastModified, which
                // already returns milliseconds.
                document.date = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified")) * 1000L;
                if (document.date <= 0L) {
                    document.date = (new File(document.path)).lastModified();
                }

                this.documents.add(document);
            } while(cursor.moveToNext());

            ArrayList loaded = this.documents;
            // A new adapter is built on every delivery over the list just filled, and the list and
            // empty-state views are toggled so that only one of them shows.
            if (loaded != null && !loaded.isEmpty()) {
                this.adapter = new DocumentAdapter(this, loaded, false, 4, new CodecHandler(5, this));
                ((RecyclerView)binding.list).setAdapter(this.adapter);
                ((RecyclerView)binding.list).setVisibility(View.VISIBLE);
                ((LinearLayout)((TaggedDelegate)binding.emptyState).target).setVisibility(View.GONE);
            } else {
                ((RecyclerView)binding.list).setVisibility(View.GONE);
                ((LinearLayout)((TaggedDelegate)binding.emptyState).target).setVisibility(View.VISIBLE);
            }
        } else {
            ((RecyclerView)binding.list).setVisibility(View.GONE);
            ((LinearLayout)((TaggedDelegate)binding.emptyState).target).setVisibility(View.VISIBLE);
        }
    }
}
