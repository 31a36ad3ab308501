/*
 * Converts pages of the PDF named by the file_path extra into JPEG files. onCreate binds the
 * layout by hand, sets up a two-column grid over items and starts a PdfToImageState loader on a
 * background thread with the path list. renderPage(index) turns one ImageRef from items into an
 * image. It keeps one PdfDocument open at a time, reopening only when the item's file index
 * changes, then sizes, renders and writes the page.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;
import helpers.PdfToImageState;
import helpers.LayoutHelper;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Model.ImageRef;

import app.listeners.MultiCallback;
import app.listeners.PdfToImageClickListener;
import app.listeners.LocaleAwareActivity;

import app.documentlist.MultiTypeItemAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Renders the pages of one PDF to JPEG files in the Downloads/JalnoLin folder. Every written
 * path is collected in savedPaths.
 */
public class ActivityPDFToImage extends LocaleAwareActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * Holds ImageRef entries; renderPage uses width as an index into fileSources and height as the
     * page index.
     */
    public ArrayList items;
    public LayoutHelper binding;
    public PdfiumCore pdfiumCore;
    public PdfDocument currentDocument;
    /**
     * -1 means no document is open yet, so the first renderPage call opens one for any
     * non-negative file index.
     */
    public int currentFileIndex = -1;
    /**
     * Pairs of a Uri and a String; the String is passed to PdfiumCore.newDocument as the password.
     */
    public ArrayList fileSources;
    public MultiTypeItemAdapter adapter;
    /**
     * Set to 1 in the constructor, so renderPage applies the 8000000-pixel budget.
     */
    public final int mode;
    public boolean isRendering;
    public boolean saving;
    public final ArrayList savedPaths;

    public ActivityPDFToImage() {
        this.mode = 1;
        this.saving = false;
        this.savedPaths = new ArrayList();
    }

    public final void renderPage(int index) throws IOException {
        ImageRef file = (ImageRef) this.items.get(index);
        // Only a change of file closes the cached document and opens the new one, so pages of the
        // same file rendered in a row reuse one open document.
        if (file.width != this.currentFileIndex) {
            PdfDocument previousDocument = this.currentDocument;
            if (previousDocument != null) {
                this.pdfiumCore.closeDocument(previousDocument);
            }
            PdfiumCore core = this.pdfiumCore;
            ContentResolver contentResolver = this.getContentResolver();
            ArrayList sources = this.fileSources;
            int fileIndex = file.width;
            this.currentDocument = core.newDocument(contentResolver.openFileDescriptor((Uri) ((Pair) sources.get(fileIndex)).first, "r"), (String) ((Pair) this.fileSources.get(fileIndex)).second);
            this.currentFileIndex = fileIndex;
        }

        // The page is opened before its size is read or it is rendered.
        this.pdfiumCore.openPage(this.currentDocument, file.height);
        int width = this.pdfiumCore.getPageWidthPoint(this.currentDocument, file.height);
        int height = this.pdfiumCore.getPageHeightPoint(this.currentDocument, file.height);
        // Sizes are in points. Example: a 612 by 792 page is 484704 pixels, under budget, so it
        // renders unchanged; a 4000 by 3000 page (12000000) halves once to 2000 by 1500 (3000000).
        int maxSize;
        // Halve the bitmap size until it fits the pixel budget of the current mode
        if (this.mode == DEFAULT_MODE) {
            maxSize = 4000000;
            while (width * height > maxSize) {
                width /= 2;
                height /= 2;
            }
        } else if (this.mode == 1) {
            maxSize = 8000000;
            while (width * height > maxSize) {
                width /= 2;
                height /= 2;
            }
        }
        // RGB_565 uses two bytes per pixel and no alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        this.pdfiumCore.renderPageBitmap(this.currentDocument, bitmap, file.height, 0, 0, width, height);
        File outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "JalnoLin");
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }

        // The name is the time in milliseconds, the file index and the page index, for example a
        // name ending in _0_3.jpeg for page 3 of the first source.
        File image = new File(outputDir, System.currentTimeMillis() + "_" + file.width + "_" + file.height + ".jpeg");
        // Recorded before the write, so a write that fails still leaves its path in savedPaths.
        this.savedPaths.add(image.getAbsolutePath());
        FileOutputStream stream = new FileOutputStream(image);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        // Scanning registers the new JPEG with the media store so gallery apps can list it.
        MediaScannerConnection.scanFile(this, new String[]{image.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        stream.close();
    }

    @Override
    public final void onBackPressed() {
        // Back closes the screen with no confirmation.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        View rootView = this.getLayoutInflater().inflate(2131558442, null, false);
        // Views are bound by hand: id is set to each ID just before it is looked up, so when a
        // lookup returns null the code falls through to the end and reports that view's resource
        // name.
        int id = 2131362221;

        ImageView backView = (ImageView) ViewBindingHelper.findChildViewById(rootView, 2131362221);
        if (backView != null) {
            id = 2131362371;
            LinearLayout contentLayout = (LinearLayout) ViewBindingHelper.findChildViewById(rootView, 2131362371);
            if (contentLayout != null) {
                id = 2131362590;
                RecyclerView pageList = (RecyclerView) ViewBindingHelper.findChildViewById(rootView, 2131362590);
                if (pageList != null) {
                    id = 2131362821;
                    TextView nameView = (TextView) ViewBindingHelper.findChildViewById(rootView, 2131362821);
                    if (nameView != null) {
                        id = 2131362825;
                        TextView saveView = (TextView) ViewBindingHelper.findChildViewById(rootView, 2131362825);
                        if (saveView != null) {
                            LinearLayout linearLayout = (LinearLayout) rootView;
                            this.binding = new LayoutHelper(linearLayout, backView, contentLayout, pageList, nameView, saveView, 4);
                            this.setContentView(linearLayout);
                            MyApplication.getInstance().showBannerAd(this, (ViewGroup) this.findViewById(2131362134));
                            ((ImageView) this.binding.iconView).setOnClickListener(new PdfToImageClickListener(this, 0));
                            this.pdfiumCore = new PdfiumCore(this);
                            this.items = new ArrayList();
                            this.fileSources = new ArrayList();
                            ArrayList itemList = this.items;
                            MultiTypeItemAdapter itemAdapter = new MultiTypeItemAdapter(1);
                            // The adapter holds the items list object itself, so entries added to
                            // items appear after a notify call.
                            itemAdapter.items = itemList;
                            this.adapter = itemAdapter;
                            ((RecyclerView) this.binding.listView).setLayoutManager(new GridLayoutManager(this, 2));
                            ((RecyclerView) this.binding.listView).setAdapter(this.adapter);
                            this.adapter.callback = new MultiCallback(4, this);
                            ArrayList paths = new ArrayList();
                            String filePath = this.getIntent().getStringExtra("file_path");
                            ((TextView) this.binding.titleView).setText(new File(filePath).getName());
                            ((TextView) this.binding.actionView).setText(String.format(this.getString(2131952199), 0));
                            paths.add(filePath);

                            try {
                                File filesDir = this.getFilesDir();
                                // The loader gets the one-element path list and the app's files
                                // directory. The catch covers only building and starting the
                                // thread, not failures inside it.
                                PdfToImageState loader = new PdfToImageState(this, paths, this, filesDir, 12, false);
                                (new Thread(loader)).start();
                            } catch (Exception e) {
                                Toast.makeText(this.getApplicationContext(), this.getString(2131952308), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }

                            ((TextView) this.binding.actionView).setOnClickListener(new PdfToImageClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }

        // Reached only when one of the five lookups returned null.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
