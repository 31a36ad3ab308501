/*
 * Lists device images from the MediaStore in two loader passes. onCreate binds the views and
 * starts the folder loader. Its result becomes a list of distinct parent folders headed by an "All
 * Image" entry, and the first entry's name and path go into folderName and folderPath before the
 * image loader starts. onCreateLoader reads those two fields to build the image query, so they
 * must be set before that loader is created. The image result fills a three-column grid through
 * MultiTypeAdapter or shows the empty state, and each loader is destroyed once its cursor has been
 * copied into lists.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import binding.GalleryBinding;
import bindings.ViewBindingHelper;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.docxviewer.documenteditor.Model.StringPair;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;

import app.listeners.GalleryClickListener;
import app.listeners.LocaleAwareActivity;

import app.documentlist.MultiTypeAdapter;

import app.wrapper.TaggedDelegate;

import text.MessageFormatter;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.io.File;
import java.util.ArrayList;

public class ActivityGallery extends LocaleAwareActivity implements LoaderManager.LoaderCallbacks {
    /**
     * Static, so one list is shared by every instance in the process; onCreate replaces it with a
     * new empty list each time the screen is created.
     */
    public static ArrayList galleryItems = new ArrayList<>();
    public GalleryBinding binding;
    /**
     * Id of the folder query; onCreateLoader treats every other id, 1200 in this class, as the
     * image query.
     */
    public final int folderLoaderId = 1100;
    /**
     * Scratch flag for the duplicate check in onLoadFinished, reset at the start of each result.
     */
    public boolean folderFound;
    /**
     * Each StringPair holds the display name first and the absolute path second.
     */
    public ArrayList<StringPair> folders = new ArrayList<>();
    public ArrayList<StringPair> images = new ArrayList<>();
    /**
     * Both stay empty until the first folder result; folderName is compared with "All Image" to
     * choose between all images and one folder.
     */
    public String folderPath = "";
    public String folderName = "";
    public boolean firstLoad = true;

    @Override
    public final void onLoaderReset(Loader loader) {
    }

    @Override
    public final void onLoadFinished(Loader cursorLoader, Object obj) {
        Cursor cursor = (Cursor) obj;
        this.folderFound = false;
        if (cursorLoader != null) {
            // A null or empty cursor from either query shows the empty state.
            if (cursor != null && cursor.moveToFirst()) {
                if (cursorLoader.getId() == this.folderLoaderId) {
                    if (cursor.getCount() != 0) {
                        // A fresh list each time, so entries from an earlier result are not kept.
                        this.folders = new ArrayList<>();
                        cursor.moveToFirst();
                        try {
                            // All Image goes first with an empty path, which no absolute folder
                            // path can match in the duplicate check.
                            this.folders.add(new StringPair("All Image", ""));
                            do {
                                // The per-row try means a row whose path is null or has no parent
                                // throws, is logged and skipped, and the loop goes on with the
                                // next row.
                                try {
                                    int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
                                    String string = cursor.getString(columnIndexOrThrow);
                                    File parentFile = new File(string).getParentFile();
                                    // Linear scan for the parent path: with /sdcard/DCIM already
                                    // listed, /sdcard/DCIM/b.jpg sets folderFound and adds
                                    // nothing, while /sdcard/Pictures/c.jpg leaves it false and
                                    // adds Pictures.
                                    for (int i2 = 0; i2 < this.folders.size(); i2++) {
                                        if (this.folders.get(i2).second.equals(parentFile.getAbsolutePath())) {
                                            this.folderFound = true;
                                            break;
                                        }
                                        this.folderFound = false;
                                    }
                                    if (!this.folderFound) {
                                        cursor.getLong(cursor.getColumnIndexOrThrow("bucket_id"));
                                        this.folders.add(new StringPair(parentFile.getName(), parentFile.getAbsolutePath()));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } while (cursor.moveToNext());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    ArrayList<StringPair> arrayList = this.folders;
                    if (arrayList != null && !arrayList.isEmpty()) {
                        ((RecyclerView) this.binding.imagesRecycler).setVisibility(View.VISIBLE);
                        ((LinearLayout) ((TaggedDelegate) this.binding.emptyState).target).setVisibility(View.GONE);
                        // Index 0 is always All Image here, so the first image query covers every
                        // image.
                        this.folderPath = this.folders.get(0).second;
                        String str = this.folders.get(0).first;
                        this.folderName = str;
                        ((TextView) this.binding.folderNameText).setText(str);
                        ((ProgressBar) this.binding.progressBar).setVisibility(View.VISIBLE);
                        // The image loader starts only after folderName and folderPath are set,
                        // because onCreateLoader reads them.
                        LoaderManager.getInstance(this).initLoader(1200, null, this);
                    } else {
                        ((RecyclerView) this.binding.imagesRecycler).setVisibility(View.GONE);
                        ((LinearLayout) ((TaggedDelegate) this.binding.emptyState).target).setVisibility(View.VISIBLE);
                    }
                    // Destroying the folder loader keeps it from delivering this result again.
                    LoaderManager.getInstance(this).destroyLoader(this.folderLoaderId);
                    // This return leaves the progress bar visible while the image query runs; the
                    // empty case falls through to the end and hides it.
                    if (arrayList != null && !arrayList.isEmpty()) {
                        return;
                    }
                } else {
                    if (cursor.getCount() != 0) {
                        this.images = new ArrayList<>();
                        cursor.moveToFirst();
                        // Each row becomes a pair of file name and full path, kept in the query's
                        // newest-first order.
                        do {
                            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("_data");
                            String string2 = cursor.getString(columnIndexOrThrow2);
                            StringPair stringPair = new StringPair(new File(string2).getName(), string2);
                            this.images.add(stringPair);
                        } while (cursor.moveToNext());
                    }
                    ArrayList<StringPair> arrayList2 = this.images;
                    if (arrayList2 != null && !arrayList2.isEmpty()) {
                        // The banner ad is loaded only when at least one image is listed.
                        MyApplication.getInstance().showBannerAd(this, (ViewGroup) findViewById(R.id.ad_templateb));
                        ArrayList<StringPair> arrayList3 = this.images;
                        // The adapter gets this activity, the images list itself rather than a
                        // copy, and a TaggedDelegate with selector 28 as its extra.
                        TaggedDelegate clickDelegate = new TaggedDelegate(28, this);
                        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(1);
                        multiTypeAdapter.owner = this;
                        multiTypeAdapter.items = arrayList3;
                        multiTypeAdapter.extra = clickDelegate;
                        ((RecyclerView) this.binding.imagesRecycler).setAdapter(multiTypeAdapter);
                        ((RecyclerView) this.binding.imagesRecycler).setVisibility(View.VISIBLE);
                        ((LinearLayout) ((TaggedDelegate) this.binding.emptyState).target).setVisibility(View.GONE);
                    } else {
                        ((RecyclerView) this.binding.imagesRecycler).setVisibility(View.GONE);
                        ((LinearLayout) ((TaggedDelegate) this.binding.emptyState).target).setVisibility(View.VISIBLE);
                    }
                    // initLoader reuses an existing loader with the same id, so destroying 1200
                    // makes a later initLoader(1200) build a new query from the current folderName
                    // and folderPath.
                    LoaderManager.getInstance(this).destroyLoader(1200);
                }
            } else {
                ((RecyclerView) this.binding.imagesRecycler).setVisibility(View.GONE);
                ((LinearLayout) ((TaggedDelegate) this.binding.emptyState).target).setVisibility(View.VISIBLE);
            }
        }
        ((ProgressBar) this.binding.progressBar).setVisibility(View.GONE);
    }

    // The folder loader lists image folders; any other id lists the images of the selected folder.
    @Override
    public final CursorLoader onCreateLoader(int i, Bundle args) {
        if (i == this.folderLoaderId) {
            String[] columns = new String[]{"bucket_id", "_data"};
            // Reads bucket_id and _data for every external image, newest first.
            return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, "datetaken DESC");
        }
        // Stays empty when no selection is used, which is the All Image case.
        String[] strArr2 = new String[0];
        String selection;
        if (!this.folderName.equalsIgnoreCase("All Image")) {
            // The first pattern is built from %, the folder path and /%; the second adds /%/% after
            // the path. For /sdcard/DCIM, /sdcard/DCIM/a.jpg matches only the first and is kept.
            // /sdcard/DCIM/Sub/b.jpg matches both and is dropped, so only direct children are
            // listed.
            strArr2 = new String[]{MessageFormatter.build(new StringBuilder("%"), this.folderPath, "/%"), MessageFormatter.build(new StringBuilder("%"), this.folderPath, "/%/%")};
            selection = "_data LIKE ? AND _data NOT LIKE ? ";
        } else {
            selection = null;
        }
        // The image query needs only the path column; the name is derived from it in
        // onLoadFinished.
        String[] columns = new String[]{"_data"};
        return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, selection, strArr2, "datetaken DESC");
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_gallery_file, (ViewGroup) null, false);
        // As in the other lookups, i tracks the current id so the final exception names the view
        // that was not found.
        int i = R.id.adContainer;
        CardView cardView = (CardView) ViewBindingHelper.findView(inflate, R.id.adContainer);
        if (cardView != null) {
            i = R.id.emptyState;
            View findView = ViewBindingHelper.findView(inflate, R.id.emptyState);
            if (findView != null) {
                // The empty-state view is wrapped in a TaggedDelegate whose target is the
                // LinearLayout toggled in onLoadFinished.
                TaggedDelegate emptyState = TaggedDelegate.bind(findView);
                i = 2131362221;
                ImageView imageView = (ImageView) ViewBindingHelper.findView(inflate, 2131362221);
                if (imageView != null) {
                    i = R.id.closeButton;
                    ImageView imageView2 = (ImageView) ViewBindingHelper.findView(inflate, R.id.closeButton);
                    if (imageView2 != null) {
                        i = R.id.buttonLayout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindingHelper.findView(inflate, R.id.buttonLayout);
                        if (linearLayout != null) {
                            i = R.id.progressBar;
                            ProgressBar progressBar = (ProgressBar) ViewBindingHelper.findView(inflate, R.id.progressBar);
                            if (progressBar != null) {
                                i = R.id.pickerLayout;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindingHelper.findView(inflate, R.id.pickerLayout);
                                if (relativeLayout != null) {
                                    i = R.id.imagesRecycler;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindingHelper.findView(inflate, R.id.imagesRecycler);
                                    if (recyclerView != null) {
                                        i = R.id.folderNamesRecycler;
                                        RecyclerView recyclerView2 = (RecyclerView) ViewBindingHelper.findView(inflate, R.id.folderNamesRecycler);
                                        if (recyclerView2 != null) {
                                            i = 2131362782;
                                            TextView textView = (TextView) ViewBindingHelper.findView(inflate, 2131362782);
                                            if (textView != null) {
                                                i = R.id.folderNameText;
                                                TextView textView2 = (TextView) ViewBindingHelper.findView(inflate, R.id.folderNameText);
                                                if (textView2 != null) {
                                                    LinearLayout linearLayout2 = (LinearLayout) inflate;
                                                    this.binding = new GalleryBinding(linearLayout2, cardView, emptyState, imageView, imageView2, linearLayout, progressBar, relativeLayout, recyclerView, recyclerView2, textView, textView2);
                                                    setContentView(linearLayout2);
                                                    // Resetting the shared static list clears any
                                                    // entries left by an earlier gallery screen.
                                                    galleryItems = new ArrayList<>();
                                                    ((ImageView) this.binding.backButton).setOnClickListener(new GalleryClickListener(this, 0));
                                                    ((TextView) this.binding.titleText).setText(String.format(getString(R.string.s_selected), Integer.valueOf(0)));
                                                    ((RecyclerView) this.binding.imagesRecycler).setLayoutManager(new GridLayoutManager(this, 3));
                                                    ((ProgressBar) this.binding.progressBar).setVisibility(View.VISIBLE);
                                                    // The progress bar is shown while the folder query
                                                    // runs, and a() hides it once images or the empty state show.
                                                    LoaderManager.getInstance(this).initLoader(this.folderLoaderId, null, this);
                                                    ((LinearLayout) this.binding.buttonLayout).setOnClickListener(new GalleryClickListener(this, 1));
                                                    ((RelativeLayout) this.binding.expandableLayout).setOnClickListener(new GalleryClickListener(this, 2));
                                                    ((TextView) this.binding.titleText).setOnClickListener(new GalleryClickListener(this, 3));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
