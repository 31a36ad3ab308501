/*
 * Shows the result screen for one file whose path arrives in the intent extra "file_path".
 * onCreate inflates the layout, checks that each required view exists and wraps them in a
 * FileConvertedBinding, then fills in the file name and title. In the same pass it loads a native
 * ad and, depending on a stored flag, either shows a rating dialog or asks Google Play for a
 * review. Back, open, share, delete and the dialog's rate-us text all use
 * FileConvertedClickListener, told apart by a selector from 0 to 4. The back key leads to
 * ActivityMain.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;

import views.FileConvertedBinding;

import app.dispatch.TaskDispatcher;

import app.ui2.ProcessTask;

import app.ui.listeners.ClickDispatcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.R;

import app.listeners.FileConvertedClickListener;
import app.listeners.LocaleAwareActivity;

import app.editor.options.AppDialog;
import dialogs.RatingChangeListener;

import java.io.File;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Public fields keep the binding, the raw path and the File built from it for the life of the
 * screen.
 */
public class ActivityFileConverted extends LocaleAwareActivity {
    /**
     * Zero, used below as a visibility value, as the dialog's background colour and as the
     * back-button selector.
     */
    public static final int initialValue = 0;
    public FileConvertedBinding binding;
    /**
     * Null when the intent has no "file_path" extra.
     */
    public String filePath;
    /**
     * Stays null unless filePath is non-empty, so anything reading it must handle null.
     */
    public File file;

    @Override
    public final void onBackPressed() {
        // Back always opens ActivityMain and finishes this screen instead of returning to whatever
        // launched it.
        Intent i = new Intent(this, ActivityMain.class);
        i.addFlags(67108864);
        i.setFlags(268468224);
        startActivity(i);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attachToRoot false; the root is then used directly as
        // the content view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_fileconverted, (ViewGroup) null, false);
        // i always holds the id being looked up, so the exception at the end names the first view
        // that was not found; e.g. if openLayout returns null, the message names R.id.openLayout.
        int i = 2131362187;
        ImageView imageView = (ImageView) ViewBindingHelper.findView(inflate, 2131362187);
        if (imageView != null) {
            i = 2131362221;
            ImageView imageView2 = (ImageView) ViewBindingHelper.findView(inflate, 2131362221);
            if (imageView2 != null) {
                i = R.id.menuButton;
                ImageView imageView3 = (ImageView) ViewBindingHelper.findView(inflate, R.id.menuButton);
                if (imageView3 != null) {
                    i = R.id.openLayout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindingHelper.findView(inflate, R.id.openLayout);
                    if (linearLayout != null) {
                        i = R.id.deleteLayout;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindingHelper.findView(inflate, R.id.deleteLayout);
                        if (linearLayout2 != null) {
                            i = R.id.shareLayout;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindingHelper.findView(inflate, R.id.shareLayout);
                            if (linearLayout3 != null) {
                                i = R.id.fileNameText;
                                TextView textView = (TextView) ViewBindingHelper.findView(inflate, R.id.fileNameText);
                                if (textView != null) {
                                    i = R.id.hiddenText;
                                    TextView textView2 = (TextView) ViewBindingHelper.findView(inflate, R.id.hiddenText);
                                    if (textView2 != null) {
                                        i = 2131362818;
                                        TextView textView3 = (TextView) ViewBindingHelper.findView(inflate, 2131362818);
                                        if (textView3 != null) {
                                            LinearLayout linearLayout4 = (LinearLayout) inflate;
                                            // The binding takes the root and the nine views in
                                            // this fixed order; the field names used below come
                                            // from that constructor.
                                            this.binding = new FileConvertedBinding(linearLayout4, imageView, imageView2, imageView3, linearLayout, linearLayout2, linearLayout3, textView, textView2, textView3);
                                            setContentView(linearLayout4);
                                            // findViewById only finds ad_templatea once
                                            // setContentView has run, so the ad must be requested
                                            // after it.
                                            MyApplication.getInstance().showNativeAd(this, (ViewGroup) findViewById(R.id.ad_templatea));
                                            // Show the in-app rate dialog until rated; afterwards request the Play review flow.
                                            rateFlow:
                                            {
                                                // The flag defaults to false, so on a fresh install
                                                // the dialog path runs; only when isRate2 is true
                                                // does control fall through to the review request.
                                                if (!MyApplication.getInstance().appContext.getSharedPreferences("GetAppWiseSettingData", 0).getBoolean("isRate2", false)) {
                                                    // The dialog layout is checked the same way as the
                                                    // screen, with i2 tracking the current id for the
                                                    // error message.
                                                    final AppDialog materialDialog = new AppDialog(this);
                                                    final View inflate2 = LayoutInflater.from(this).inflate(R.layout.dialog_rateapp2, (ViewGroup) null, false);
                                                    int i2 = R.id.bottomContainer;
                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindingHelper.findView(inflate2, R.id.bottomContainer);
                                                    if (linearLayout5 != null) {
                                                        i2 = R.id.ratingBar;
                                                        RatingBar ratingBar = (AppCompatRatingBar) ViewBindingHelper.findView(inflate2, R.id.ratingBar);
                                                        if (ratingBar != null) {
                                                            i2 = R.id.txtLater;
                                                            TextView textView4 = (TextView) ViewBindingHelper.findView(inflate2, R.id.txtLater);
                                                            if (textView4 != null) {
                                                                i2 = R.id.txtRateUs;
                                                                final TextView textView5 = (TextView) ViewBindingHelper.findView(inflate2, R.id.txtRateUs);
                                                                if (textView5 != null) {
                                                                    RelativeLayout relativeLayout = (RelativeLayout) inflate2;
                                                                    // getWindow can return null, so window settings are
                                                                    // guarded; the feature request comes before
                                                                    // setContentView, as Android requires for
                                                                    // requestFeature.
                                                                    if (materialDialog.getWindow() != null) {
                                                                        materialDialog.getWindow().requestFeature(1);
                                                                        materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(initialValue /*0*/));
                                                                    }
                                                                    materialDialog.setContentView(relativeLayout);
                                                                    if (materialDialog.getWindow() != null) {
                                                                        materialDialog.getWindow().setLayout(-1, -2);
                                                                        materialDialog.getWindow().setGravity(17);
                                                                    }
                                                                    // Neither the back key nor an outside touch closes
                                                                    // the dialog, so closing it is left to the listeners
                                                                    // on its own views.
                                                                    materialDialog.setCanceledOnTouchOutside(false);
                                                                    materialDialog.setCancelable(false);
                                                                    // The later text gets the dialog itself through
                                                                    // ClickDispatcher selector 13; the rate-us text gets
                                                                    // this activity with selector 4.
                                                                    ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
                                                                    textView5.setOnClickListener(new FileConvertedClickListener(this, 4));
                                                                    textView4.setOnClickListener(new ClickDispatcher(13, materialDialog));
                                                                    // A dialog can't be shown for a finishing or
                                                                    // destroyed activity, so in that case it is built
                                                                    // but never shown.
                                                                    if (!isFinishing() && !isDestroyed()) {
                                                                        materialDialog.show();
                                                                    }
                                                                    // Leaving the labelled block skips the review
                                                                    // request, so one launch shows at most one of the
                                                                    // two prompts.
                                                                    break rateFlow;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Reached only when a dialog view was not found; the
                                                    // exception propagates out of onCreate.
                                                    throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
                                                }
                                                try {
                                                    // Falls back to the activity itself when no
                                                    // application context is available.
                                                    Context applicationContext = getApplicationContext();
                                                    if (applicationContext == null) {
                                                        applicationContext = this;
                                                    }
                                                    ReviewManager reviewManager = ReviewManagerFactory.create(applicationContext);
                                                    // The request is asynchronous; its result goes to a
                                                    // TaskDispatcher with selector 15, this activity and
                                                    // the same manager. Any exception here is printed
                                                    // and onCreate carries on.
                                                    reviewManager.requestReviewFlow().addOnCompleteListener(new TaskDispatcher(15, this, reviewManager));
                                                } catch (Exception e2) {
                                                    e2.printStackTrace();
                                                }
                                            }
                                            // An absent or empty extra leaves file null, so the
                                            // file name text keeps its layout value.
                                            String stringExtra = getIntent().getStringExtra("file_path");
                                            this.filePath = stringExtra;
                                            if (stringExtra != null && !TextUtils.isEmpty(stringExtra)) {
                                                this.file = new File(this.filePath);
                                            }
                                            File file = this.file;
                                            if (file != null) {
                                                ((TextView) this.binding.fileNameText).setText(file.getName());
                                            }
                                            // Without "which", title and page count keep their
                                            // layout visibility. With it, the title's visibility
                                            // becomes initialValue; which == 1 hides the page
                                            // count, and any other value, e.g. 2, shows it and
                                            // sets the title to Converted_File.
                                            if (getIntent().hasExtra("which")) {
                                                ((TextView) this.binding.titleText).setVisibility(initialValue);
                                                if (getIntent().getIntExtra("which", 1) == 1) {
                                                    ((TextView) this.binding.textPageCount).setVisibility(8);
                                                } else {
                                                    ((TextView) this.binding.textPageCount).setVisibility(initialValue);
                                                    ((TextView) this.binding.titleText).setText(getString(R.string.Converted_File));
                                                }
                                            }
                                            // ProcessTask is started with selector 1 and this
                                            // activity before the click listeners are attached.
                                            new ProcessTask(1, this).execute();
                                            ((ImageView) this.binding.backButton).setOnClickListener(new FileConvertedClickListener(this, initialValue));
                                            ((LinearLayout) this.binding.openLayout).setOnClickListener(new FileConvertedClickListener(this, 1));
                                            ((LinearLayout) this.binding.shareLayout).setOnClickListener(new FileConvertedClickListener(this, 2));
                                            ((LinearLayout) this.binding.deleteLayout).setOnClickListener(new FileConvertedClickListener(this, 3));
                                            // Normal exit; the throw below runs only when a screen
                                            // view was not found.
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
        // i names the first view whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
