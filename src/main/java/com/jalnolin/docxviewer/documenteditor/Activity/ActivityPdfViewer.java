/*
 * Opens a PDF for viewing, either from a ModelDocument passed in the "model" extra or from the
 * file behind the intent's data URI. onCreate first binds the included options menu and then the
 * activity's PDF view, toolbar and loading text, throwing a NullPointerException that names the
 * first absent view. Once every view is bound, it shows a banner ad, fetches the print service,
 * sets the title and the favorite icon, and starts rendering through loadDocument(false). Both
 * load methods rebuild the rendering from document's path, so document must be set before either
 * is called.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;

import viewerhost.PdfViewerHost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.internal.ads.Sc;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;
import com.jalnolin.docxviewer.documenteditor.Utils.BackClickListener;

import base.HostActivity;

import app.listeners.PdfViewerMenuClick;
import app.listeners.PdfActionHandler;
import app.listeners.PdfPageListener;
import app.listeners.MultiCallback;
import app.listeners.CodecHandler;

import java.io.File;


import holders.InputHolder;

import widgets.ServerConfig;

public class ActivityPdfViewer extends HostActivity {
    public static final int requestCode = 0;
    public boolean isFitWidth = false;
    public Context context;
    public Sc binding;
    /**
     * Filled in onCreate, either from the "model" extra or from the intent's data URI; both load
     * methods read its path.
     */
    public ModelDocument document;
    /**
     * Taken from the unwrapped context saved in attachBaseContext, not from the locale-wrapped
     * one.
     */
    public PrintManager printManager;
    public String password = "";
    public boolean showToolbar = true;
    public boolean isPrinting = false;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Keeps the original context before wrapping it. Android calls this before onCreate, so
        // this.context is already set when onCreate asks it for the print service.
        this.context = newBase;
        super.attachBaseContext(AppUtils.getLocaleContext(newBase));
    }

    /**
     * Reloads the document from its path without a password. z2 lays the pages in a row
     * (horizontal scrolling) instead of a column and is also passed to the tap listener.
     */
    public final void loadDocument(boolean z2) {
        ((TextView) this.binding.c).setVisibility(8);
        // Each call builds a new Configurator from the current path, so a later call starts
        // loading again with the given direction.
        PDFView.Configurator load = ((PDFView) this.binding.i).fromFile(new File(this.document.getPath()));
        load.swipeHorizontal(z2).enableDoubletap(true).enableAnnotationRendering(true).enableAntialiasing(true);
        // One PdfPageListener instance receives both page-change and load-complete events, so both
        // events reach the same object.
        PdfPageListener pageListener = new PdfPageListener(this);
        // The error handler receives z2 as well as the activity.
        load.onTap(new PdfActionHandler(3, this)).onError(new PdfViewerHost(this, z2)).onPageChange(pageListener).onLoad(pageListener);
        load.load();
    }

    /**
     * Same as loadDocument but opens with the given password; a wrong one goes to MultiCallback's
     * error handling instead of the password prompt.
     */
    public final void loadDocumentWithPassword(String str, boolean z2) {
        ((TextView) this.binding.c).setVisibility(8);
        PDFView.Configurator load = ((PDFView) this.binding.i).fromFile(new File(this.document.getPath()));
        load.swipeHorizontal(z2).enableDoubletap(true).enableAnnotationRendering(true).enableAntialiasing(true).password(str);
        // Here page changes go to CodecHandler rather than to PdfPageListener, and no onTap
        // handler is set, unlike in loadDocument.
        load.onLoad(new PdfPageListener(this)).onPageChange(new CodecHandler(3, this)).onError(new MultiCallback(5, this));
        load.load();
    }

    @Override
    public final void onBackPressed() {
        // returnToMain is a static flag on MyApplication. It is cleared before finishing, so later
        // back presses just finish unless something sets the flag again.
        if (MyApplication.returnToMain) {
            Intent openActivity = new Intent(this, ActivityMain.class);
            openActivity.setFlags(335577088);
            startActivity(openActivity);
            MyApplication.returnToMain = false;
            finish();
            return;
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(2131558454, null, false);
        // missingId tracks the root-level view being looked up and missingMenuId the menu child
        // being looked up. Each is set before its lookup, so the right ID reaches the matching
        // exception.
        int missingId = 2131362500;
        View menuView = ViewBindingHelper.findChildViewById(root, 2131362500);
        // Binds the included options menu first, then the activity's own views.
        bindViews: {
            // A null menuView skips the whole block and reaches the throw at the end with
            // missingId still 2131362500.
            if (menuView != null) {
                int missingMenuId = 2131362231;
                ImageView iconView1 = (ImageView) ViewBindingHelper.findChildViewById(menuView, 2131362231);
                if (iconView1 != null) {
                    missingMenuId = 2131362247;
                    ImageView iconView2 = (ImageView) ViewBindingHelper.findChildViewById(menuView, 2131362247);
                    if (iconView2 != null) {
                        missingMenuId = 2131362309;
                        // These two children are only checked for presence; their views are not
                        // stored in the holder.
                        if ((LinearLayout) ViewBindingHelper.findChildViewById(menuView, 2131362309) != null) {
                            missingMenuId = 2131362310;
                            if ((LinearLayout) ViewBindingHelper.findChildViewById(menuView, 2131362310) != null) {
                                missingMenuId = 2131362327;
                                LinearLayout optionLayout1 = (LinearLayout) ViewBindingHelper.findChildViewById(menuView, 2131362327);
                                if (optionLayout1 != null) {
                                    missingMenuId = 2131362337;
                                    LinearLayout optionLayout2 = (LinearLayout) ViewBindingHelper.findChildViewById(menuView, 2131362337);
                                    if (optionLayout2 != null) {
                                        LinearLayout menuLayout = (LinearLayout) menuView;
                                        missingMenuId = 2131362342;
                                        LinearLayout optionLayout3 = (LinearLayout) ViewBindingHelper.findChildViewById(menuView, 2131362342);
                                        if (optionLayout3 != null) {
                                            missingMenuId = 2131362361;
                                            LinearLayout optionLayout4 = (LinearLayout) ViewBindingHelper.findChildViewById(menuView, 2131362361);
                                            if (optionLayout4 != null) {
                                                missingMenuId = 2131362757;
                                                if ((TextView) ViewBindingHelper.findChildViewById(menuView, 2131362757) != null) {
                                                    missingMenuId = 2131362793;
                                                    TextView labelView = (TextView) ViewBindingHelper.findChildViewById(menuView, 2131362793);
                                                    if (labelView != null) {
                                                        // The holder is filled only after every menu child
                                                        // has been found, so none of the views stored in it
                                                        // is null.
                                                        InputHolder menuHolder = new InputHolder(0);
                                                        menuHolder.iconView1 = iconView1;
                                                        menuHolder.iconView2 = iconView2;
                                                        menuHolder.optionLayout1 = optionLayout1;
                                                        menuHolder.optionLayout2 = optionLayout2;
                                                        menuHolder.optionLayout3 = optionLayout3;
                                                        menuHolder.optionLayout4 = optionLayout4;
                                                        menuHolder.labelView = labelView;
                                                        // From here on, missingId names root-level views,
                                                        // and a miss leaves the nested ifs and reaches break
                                                        // bindViews.
                                                        missingId = 2131362519;
                                                        PDFView pdfView = (PDFView) ViewBindingHelper.findChildViewById(root, 2131362519);
                                                        if (pdfView != null) {
                                                            missingId = 2131362722;
                                                            View toolbarView = ViewBindingHelper.findChildViewById(root, 2131362722);
                                                            if (toolbarView != null) {
                                                                ServerConfig toolbar = ServerConfig.bind(toolbarView);
                                                                missingId = 2131362795;
                                                                TextView loadingText = (TextView) ViewBindingHelper.findChildViewById(root, 2131362795);
                                                                if (loadingText != null) {
                                                                    RelativeLayout rootLayout = (RelativeLayout) root;
                                                                    this.binding = new Sc(rootLayout, menuHolder, pdfView, toolbar, loadingText, 3);
                                                                    setContentView(rootLayout);
                                                                    MyApplication.getInstance().loadBannerAd(this, (ViewGroup) findViewById(2131362134));
                                                                    this.printManager = (PrintManager) this.context.getSystemService("print");
                                                                    ((ImageView) ((ServerConfig) this.binding.n).backButton)
                                                                            .setOnClickListener(new PdfViewerMenuClick(this, 0));
                                                                    Intent intent = getIntent();
                                                                    // A "model" extra takes precedence. Otherwise the
                                                                    // document is rebuilt from the data URI, and the
                                                                    // resolved path should point to a real file, since
                                                                    // File.length() and lastModified() return 0 for a
                                                                    // missing one.
                                                                    if (intent.getSerializableExtra("model") != null) {
                                                                        this.document = (ModelDocument) intent.getSerializableExtra("model");
                                                                    } else {
                                                                        File file = new File(AppUtils.getFilePathFromUri(this, intent.getData()));
                                                                        ModelDocument model = new ModelDocument();
                                                                        this.document = model;
                                                                        model.path = file.getAbsolutePath();
                                                                        this.document.name = file.getName();
                                                                        this.document.size = file.length();
                                                                        this.document.date = file.lastModified();
                                                                    }
                                                                    ((TextView) findViewById(2131362821)).setText(this.document.getName());
                                                                    findViewById(2131362221).setOnClickListener(new BackClickListener(this));
                                                                    ((TextView) this.binding.c).setVisibility(8);
                                                                    // Passing false means the pages are not laid out in
                                                                    // a row.
                                                                    loadDocument(false);
                                                                    // The document counts as a favorite only when the
                                                                    // value AppUtils.getFavorite returns for its path
                                                                    // equals that path exactly; the icon resource is
                                                                    // chosen from that result.
                                                                    if (AppUtils.getFavorite(this, this.document.getPath()).equals(this.document.getPath())) {
                                                                        ((ImageView) ((InputHolder) this.binding.b).iconView1).setImageResource(2131231017);
                                                                    } else {
                                                                        ((ImageView) ((InputHolder) this.binding.b).iconView1).setImageResource(2131231025);
                                                                    }
                                                                    ((LinearLayout) ((InputHolder) this.binding.b).optionLayout3)
                                                                            .setOnClickListener(new PdfViewerMenuClick(this, 1));
                                                                    ((LinearLayout) ((InputHolder) this.binding.b).optionLayout1)
                                                                            .setOnClickListener(new PdfViewerMenuClick(this, 2));
                                                                    ((LinearLayout) ((InputHolder) this.binding.b).optionLayout4)
                                                                            .setOnClickListener(new PdfViewerMenuClick(this, 3));
                                                                    ((LinearLayout) ((InputHolder) this.binding.b).optionLayout2)
                                                                            .setOnClickListener(new PdfViewerMenuClick(this, 4));
                                                                    // Each option layout gets a PdfViewerMenuClick with
                                                                    // its own index from 1 to 4, while index 0 went to
                                                                    // the toolbar back button. Returning here skips both
                                                                    // throws below.
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                        // Reached when the PDF view, the toolbar or the
                                                        // loading text is absent. It jumps past the menu
                                                        // throw, so the root-level message at the end is
                                                        // used.
                                                        break bindViews;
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
                // Reached only when menuView exists but one of its children is missing; the ID's
                // name is resolved through menuView's resources.
                String message = "Missing required view with ID: ".concat(menuView.getResources().getResourceName(missingMenuId));
                throw new NullPointerException(message);
            }
        }
        // Covers both a missing menu include and a missing root-level view.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
