/*
 * Shows a searchable list of files to pick from, in single or multi-select mode. initViews reads
 * single_file, builds the adapter from the model's current results and observes later results
 * before calling subscribeData. setupObservers wires the buttons, the search input and back
 * handling.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import app.norralix.ObservableViewModel;

import databinding.ActivityPdfPickerBinding;

import android.view.View;

import androidx.fragment.app.I_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.listeners.PdfActionHandler;
import app.listeners.DispatchingTextWatcher;
import app.listeners.PdfPickerClickListener;
import app.listeners.ConvertListObserver;

import app.documentlist.FileListAdapter;

import base.BaseActivity;

import java.util.List;

public class ActivityPDFPicker extends BaseActivity<ActivityPdfPickerBinding, ObservableViewModel> {
    public FileListAdapter adapter;
    public static final int DEFAULT_FLAG = 0;
    public boolean singleFile = false;
    public boolean isLoading = false;

    @Override
    public final int getLayoutId() {
        return 2131558452;
    }

    @Override
    public final Class<ObservableViewModel> getViewModelClass() {
        return ObservableViewModel.class;
    }

    @Override
    public final void setupObservers() {
        // Uses adapter, which only initViews creates, so this method depends on initViews having
        // run first.
        adapter.pendingItem = new PdfActionHandler(2, this);
        binding.backButton.setOnClickListener(new PdfPickerClickListener(this, 0));
        binding.searchInput.addTextChangedListener(new DispatchingTextWatcher(this, 5));
        getOnBackPressedDispatcher().addCallback(this, new I_2(this, 12));
        binding.searchButton.setOnClickListener(new PdfPickerClickListener(this, 1));
        binding.toggleButton.setOnClickListener(new PdfPickerClickListener(this, 2));
        binding.doneButton.setOnClickListener(new PdfPickerClickListener(this, 3));
    }

    @Override
    public final void initViews() {
        if (getIntent().hasExtra("single_file")) {
            singleFile = getIntent().getBooleanExtra("single_file", false);
        }

        if (singleFile) {
            // Single mode hides the multi-select bar, and the same flag goes to the adapter below.
            binding.multiSelectBar.setVisibility(View.GONE);
        } else {
            binding.multiSelectBar.setVisibility(View.VISIBLE);
        }

        // A list with no value yet reaches the adapter as null.
        Object value = model.results.getValue();
        adapter = new FileListAdapter((List) value, this, singleFile);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        binding.recyclerView.setAdapter(adapter);

        // The observer is attached before subscribeData is called, and the progress bar is made
        // visible here; nothing in this file hides it again.
        model.results.observe(this, new ConvertListObserver(this, 2));
        binding.progressBar.setVisibility(View.VISIBLE);

        model.subscribeData();
    }
}
