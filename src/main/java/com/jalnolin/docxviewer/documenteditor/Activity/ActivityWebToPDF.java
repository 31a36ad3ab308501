/*
 * Sets up a screen with a URL field and a WebView. onCreate checks that six views exist, gathers
 * them in an InputHolder, and configures the WebView with JavaScript, wide viewport, overview
 * mode, a fixed desktop user-agent string and a WebViewClientImpl. Clicks on the load label and
 * editor actions from the URL field go to listener objects. The print icon starts hidden with a
 * WebToPdfPrintListener attached, and a non-cancelable indeterminate progress dialog is built and
 * kept in progressDialog.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;
import helpers.LayoutHelper;

import app.ui.listeners.ClickDispatcher;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnolin.docxviewer.documenteditor.R;

import app.listeners.WebToPdfPrintListener;
import app.listeners.WebLoadClickListener;
import app.listeners.EditorActionHandler;
import app.listeners.LocaleAwareActivity;

import java.io.File;

import holders.InputHolder;

public class ActivityWebToPDF extends LocaleAwareActivity {
    public static final int DEFAULT_CODE = 0;
    public InputHolder binding;
    public String url;

    public Dialog progressDialog;
   public File cacheFile;


    public LayoutHelper layoutHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_web_to_pdf, null, false);
        // Look up every required view; the id of the first missing one is reported below
        int missingId = 2131362154;
        // Same check chain as the other screens: missingId is updated before each of the six
        // lookups, so the throw below names the first view that came back null.
        TextView loadLabel = (TextView) ViewBindingHelper.findChildViewById(view, 2131362154);
        if (loadLabel != null) {
            missingId = 2131362221;
            ImageView backIcon = (ImageView) ViewBindingHelper.findChildViewById(view, 2131362221);
            if (backIcon != null) {
                missingId = 2131362843;
                EditText urlInput = (EditText) ViewBindingHelper.findChildViewById(view, 2131362843);
                if (urlInput != null) {
                    missingId = 2131362860;
                    WebView webView = (WebView) ViewBindingHelper.findChildViewById(view, 2131362860);
                    if (webView != null) {
                        missingId = 2131362861;
                        ImageView printIcon = (ImageView) ViewBindingHelper.findChildViewById(view, 2131362861);
                        if (printIcon != null) {
                            missingId = 2131362862;
                            ProgressBar progressBar = (ProgressBar) ViewBindingHelper.findChildViewById(view, 2131362862);
                            if (progressBar != null) {
                                FrameLayout layout = (FrameLayout) view;
                                // The holder's fields are filled one by one from the views found
                                // above. The root is the inflated view, cast to FrameLayout, so
                                // any other root type throws ClassCastException.
                                InputHolder holder = new InputHolder(0);
                                holder.root = layout;
                                holder.loadLabel = loadLabel;
                                holder.backIcon = backIcon;
                                holder.urlInput = urlInput;
                                holder.webView = webView;
                                holder.printIcon = printIcon;
                                holder.progressBar = progressBar;
                                this.binding = holder;
                                setContentView(layout);
                                ((ImageView) this.binding.backIcon).setOnClickListener(new ClickDispatcher(8, this));
                                ((ImageView) this.binding.printIcon).setOnClickListener(new WebToPdfPrintListener(this));
                                ((ImageView) this.binding.printIcon).setVisibility(View.GONE);
                                ((WebView) this.binding.webView).getSettings().setUserAgentString("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2049.0 Safari/537.36");
                                ((WebView) this.binding.webView).getSettings().setLoadWithOverviewMode(true);
                                ((WebView) this.binding.webView).getSettings().setUseWideViewPort(true);
                                ((WebView) this.binding.webView).getSettings().setJavaScriptEnabled(true);
                                ((WebView) this.binding.webView).setWebViewClient(new app.ui2.WebViewClientImpl(4, this));
                                ((TextView) this.binding.loadLabel).setOnClickListener(new WebLoadClickListener(this));
                                // requestFeature(1), which is Window.FEATURE_NO_TITLE, must run
                                // before setContentView, so the window is set up in two
                                // null-guarded passes around that call. ColorDrawable(0) makes the
                                // window background fully transparent.
                                this.progressDialog = new Dialog(this);
                                if (this.progressDialog.getWindow() != null) {
                                    this.progressDialog.getWindow().requestFeature(1);
                                    this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                }
                                this.progressDialog.setContentView(R.layout.dialog_progress);
                                if (this.progressDialog.getWindow() != null) {
                                    // -1 and -2 are the framework's MATCH_PARENT width and
                                    // WRAP_CONTENT height, and 17 is Gravity.CENTER.
                                    this.progressDialog.getWindow().setLayout(-1, -2);
                                    this.progressDialog.getWindow().setGravity(17);
                                }
                                // Because the dialog is not cancelable, back presses and outside
                                // taps cannot dismiss it. The description text is hidden, and the
                                // bar spins without showing a value.
                                this.progressDialog.setCancelable(false);
                                this.progressDialog.findViewById(R.id.progress_description).setVisibility(View.GONE);
                                ((ProgressBar) this.progressDialog.findViewById(R.id.pb)).setIndeterminate(true);
                                ((EditText) this.binding.urlInput).setOnEditorActionListener(new EditorActionHandler(0, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only if one of the six lookups returned null; the exception message carries that
        // view's full resource name and ends onCreate.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
