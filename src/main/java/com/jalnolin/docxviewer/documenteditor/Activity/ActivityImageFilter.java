/*
 * Runs a page-image editor. It shows a swipeable preview of the pages, a grid of filters,
 * brightness and contrast seek bars, tool submenus, a sticker layer, and lists of saved signatures
 * and watermarks. onCreate binds every view and loads the shared page list from
 * BufferedImagesHelper. It then resets each page so its current picture is its only state, and
 * displays the page at currentIndex through loadCurrentImage. Click, seek, scroll and result
 * handlers all receive this activity and work through its public fields and methods. Edits come
 * back through saveEditedBitmap or replaceBufferedImage, which swap the entry at currentIndex and
 * refresh only that preview item.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ImageFilterBinding;

import app.wrapper.TaggedDelegate;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemComparator;

import com.jalnolin.docxviewer.documenteditor.Adapter.WrapContentLinearLayoutManager;
import com.jalnolin.docxviewer.documenteditor.Model.FileFolder;
import com.jalnolin.docxviewer.documenteditor.Model.ModelPdfPageSize;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utility.BufferedImagesHelper;
import com.jalnolin.docxviewer.documenteditor.Utils.DocumentUtils;
import com.jalnolin.docxviewer.documenteditor.sticker.StickerView;

import stickers.StickerCallback;
import stickers.StickerHandler;

import app.listeners.MultiCallback;
import ui.ExitDialogClickListener;
import app.listeners.ImageFilterClickListener2;
import app.listeners.ImageFilterResultHandler;
import app.listeners.ImageFilterSeekListener;
import app.listeners.ImagePickResultHandler;
import app.listeners.PageCounterResultHandler;
import app.listeners.FilterScrollListener;
import app.listeners.LocaleAwareActivity;

import app.documentlist.PreviewImageAdapter;
import app.documentlist.FilterAdapter;
import app.documentlist.MultiTypeAdapter;

import androidx.recyclerview.widget.PagerSnapHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * A LocaleAwareActivity subclass, so its locale handling comes from that base. Its fields are
 * public because the separate listener and handler classes it creates read and write them
 * directly.
 */
public class ActivityImageFilter extends LocaleAwareActivity {
    /**
     * Assigned once in onCreate, and only after every required view has been found. Until then it
     * is null, so setupSignatureList, setupWatermarkList, applyColorTheme and loadCurrentImage
     * must not run before onCreate has bound the views.
     */
    public ImageFilterBinding binding;
    /**
     * Holds the bitmap that loadCurrentImage last put into the main image view. It is refreshed
     * only when getCurrentBitmap returns a non-null bitmap, so after a failed lookup it keeps the
     * previous page's picture.
     */
    public Bitmap currentBitmap;
    public Bitmap sourceBitmap;
    /**
     * Written only by onSourceLoaded in this class, which stores the bitmap it receives here
     * without touching the page list or the views.
     */
    public Bitmap editedBitmap;
    /**
     * Index into bufferedImages of the page being edited. getCurrentBitmap, saveEditedBitmap and
     * replaceBufferedImage all read it, and this class only reads it. It starts at 0, the first
     * page.
     */
    public int currentIndex = 0;
    /**
     * Used by getCurrentBitmap as the size threshold: the page list must hold more than this many
     * entries, so an empty list yields a null bitmap.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Copied into each new FilterAdapter by loadCurrentImage. The highlighted filter therefore
     * carries over when the adapter is rebuilt for another page.
     */
    public int selectedPosition = 0;
    /**
     * Created in onCreate. It shares the bufferedImages list object, so replacing an entry in that
     * list followed by notifyItemChanged is enough to refresh one preview page.
     */
    public PreviewImageAdapter previewAdapter;
    /**
     * Raw list whose entries are cast to BufferedImagesHelper.BufferedImage wherever they are
     * read. It starts empty, so calls made before onCreate replaces it see no pages and get a null
     * bitmap.
     */
    public ArrayList bufferedImages = new ArrayList();
    public Dialog progressDialog;
    /**
     * Null until setupSignatureList runs. Each call replaces it with a new list that the new
     * signature adapter then holds as its items.
     */
    public ArrayList signaturePaths = null;
    /**
     * Null until setupWatermarkList runs. Each call replaces it with a new list that the new
     * watermark adapter then holds as its items.
     */
    public ArrayList watermarkPaths = null;

    public FilterAdapter filterAdapter;

    /**
     * Launchers are registered in field initialisers, which run while the activity is being
     * constructed. This satisfies the Activity Result API rule that registration happens before
     * the activity is started. Each one hands its result to a handler built with this activity.
     */
    public final ActivityResultLauncher pageCounterLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PageCounterResultHandler(this));
    /**
     * The result goes to a MultiCallback tagged 1 and bound to this activity.
     */
    public final ActivityResultLauncher signatureLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiCallback(1, this));
    /**
     * The result goes to a TaggedDelegate tagged 29 and bound to this activity.
     */
    public final ActivityResultLauncher watermarkLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TaggedDelegate(29, this));
    /**
     * Uses an ImageFilterResultHandler bound to this activity, the same handler type that
     * setupWatermarkList gives the watermark adapter.
     */
    public final ActivityResultLauncher filterLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImageFilterResultHandler(this));
    /**
     * Uses an ImagePickResultHandler bound to this activity, the same handler type that
     * loadCurrentImage gives each new FilterAdapter.
     */
    public final ActivityResultLauncher imagePickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImagePickResultHandler(this));

    /**
     * Returns the current page's edited bitmap when one is set, and otherwise its modified image.
     * A null or empty page list gives null. An exception from get or from the cast is caught and
     * also gives null, so callers only have to check for null. For example, with three pages and
     * currentIndex 1, a page whose edited bitmap is null gives its modified image.
     */
    public final Bitmap getCurrentBitmap() {
        try {
            // The entry is read up to three times: once to test the edited bitmap, and once more
            // for whichever bitmap is returned. An index that get rejects throws inside the try
            // and ends as null.
            return bufferedImages != null && bufferedImages.size() > DEFAULT_VALUE && currentIndex <= bufferedImages.size() ? (((BufferedImagesHelper.BufferedImage) bufferedImages.get(currentIndex)).getEditedBitmap() != null ? ((BufferedImagesHelper.BufferedImage) bufferedImages.get(currentIndex)).getEditedBitmap() : ((BufferedImagesHelper.BufferedImage) bufferedImages.get(currentIndex)).getModifiedImage()) : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rebuilds the signature list from the files in MyApplication.signatureDir. The files are
     * sorted with ItemComparator(10) and their absolute paths are shown through a MultiTypeAdapter
     * of type 3. Every call creates a fresh path list and a fresh adapter, so it also serves as
     * the refresh after a signature file is added or removed.
     */
    public final void setupSignatureList() {
        this.signaturePaths = new ArrayList();
        // The directory is created on first use so that listFiles below has a folder to read. The
        // boolean returned by mkdirs is not checked.
        if (!MyApplication.signatureDir.exists()) {
            MyApplication.signatureDir.mkdirs();
        }
        // listFiles returns null when the directory cannot be read. The check below then leaves
        // the list empty, but the adapter is still attached and shows nothing.
        File[] files = MyApplication.signatureDir.listFiles();
        if (files != null && files.length > 0) {
            // Sorting happens before the paths are copied, so the adapter's item order is the
            // comparator's order and not the file system's.
            Arrays.sort(files, new ItemComparator(10));
            for (File file : files) {
                this.signaturePaths.add(file.getAbsolutePath());
            }
        }
        // The adapter's extra callback is a PageCounterResultHandler for this activity, the same
        // handler type behind pageCounterLauncher.
        PageCounterResultHandler handler = new PageCounterResultHandler(this);
        MultiTypeAdapter adapter = new MultiTypeAdapter(3);
        adapter.owner = this;
        // The adapter keeps a reference to signaturePaths, not a copy. A later setupSignatureList
        // call swaps in a new list and a new adapter rather than changing this one.
        adapter.items = this.signaturePaths;
        adapter.extra = handler;
        this.binding.recyclerSignatures.setAdapter(adapter);
    }

    /**
     * Mirrors setupSignatureList for MyApplication.watermarkDir. It sorts with ItemComparator(11),
     * shows the paths through a MultiTypeAdapter of type 4, and passes an ImageFilterResultHandler
     * as the extra callback. A missing directory is created first, and an unreadable one leaves
     * the list empty.
     */
    public final void setupWatermarkList() {
        this.watermarkPaths = new ArrayList();
        if (!MyApplication.watermarkDir.exists()) {
            MyApplication.watermarkDir.mkdirs();
        }
        // A null listing from an unreadable directory is caught by the null check below and leaves
        // watermarkPaths empty.
        File[] files = MyApplication.watermarkDir.listFiles();
        if (files != null && files.length > 0) {
            // The comparator argument 11 differs from the 10 used for signatures. Each list keeps
            // its own ordering rule.
            Arrays.sort(files, new ItemComparator(11));
            for (File file : files) {
                this.watermarkPaths.add(file.getAbsolutePath());
            }
            this.watermarkPaths.size();
        }
        ImageFilterResultHandler handler = new ImageFilterResultHandler(this);
        MultiTypeAdapter adapter = new MultiTypeAdapter(4);
        adapter.owner = this;
        // Like the signature adapter, this one holds the live watermarkPaths list that was just
        // filled.
        adapter.items = this.watermarkPaths;
        adapter.extra = handler;
        this.binding.recyclerWatermarks.setAdapter(adapter);
    }

    /**
     * Back does not close the screen directly. super.onBackPressed is never called, so leaving
     * goes through the confirmation dialog.
     */
    @Override
    public final void onBackPressed() {
        showExitDialog();
    }

    /**
     * Puts the tool bar back to its neutral state. All five tool icons and labels get the gray
     * color, the filter list and the four submenus are hidden, and the default layout is shown. It
     * then empties the sticker layer and detaches its listener, so any open tool mode is closed
     * and any placed stickers are discarded.
     */
    public final void applyColorTheme() {
        this.binding.iconTool1.setColorFilter(getColor(R.color.graytailwind_500));
        this.binding.iconTool2.setColorFilter(getColor(R.color.graytailwind_500));
        this.binding.iconTool3.setColorFilter(getColor(R.color.graytailwind_500));
        this.binding.iconTool4.setColorFilter(getColor(R.color.graytailwind_500));
        this.binding.iconTool5.setColorFilter(getColor(R.color.graytailwind_500));
        this.binding.labelTool1.setTextColor(getColor(R.color.graytailwind_500));
        this.binding.labelTool2.setTextColor(getColor(R.color.graytailwind_500));
        this.binding.labelTool3.setTextColor(getColor(R.color.graytailwind_500));
        this.binding.labelTool4.setTextColor(getColor(R.color.graytailwind_500));
        this.binding.labelTool5.setTextColor(getColor(R.color.graytailwind_500));
        // 8 is View.GONE, so the hidden panels also stop taking up layout space.
        this.binding.recyclerFilterList.setVisibility(8);
        this.binding.layoutSubmenuA.setVisibility(8);
        this.binding.layoutSubmenuB.setVisibility(8);
        this.binding.layoutSubmenuC.setVisibility(8);
        this.binding.layoutSubmenuD.setVisibility(8);
        // 0 is View.VISIBLE. The default panel is the only one left showing.
        this.binding.layoutDefault.setVisibility(0);
        StickerView stickerView = this.binding.stickerView;
        // The sticker list is cleared directly on the field, so the view is not told about the
        // change. The invalidate call at the end is what redraws it empty.
        stickerView.stickers.clear();
        StickerCallback callback = stickerView.stickerListener;
        if (callback != null) {
            // The listener is cast to StickerHandler. Any other StickerCallback type stored here
            // would throw ClassCastException, which this method does not catch.
            StickerHandler handler = (StickerHandler) callback;
            if (handler.selectedSticker != null) {
                // The selected sticker is cleared before the listener is dropped, so the handler
                // holds no reference to a sticker that has just been removed from the view.
                handler.selectedSticker = null;
            }
            stickerView.stickerListener = null;
        }
        // Forces a redraw so the cleared sticker list shows at once.
        stickerView.invalidate();
    }

    /**
     * Inflates the layout with no parent and then looks up each required child by ID in one nested
     * chain. The binding is built only when all of them exist. It then loads and resets the pages,
     * sets up the preview pager, shows the current page and attaches every listener. If any view
     * is missing, control falls out of the nesting to the throw at the end.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent and attachToRoot false returns the layout's own root, which
        // setContentView installs once the binding is built.
        View root = getLayoutInflater().inflate(R.layout.activity_image_filter, null, false);
        // Before each lookup, id is set to the ID about to be searched. When a lookup returns
        // null, id still names that view, and the error at the end reports it.
        int id = 2131361951;
        TextView btnBack = (TextView) ViewBindingHelper.findChildView(root, 2131361951);
        if (btnBack != null) {
            id = 2131361975;
            LinearLayout btnRotate = (LinearLayout) ViewBindingHelper.findChildView(root, 2131361975);
            if (btnRotate != null) {
                id = 2131362089;
                AppCompatSeekBar seekContrast = (AppCompatSeekBar) ViewBindingHelper.findChildView(root, 2131362089);
                if (seekContrast != null) {
                    id = 2131362090;
                    AppCompatSeekBar seekBrightness = (AppCompatSeekBar) ViewBindingHelper.findChildView(root, 2131362090);
                    if (seekBrightness != null) {
                        id = 2131362181;
                        LinearLayout btnCrop = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362181);
                        if (btnCrop != null) {
                            id = 2131362193;
                            ImageView btnUndo = (ImageView) ViewBindingHelper.findChildView(root, 2131362193);
                            if (btnUndo != null) {
                                id = 2131362197;
                                ImageView btnRedo = (ImageView) ViewBindingHelper.findChildView(root, 2131362197);
                                if (btnRedo != null) {
                                    id = 2131362199;
                                    AppCompatImageView imgMain = (AppCompatImageView) ViewBindingHelper.findChildView(root, 2131362199);
                                    if (imgMain != null) {
                                        id = 2131362217;
                                        ImageView iconTool2 = (ImageView) ViewBindingHelper.findChildView(root, 2131362217);
                                        if (iconTool2 != null) {
                                            id = 2131362218;
                                            ImageView btnAdjust = (ImageView) ViewBindingHelper.findChildView(root, 2131362218);
                                            if (btnAdjust != null) {
                                                id = 2131362219;
                                                ImageView btnFilter = (ImageView) ViewBindingHelper.findChildView(root, 2131362219);
                                                if (btnFilter != null) {
                                                    id = 2131362221;
                                                    ImageView btnClose = (ImageView) ViewBindingHelper.findChildView(root, 2131362221);
                                                    if (btnClose != null) {
                                                        id = 2131362233;
                                                        ImageView iconTool1 = (ImageView) ViewBindingHelper.findChildView(root, 2131362233);
                                                        if (iconTool1 != null) {
                                                            id = 2131362256;
                                                            ImageView iconTool3 = (ImageView) ViewBindingHelper.findChildView(root, 2131362256);
                                                            if (iconTool3 != null) {
                                                                id = 2131362266;
                                                                ImageView iconTool4 = (ImageView) ViewBindingHelper.findChildView(root, 2131362266);
                                                                if (iconTool4 != null) {
                                                                    id = 2131362268;
                                                                    ImageView btnSign = (ImageView) ViewBindingHelper.findChildView(root, 2131362268);
                                                                    if (btnSign != null) {
                                                                        id = 2131362269;
                                                                        ImageView btnWatermark = (ImageView) ViewBindingHelper.findChildView(root, 2131362269);
                                                                        if (btnWatermark != null) {
                                                                            id = 2131362275;
                                                                            ImageView iconTool5 = (ImageView) ViewBindingHelper.findChildView(root, 2131362275);
                                                                            if (iconTool5 != null) {
                                                                                id = 2131362276;
                                                                                ImageView btnSave = (ImageView) ViewBindingHelper.findChildView(root, 2131362276);
                                                                                if (btnSave != null) {
                                                                                    id = 2131362277;
                                                                                    ImageView btnShare = (ImageView) ViewBindingHelper.findChildView(root, 2131362277);
                                                                                    if (btnShare != null) {
                                                                                        id = 2131362301;
                                                                                        LinearLayout btnSkip = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362301);
                                                                                        if (btnSkip != null) {
                                                                                            id = 2131362302;
                                                                                            LinearLayout btnDraw = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362302);
                                                                                            if (btnDraw != null) {
                                                                                                id = 2131362303;
                                                                                                LinearLayout btnBrightness = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362303);
                                                                                                if (btnBrightness != null) {
                                                                                                    id = 2131362304;
                                                                                                    LinearLayout btnDelete = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362304);
                                                                                                    if (btnDelete != null) {
                                                                                                        id = 2131362311;
                                                                                                        LinearLayout layoutDefault = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362311);
                                                                                                        if (layoutDefault != null) {
                                                                                                            id = 2131362312;
                                                                                                            LinearLayout btnPhoto = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362312);
                                                                                                            if (btnPhoto != null) {
                                                                                                                id = 2131362313;
                                                                                                                LinearLayout btnContrast = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362313);
                                                                                                                if (btnContrast != null) {
                                                                                                                    id = 2131362329;
                                                                                                                    LinearLayout btnFlip = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362329);
                                                                                                                    if (btnFlip != null) {
                                                                                                                        id = 2131362353;
                                                                                                                        LinearLayout btnText = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362353);
                                                                                                                        if (btnText != null) {
                                                                                                                            id = 2131362363;
                                                                                                                            LinearLayout btnSticker = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362363);
                                                                                                                            if (btnSticker != null) {
                                                                                                                                id = 2131362364;
                                                                                                                                LinearLayout layoutSubmenuB = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362364);
                                                                                                                                if (layoutSubmenuB != null) {
                                                                                                                                    id = 2131362373;
                                                                                                                                    LinearLayout btnGallery = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362373);
                                                                                                                                    if (btnGallery != null) {
                                                                                                                                        id = 2131362374;
                                                                                                                                        LinearLayout layoutSubmenuC = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362374);
                                                                                                                                        if (layoutSubmenuC != null) {
                                                                                                                                            id = 2131362527;
                                                                                                                                            ConstraintLayout layoutSubmenuD = (ConstraintLayout) ViewBindingHelper.findChildView(root, 2131362527);
                                                                                                                                            if (layoutSubmenuD != null) {
                                                                                                                                                id = 2131362569;
                                                                                                                                                RelativeLayout containerPreview = (RelativeLayout) ViewBindingHelper.findChildView(root, 2131362569);
                                                                                                                                                if (containerPreview != null) {
                                                                                                                                                    id = 2131362570;
                                                                                                                                                    LinearLayout layoutSubmenuA = (LinearLayout) ViewBindingHelper.findChildView(root, 2131362570);
                                                                                                                                                    if (layoutSubmenuA != null) {
                                                                                                                                                        id = 2131362582;
                                                                                                                                                        RecyclerView recyclerFilterList = (RecyclerView) ViewBindingHelper.findChildView(root, 2131362582);
                                                                                                                                                        if (recyclerFilterList != null) {
                                                                                                                                                            id = 2131362586;
                                                                                                                                                            RecyclerView recyclerPreview = (RecyclerView) ViewBindingHelper.findChildView(root, 2131362586);
                                                                                                                                                            if (recyclerPreview != null) {
                                                                                                                                                                id = 2131362592;
                                                                                                                                                                RecyclerView recyclerSignatures = (RecyclerView) ViewBindingHelper.findChildView(root, 2131362592);
                                                                                                                                                                if (recyclerSignatures != null) {
                                                                                                                                                                    id = 2131362596;
                                                                                                                                                                    RecyclerView recyclerWatermarks = (RecyclerView) ViewBindingHelper.findChildView(root, 2131362596);
                                                                                                                                                                    if (recyclerWatermarks != null) {
                                                                                                                                                                        id = 2131362668;
                                                                                                                                                                        StickerView stickerView = (StickerView) ViewBindingHelper.findChildView(root, 2131362668);
                                                                                                                                                                        if (stickerView != null) {
                                                                                                                                                                            id = 2131362745;
                                                                                                                                                                            // This view must exist, but it is not kept or passed
                                                                                                                                                                            // to the binding. A layout without it still fails
                                                                                                                                                                            // with the missing-view error.
                                                                                                                                                                            if ((TextView) ViewBindingHelper.findChildView(root, 2131362745) != null) {
                                                                                                                                                                                id = 2131362746;
                                                                                                                                                                                TextView labelTool2 = (TextView) ViewBindingHelper.findChildView(root, 2131362746);
                                                                                                                                                                                if (labelTool2 != null) {
                                                                                                                                                                                    id = 2131362751;
                                                                                                                                                                                    TextView textView1 = (TextView) ViewBindingHelper.findChildView(root, 2131362751);
                                                                                                                                                                                    if (textView1 != null) {
                                                                                                                                                                                        id = 2131362756;
                                                                                                                                                                                        TextView textView2 = (TextView) ViewBindingHelper.findChildView(root, 2131362756);
                                                                                                                                                                                        if (textView2 != null) {
                                                                                                                                                                                            id = 2131362830;
                                                                                                                                                                                            TextView textPageCounter = (TextView) ViewBindingHelper.findChildView(root, 2131362830);
                                                                                                                                                                                            if (textPageCounter != null) {
                                                                                                                                                                                                id = 2131362775;
                                                                                                                                                                                                TextView labelTool1 = (TextView) ViewBindingHelper.findChildView(root, 2131362775);
                                                                                                                                                                                                if (labelTool1 != null) {
                                                                                                                                                                                                    id = 2131362802;
                                                                                                                                                                                                    TextView labelTool3 = (TextView) ViewBindingHelper.findChildView(root, 2131362802);
                                                                                                                                                                                                    if (labelTool3 != null) {
                                                                                                                                                                                                        id = 2131362814;
                                                                                                                                                                                                        TextView labelTool4 = (TextView) ViewBindingHelper.findChildView(root, 2131362814);
                                                                                                                                                                                                        if (labelTool4 != null) {
                                                                                                                                                                                                            id = 2131362826;
                                                                                                                                                                                                            TextView labelTool5 = (TextView) ViewBindingHelper.findChildView(root, 2131362826);
                                                                                                                                                                                                            if (labelTool5 != null) {
                                                                                                                                                                                                                // The root is cast to LinearLayout, so the layout's
                                                                                                                                                                                                                // top element must be a LinearLayout. The argument
                                                                                                                                                                                                                // order has to match the ImageFilterBinding
                                                                                                                                                                                                                // constructor exactly, because many arguments share
                                                                                                                                                                                                                // the same view type.
                                                                                                                                                                                                                this.binding = new ImageFilterBinding((LinearLayout) root, btnBack, btnRotate, seekContrast, seekBrightness, btnCrop, btnUndo, btnRedo, imgMain, iconTool2, btnAdjust, btnFilter, btnClose, iconTool1, iconTool3, iconTool4, btnSign, btnWatermark, iconTool5, btnSave, btnShare, btnSkip, btnDraw, btnBrightness, btnDelete, layoutDefault, btnPhoto, btnContrast, btnFlip, btnText, btnSticker, layoutSubmenuB, btnGallery, layoutSubmenuC, layoutSubmenuD, containerPreview, layoutSubmenuA, recyclerFilterList, recyclerPreview, recyclerSignatures, recyclerWatermarks, stickerView, labelTool2, textView1, textView2, textPageCounter, labelTool1, labelTool3, labelTool4, labelTool5);
                                                                                                                                                                                                                setContentView(this.binding.rootLayout);
                                                                                                                                                                                                                // The close button is wired before the pages load,
                                                                                                                                                                                                                // so it works even if page loading fails later.
                                                                                                                                                                                                                this.binding.btnClose.setOnClickListener(new ImageFilterClickListener2(this, 14));
                                                                                                                                                                                                                // Only the presence of the "from" extra matters
                                                                                                                                                                                                                // here, not its value. Any caller that sets it gets
                                                                                                                                                                                                                // the skip button hidden.
                                                                                                                                                                                                                if (getIntent().hasExtra("from")) {
                                                                                                                                                                                                                    this.binding.btnSkip.setVisibility(8);
                                                                                                                                                                                                                }
                                                                                                                                                                                                                // The page list comes from BufferedImagesHelper. The
                                                                                                                                                                                                                // loop below and all later edits work on this list
                                                                                                                                                                                                                // object.
                                                                                                                                                                                                                this.bufferedImages = BufferedImagesHelper.getBufferedImages();
                                                                                                                                                                                                                // The page size comes from the FileFolder passed
                                                                                                                                                                                                                // under "KEY_FILE_FOLDER". It sets both the preview
                                                                                                                                                                                                                // adapter's item ratio and the preview container's
                                                                                                                                                                                                                // aspect ratio.
                                                                                                                                                                                                                ModelPdfPageSize size = DocumentUtils.loadPageSize((FileFolder) getIntent().getSerializableExtra("KEY_FILE_FOLDER"));
                                                                                                                                                                                                                PreviewImageAdapter previewImageAdapter = new PreviewImageAdapter();
                                                                                                                                                                                                                previewImageAdapter.viewRatio = size;
                                                                                                                                                                                                                this.previewAdapter = previewImageAdapter;
                                                                                                                                                                                                                WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(0);
                                                                                                                                                                                                                this.binding.recyclerPreview.setLayoutManager(manager);
                                                                                                                                                                                                                // PagerSnapHelper makes the preview list stop on one
                                                                                                                                                                                                                // page at a time, so a swipe lands on a whole page
                                                                                                                                                                                                                // rather than between pages.
                                                                                                                                                                                                                new PagerSnapHelper().attachToRecyclerView(this.binding.recyclerPreview);
                                                                                                                                                                                                                this.binding.recyclerPreview.setAdapter(this.previewAdapter);
                                                                                                                                                                                                                // The images are assigned after setAdapter. The
                                                                                                                                                                                                                // notifyDataSetChanged call below is what makes the
                                                                                                                                                                                                                // preview draw them.
                                                                                                                                                                                                                this.previewAdapter.images = this.bufferedImages;
                                                                                                                                                                                                                ViewGroup.LayoutParams params = this.binding.containerPreview.getLayoutParams();
                                                                                                                                                                                                                // The aspect ratio is applied only when the
                                                                                                                                                                                                                // container sits inside a ConstraintLayout. With any
                                                                                                                                                                                                                // other parent the container keeps its
                                                                                                                                                                                                                // layout-defined size.
                                                                                                                                                                                                                if (params instanceof ConstraintLayout.LayoutParams) {
                                                                                                                                                                                                                    ((ConstraintLayout.LayoutParams) params).dimensionRatio = size.getDimenRatio();
                                                                                                                                                                                                                    // requestLayout is needed because changing
                                                                                                                                                                                                                    // dimensionRatio on the existing params does not by
                                                                                                                                                                                                                    // itself trigger a new measure.
                                                                                                                                                                                                                    this.binding.containerPreview.requestLayout();
                                                                                                                                                                                                                }
                                                                                                                                                                                                                this.previewAdapter.notifyDataSetChanged();
                                                                                                                                                                                                                // The scroll listener gets both this activity and
                                                                                                                                                                                                                // the same layout manager the preview uses.
                                                                                                                                                                                                                this.binding.recyclerPreview.addOnScrollListener(new FilterScrollListener(this, manager));
                                                                                                                                                                                                                try {
                                                                                                                                                                                                                    // Start each page from its current state, with that state as the new original
                                                                                                                                                                                                                    for (int i = 0; i < this.bufferedImages.size(); i++) {
                                                                                                                                                                                                                        Bitmap bitmap;
                                                                                                                                                                                                                        if (((BufferedImagesHelper.BufferedImage) this.bufferedImages.get(i)).getEditedBitmap() != null) {
                                                                                                                                                                                                                            bitmap = ((BufferedImagesHelper.BufferedImage) this.bufferedImages.get(i)).getEditedBitmap();
                                                                                                                                                                                                                        } else {
                                                                                                                                                                                                                            bitmap = ((BufferedImagesHelper.BufferedImage) this.bufferedImages.get(i)).getModifiedImage();
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        this.bufferedImages.set(i, new BufferedImagesHelper.BufferedImage(bitmap, bitmap));
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                } catch (Exception e) {
                                                                                                                                                                                                                    e.printStackTrace();
                                                                                                                                                                                                                }
                                                                                                                                                                                                                // Called after the loop, so the main image and
                                                                                                                                                                                                                // filter list are built from the reset pages.
                                                                                                                                                                                                                loadCurrentImage();
                                                                                                                                                                                                                this.binding.btnUndo.setOnClickListener(new ImageFilterClickListener2(this, 3));
                                                                                                                                                                                                                this.binding.btnRedo.setOnClickListener(new ImageFilterClickListener2(this, 6));
                                                                                                                                                                                                                // The counter starts at page 1 of the adapter's item
                                                                                                                                                                                                                // count, so four pages show "1 / 4".
                                                                                                                                                                                                                // Locale.getDefault makes the digits follow the
                                                                                                                                                                                                                // device locale.
                                                                                                                                                                                                                this.binding.textPageCounter.setText(String.format(Locale.getDefault(), "%d / %d", Integer.valueOf(1), Integer.valueOf(this.previewAdapter.getItemCount())));
                                                                                                                                                                                                                // From here on, each button gets its own
                                                                                                                                                                                                                // ImageFilterClickListener2 built with this activity
                                                                                                                                                                                                                // and a distinct integer tag.
                                                                                                                                                                                                                this.binding.btnRotate.setOnClickListener(new ImageFilterClickListener2(this, 7));
                                                                                                                                                                                                                this.binding.btnCrop.setOnClickListener(new ImageFilterClickListener2(this, 8));
                                                                                                                                                                                                                this.binding.btnSkip.setOnClickListener(new ImageFilterClickListener2(this, 9));
                                                                                                                                                                                                                this.binding.btnFlip.setOnClickListener(new ImageFilterClickListener2(this, 10));
                                                                                                                                                                                                                this.binding.btnDelete.setOnClickListener(new ImageFilterClickListener2(this, 11));
                                                                                                                                                                                                                this.binding.btnAdjust.setOnClickListener(new ImageFilterClickListener2(this, 12));
                                                                                                                                                                                                                this.binding.btnFilter.setOnClickListener(new ImageFilterClickListener2(this, 13));
                                                                                                                                                                                                                // The two seek bars get ImageFilterSeekListener
                                                                                                                                                                                                                // instances tagged 0 and 1. A failure while
                                                                                                                                                                                                                // attaching them is logged and the remaining buttons
                                                                                                                                                                                                                // are still wired.
                                                                                                                                                                                                                try {
                                                                                                                                                                                                                    this.binding.seekBrightness.setOnSeekBarChangeListener(new ImageFilterSeekListener(this, 0));
                                                                                                                                                                                                                    this.binding.seekContrast.setOnSeekBarChangeListener(new ImageFilterSeekListener(this, 1));
                                                                                                                                                                                                                } catch (Exception e2) {
                                                                                                                                                                                                                    e2.printStackTrace();
                                                                                                                                                                                                                }
                                                                                                                                                                                                                this.binding.btnText.setOnClickListener(new ImageFilterClickListener2(this, 15));
                                                                                                                                                                                                                this.binding.btnSticker.setOnClickListener(new ImageFilterClickListener2(this, 16));
                                                                                                                                                                                                                this.binding.btnDraw.setOnClickListener(new ImageFilterClickListener2(this, 17));
                                                                                                                                                                                                                this.binding.btnPhoto.setOnClickListener(new ImageFilterClickListener2(this, 18));
                                                                                                                                                                                                                this.binding.btnSign.setOnClickListener(new ImageFilterClickListener2(this, 19));
                                                                                                                                                                                                                this.binding.btnWatermark.setOnClickListener(new ImageFilterClickListener2(this, 20));
                                                                                                                                                                                                                this.binding.btnGallery.setOnClickListener(new ImageFilterClickListener2(this, 21));
                                                                                                                                                                                                                this.binding.btnBrightness.setOnClickListener(new ImageFilterClickListener2(this, 0));
                                                                                                                                                                                                                this.binding.btnContrast.setOnClickListener(new ImageFilterClickListener2(this, 1));
                                                                                                                                                                                                                this.binding.btnSave.setOnClickListener(new ImageFilterClickListener2(this, 2));
                                                                                                                                                                                                                this.binding.btnShare.setOnClickListener(new ImageFilterClickListener2(this, 4));
                                                                                                                                                                                                                this.binding.btnBack.setOnClickListener(new ImageFilterClickListener2(this, 5));
                                                                                                                                                                                                                // Returning here skips the missing-view error below,
                                                                                                                                                                                                                // which is reached only when some lookup in the
                                                                                                                                                                                                                // chain returned null.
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
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the first view that was not found, so getResourceName gives its
        // resource name. For example, if the rotate button is absent, the loop stops there and the
        // message names that view.
        String missingId = root.getResources().getResourceName(id);
        // The screen cannot work without its views, so it fails at once with a message naming the
        // missing one instead of crashing later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Shows the current page and rebuilds the filter list for it. The bitmap comes from
     * getCurrentBitmap, which it calls again for each use. Each call creates a new FilterAdapter
     * over that bitmap with an ImagePickResultHandler callback, plus a new layout manager, and
     * restores the selected filter from selectedPosition. When there is no current bitmap, nothing
     * changes, and any exception is logged instead of being thrown.
     */
    public final void loadCurrentImage() {
        try {
            if (getCurrentBitmap() != null) {
                // currentBitmap is set only here, just before the image view shows it, so the
                // field and the view stay in step.
                this.currentBitmap = getCurrentBitmap();
                this.binding.imgMain.setImageBitmap(this.currentBitmap);
                this.filterAdapter = new FilterAdapter(this, getCurrentBitmap(), new ImagePickResultHandler(this));
                // A new layout manager is made on every call because a RecyclerView layout manager
                // cannot be attached to two RecyclerViews at once.
                WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(1);
                // The orientation is set explicitly to 0 after construction, so the filter list's
                // direction does not depend on the constructor argument.
                layoutManager.setOrientation(0);
                this.binding.recyclerFilterList.setLayoutManager(layoutManager);
                this.binding.recyclerFilterList.setAdapter(this.filterAdapter);
                // Set before notifyDataSetChanged, so the highlight on the restored filter is
                // drawn in the first bind.
                this.filterAdapter.selectedPosition = this.selectedPosition;
                this.filterAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks before leaving. It builds a full-screen-style dialog from dialog_layout_exit that
     * cannot be dismissed by back or outside taps, so the only way out is the yes or no button.
     * Both buttons get ExitDialogClickListener instances holding this activity and the dialog,
     * tagged 0 and 1.
     */
    public final void showExitDialog() {
        Dialog dialog = new Dialog(this, R.style.FullScreenDialog);
        dialog.setContentView(R.layout.dialog_layout_exit);
        // Not cancelable, so back and outside touches cannot close it and the user has to choose
        // one of the two buttons.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height, so the
            // dialog fills the screen width and only its content's height.
            dialog.getWindow().setLayout(-1, -2);
            // 17 is Gravity.CENTER, which places the dialog in the middle of the screen.
            dialog.getWindow().setGravity(17);
        }
        // The dialog is not shown while the activity is finishing, because showing a window for a
        // closing activity can fail.
        if (!isFinishing()) {
            dialog.show();
        }
        // The buttons are looked up on the dialog's own content, which setContentView filled
        // above, so the lookup works whether or not the dialog was shown.
        dialog.findViewById(R.id.tv_yes).setOnClickListener(new ExitDialogClickListener(this, dialog, 0));
        dialog.findViewById(R.id.btnNo).setOnClickListener(new ExitDialogClickListener(this, dialog, 1));
    }

    /**
     * Makes the given bitmap the current page's only state. Both constructor arguments and the
     * edited bitmap are set to it, so getCurrentBitmap returns it from now on. Only the current
     * preview item is refreshed. An exception, such as an index outside the list, is logged and
     * leaves the page unchanged.
     */
    public final void saveEditedBitmap(Bitmap bitmap) {
        try {
            BufferedImagesHelper.BufferedImage bufferedImage = new BufferedImagesHelper.BufferedImage(bitmap, bitmap);
            // Setting the edited bitmap explicitly makes getCurrentBitmap pick it at its first
            // check, without relying on the constructor's behaviour.
            bufferedImage.setEditedBitmap(bitmap);
            // set replaces the entry at currentIndex, so the number of pages stays the same.
            this.bufferedImages.set(this.currentIndex, bufferedImage);
            // notifyItemChanged redraws only the edited page instead of the whole preview list.
            this.previewAdapter.notifyItemChanged(this.currentIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Replaces the current page's bitmap while keeping the page's stored modified image
    public static void replaceBufferedImage(ActivityImageFilter activity, Bitmap bitmap) {
        // A null activity throws NullPointerException here, outside the try, so it is not
        // swallowed by the catch below.
        activity.getClass();
        try {
            // The second argument is read from the list BufferedImagesHelper.getBufferedImages()
            // returns at the same index, not from this activity's bufferedImages field. Unlike
            // saveEditedBitmap, the edited bitmap is not set here.
            activity.bufferedImages.set(activity.currentIndex, new BufferedImagesHelper.BufferedImage(bitmap, ((BufferedImagesHelper.BufferedImage) BufferedImagesHelper.getBufferedImages().get(activity.currentIndex)).getModifiedImage()));
            // Only the replaced page is redrawn in the preview. Any exception from the lookup or
            // the set is logged and the page stays as it was.
            activity.previewAdapter.notifyItemChanged(activity.currentIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The filtered preview is the current edit; the page itself changes only when the filter is
     * applied or saved at the page's own size.
     */
    public static void onSourceLoaded(ActivityImageFilter activity, Bitmap bitmap) {
        // Only this field is written. The page list, preview and main image are left untouched.
        activity.editedBitmap = bitmap;
    }
}
