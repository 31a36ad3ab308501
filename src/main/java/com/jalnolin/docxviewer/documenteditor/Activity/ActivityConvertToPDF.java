/*
 * Shows a list of conversion entries for one conversion type chosen by the launching intent.
 * onCreate checks the required views, binds them in a LayoutHelper, and titles the screen from the
 * intent's "type" extra. It creates a ConvertAdapter over an initially empty list and observes the
 * list from the shared ConvertTaskLauncher's specDao with a ConvertListObserver bound to this
 * activity. The back and close buttons route through ConvertToPdfClickListener with codes 0 and 1.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.I_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import helpers.LayoutHelper;
import bindings.ViewBindingHelper;

import app.convert.ui.ConvertAdapter;

import app.listeners.ConvertListObserver;
import app.listeners.ConvertToPdfClickListener;
import app.listeners.ConvertToPdfHolder;
import app.listeners.LocaleAwareActivity;

import convert.task.ConvertTaskLauncher;
import convert.task.ConvertType;

import java.util.ArrayList;

public class ActivityConvertToPDF extends LocaleAwareActivity {

    // ── Views ──

    public LayoutHelper binding;

    // ── State ──
    public int convertType = 1;
    public ConvertAdapter adapter;
    public ConvertType viewModel;

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout and look up every required child view
        View root = getLayoutInflater().inflate(2131558433, null, false);
        // Same record-then-look-up chain as the other screens: five lookups, each ID stored before
        // its lookup, so the final throw names the first view that came back null.
        int missingId = 2131361944;
        ImageView closeButton = (ImageView) ViewBindingHelper.findChildViewById(root, 2131361944);
        if (closeButton != null) {
            missingId = 2131362221;
            ImageView backButton = (ImageView) ViewBindingHelper.findChildViewById(root, 2131362221);
            if (backButton != null) {
                missingId = 2131362581;
                RecyclerView recyclerView = (RecyclerView) ViewBindingHelper.findChildViewById(root, 2131362581);
                if (recyclerView != null) {
                    missingId = 2131362720;
                    LinearLayout contentLayout = (LinearLayout) ViewBindingHelper.findChildViewById(root, 2131362720);
                    if (contentLayout != null) {
                        missingId = 2131362821;
                        TextView titleText = (TextView) ViewBindingHelper.findChildViewById(root, 2131362821);
                        if (titleText != null) {
                            LinearLayout rootLayout = (LinearLayout) root;
                            binding = new LayoutHelper(rootLayout, closeButton, backButton, recyclerView, contentLayout,
                                    titleText, 1);

                            // Set the content view using the root view
                            setContentView(rootLayout);

                            // ── Back button ──
                            getOnBackPressedDispatcher().addCallback(this, new I_2(this, 5));
                            ((ImageView) binding.backButton).setOnClickListener(new ConvertToPdfClickListener(this, 0));

                            Intent intent = getIntent();
                            // The default of 0 for a missing extra overwrites the field's initial
                            // 1. Types 1 and 2 get their own titles; every other value, including
                            // that default 0, falls to the last title. The same value is passed to
                            // the adapter.
                            convertType = intent.getIntExtra("type", 0);
                            if (convertType == 1) ((TextView) binding.titleText).setText(getString(2131951779));
                            else if (convertType == 2) ((TextView) binding.titleText).setText(getString(2131951781));
                            else ((TextView) binding.titleText).setText(getString(2131951785));

                            // The adapter starts with an empty list and a holder wrapping this
                            // activity; nothing in onCreate adds entries to it.
                            ArrayList convertSpecs = new ArrayList<>();
                            ConvertToPdfHolder holder = new ConvertToPdfHolder(this);
                            adapter = new ConvertAdapter(this, convertSpecs, convertType, holder);

                            // Creates the shared launcher on first use; any later caller reuses
                            // the same static instance and its specDao.
                            if (ConvertTaskLauncher.instance == null) {
                                ConvertTaskLauncher.instance = new ConvertTaskLauncher();
                            }
                            // Registered with this activity as the lifecycle owner, with observer
                            // code 0.
                            ConvertTaskLauncher.instance.specDao.getAllConvert().observe(this, new ConvertListObserver(this, 0));

                            ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this, 1, false));
                            ((RecyclerView) binding.recyclerView).setAdapter(adapter);

                            ((ImageView) binding.closeButton).setOnClickListener(new ConvertToPdfClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
