/*
 * Shows a read-only preview of a PDF whose path arrives in the "file_path" intent extra. onCreate
 * inflates the layout and looks up the PDF view, the included toolbar and a text view, throwing if
 * any of them is absent. Only after all three are found does it set the content view, show a
 * banner ad, display the file name, wire the back controls and start rendering. Back presses
 * simply finish the activity.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;

import app.room.AnalyticsLogger;

import callbacks.TaskCallback;
import tasks.ActionRunnable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.BackClickListener;

import app.listeners.PdfPreviewClickListener;
import app.listeners.CodecHandler;
import app.listeners.LocaleAwareActivity;

import java.io.File;


import widgets.ServerConfig;

public class ActivityPdfPreview extends LocaleAwareActivity {
    public static final int requestCode = 0;
    public boolean isLoaded = false;
    public AnalyticsLogger binding;
    /**
     * Built in onCreate from the "file_path" extra; new File(null) throws NullPointerException, so
     * the extra must be present.
     */
    public File file;
    public String title = "";

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(2131558453, null, false);
        // missingId always holds the ID of the view about to be looked up, so the exception at the
        // end names the first one not found, e.g. 2131362722 when the PDF view exists but the
        // toolbar does not.
        int missingId = 2131362519;
        PDFView pdfView = (PDFView) ViewBindingHelper.findChildViewById(root, 2131362519);
        if (pdfView != null) {
            missingId = 2131362722;
            View toolbarView = ViewBindingHelper.findChildViewById(root, 2131362722);
            if (toolbarView != null) {
                ServerConfig toolbar = ServerConfig.bind(toolbarView);
                TextView titleView = (TextView) ViewBindingHelper.findChildViewById(root, 2131362757);
                if (titleView != null) {
                    LinearLayout rootLayout = (LinearLayout) root;
                    this.binding = new AnalyticsLogger(rootLayout, pdfView, toolbar, titleView);
                    setContentView(rootLayout);
                    MyApplication.getInstance().showBannerAd(this, (ViewGroup) findViewById(2131362134));
                    ((ImageView) ((ServerConfig) this.binding.second).backButton)
                            .setOnClickListener(new PdfPreviewClickListener(this, 0));
                    this.file = new File(getIntent().getStringExtra("file_path"));
                    String name = this.file.getName();
                    ((TextView) findViewById(2131362821)).setText(name);
                    findViewById(2131362221).setOnClickListener(new BackClickListener(this));
                    // Swipe is turned off and double-tap is turned on here. Every option and
                    // listener has to be set on this Configurator before load() is called.
                    PDFView.Configurator load = ((PDFView) this.binding.first).fromFile(this.file);
                    load.enableSwipe(false).enableDoubletap(true).enableAnnotationRendering(true).enableAntialiasing(true);
                    load.onPageChange(new ActionRunnable(28)).onError(new CodecHandler(2, this)).onTap(new TaskCallback(28));
                    load.load();
                    ((TextView) this.binding.third).setOnClickListener(new PdfPreviewClickListener(this, 1));
                    return;
                }
                // Reached only when the PDF view and the toolbar were found but the text view was
                // not.
                missingId = 2131362757;
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
