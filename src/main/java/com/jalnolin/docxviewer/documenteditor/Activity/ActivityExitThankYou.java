/*
 * Shows a thank-you screen. onCreate inflates a FrameLayout, requires its close view and two text
 * views, places them in the binding and registers an enabled back callback. ExitThankYouRunnable
 * runs once on a background thread. All three views get an ActivityFinishClickListener, differing
 * only in the case number 0, 1 or 2.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.ViewBindingHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.internal.ads.Wd;

import app.listeners.BackCallback;
import app.listeners.ExitThankYouRunnable;
import app.listeners.ActivityFinishClickListener;
import app.listeners.LocaleAwareActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActivityExitThankYou extends LocaleAwareActivity {

    public static final int DEFAULT_POSITION = 0;
    public Wd binding;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(2131558441, null, false);
        ImageView closeButton = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362224);
        TextView firstButton = (TextView) ViewBindingHelper.findChildViewById(root, 2131362789);
        TextView secondButton = (TextView) ViewBindingHelper.findChildViewById(root, 2131362828);

        // Report the first required view that is missing from the layout
        int missingId = 0;
        // The checks run in order, so the exception names only the first missing view.
        if (closeButton == null) {
            missingId = 2131362224;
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
        binding = new Wd(2, rootLayout, closeButton, firstButton, secondButton);
        setContentView(rootLayout);


        getOnBackPressedDispatcher().addCallback(this, new BackCallback(true, 2));

        // A single-use executor. shutdown after submitting lets the runnable complete on its
        // worker thread, and the executor then accepts no further tasks, so the thread exits.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ExitThankYouRunnable(this, 0));
        executor.shutdown();

        ((ImageView) binding.c).setOnClickListener(new ActivityFinishClickListener(this, 0));

        ((TextView) binding.i).setOnClickListener(new ActivityFinishClickListener(this, 1));

        ((TextView) binding.n).setOnClickListener(new ActivityFinishClickListener(this, 2));

    }
}
