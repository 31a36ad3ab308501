/*
 * Shows a rating screen on a FrameLayout root. onCreate requires its close view, rating bar and
 * two text views, wraps them in a LayoutHelper binding and registers an enabled back callback.
 * ExitRateRunnable runs once on a background thread. The close, later and submit views get
 * ExitRateClick listeners with case numbers 0 to 2, and rating changes go to a PdfActionHandler
 * bound to this activity.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;
import helpers.LayoutHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnolin.docxviewer.documenteditor.Utils.RatingBar;

import app.listeners.BackCallback;
import app.listeners.ExitRateRunnable;
import app.listeners.ExitRateClick;
import app.listeners.PdfActionHandler;
import app.listeners.LocaleAwareActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActivityExitRate extends LocaleAwareActivity {

    public static final int DEFAULT_POSITION = 0;
    public LayoutHelper binding;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views are checked in the order looked up, so a layout missing several views reports
        // only the first.
        View root = getLayoutInflater().inflate(2131558440, null, false);
        ImageView closeButton = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362224);
        RatingBar ratingBar = (RatingBar) ViewBindingHelper.findChildViewById(root, 2131362540);
        TextView firstButton = (TextView) ViewBindingHelper.findChildViewById(root, 2131362789);
        TextView secondButton = (TextView) ViewBindingHelper.findChildViewById(root, 2131362828);

        // Report the first required view that is missing from the layout
        int missingId = 0;
        if (closeButton == null) {
            missingId = 2131362224;
        } else if (ratingBar == null) {
            missingId = 2131362540;
        } else if (firstButton == null) {
            missingId = 2131362789;
        } else if (secondButton == null) {
            missingId = 2131362828;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
        }

        // The root must be a FrameLayout, because the binding is built from that type.
        FrameLayout rootLayout = (FrameLayout) root;
        binding = new LayoutHelper(3, rootLayout, closeButton, ratingBar, firstButton, secondButton);
        setContentView(rootLayout);


        getOnBackPressedDispatcher().addCallback(this, new BackCallback(true, 1));

        // The executor is used for this one task. shutdown lets the queued runnable finish but
        // accepts no more work, so the worker thread ends after it. The runnable may still be
        // running when the listeners below are attached.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ExitRateRunnable(this, 0));
        executor.shutdown();


        ((ImageView) binding.closeButton).setOnClickListener(new ExitRateClick(this, 0));

        ((TextView) binding.laterButton).setOnClickListener(new ExitRateClick(this, 1));

        ((TextView) binding.submitButton).setOnClickListener(new ExitRateClick(this, 2));

        ((RatingBar) binding.ratingBar).setOnRatingBarChangeListener(new PdfActionHandler(0, this));

    }

}
