package com.jalnolin.docxviewer.documenteditor.Activity;

import app.norralix.ObservableViewModel;

import app.binding.PickerBinding;

import app.assets.AppContextHolder;

import app.pdf.PdfPasswordHelper;

import app.model.EncryptionConfig;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.I_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.documentlist.FileListAdapter;
import app.listeners.ConvertListObserver;
import app.listeners.DispatchingTextWatcher;
import app.listeners.FilePickerClickListener;
import app.listeners.PdfActionHandler;

import app.base.BaseBindingActivity;

import com.jalnolin.docxviewer.documenteditor.R;

import java.util.List;

/**
 * Lists files from the view model's results. pdfMode comes from the "which" extra and defaults to
 * 1.
 */
public class ActivityLockUnlockPDF extends BaseBindingActivity<PickerBinding, ObservableViewModel> {

    //----------List Adaptor---------
    public FileListAdapter adapter;

    // -------------pdf-------------
    public static final int NO_SELECTION = 0;
    public int pdfMode;
    public EncryptionConfig lockSettings;
    public PdfPasswordHelper fileLoader;

    public boolean isLockMode;

    public String password;


    @Override
    public Class<ObservableViewModel> getViewModelClass() {
        return ObservableViewModel.class;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.recycler_list_item;
    }


    @Override
    public void setupViews() {

        // --------OnBack short code--------
        getOnBackPressedDispatcher().addCallback(this, new I_2(this, 10));
        // --------Back Click short code--------
        ((PickerBinding) binding).backButton.setOnClickListener(new FilePickerClickListener(this, 1));
        // --------Get Info short code--------

        pdfMode = getIntent().getIntExtra("which", 1);
        binding.optionView.setVisibility(View.GONE);
        // --------List Adaptor by mode--------
        Object results = viewModel.results.getValue();
        // Mode 1 passes true to the adapter. Every other mode passes false.
        if (this.pdfMode == 1) {
            // With no value yet, the adapter is given null instead of a list.
            adapter = new FileListAdapter((List) results, this, true);

        } else {
            adapter = new FileListAdapter((List) results, this, false);

        }
        // Initialise the shared application context once
        Context applicationContext = getApplicationContext();
        // Filled at most once. It stores the application context rather than this activity, so the
        // static holder does not keep the activity alive.
        if (AppContextHolder.appContext == null) {
            AppContextHolder.appContext = applicationContext.getApplicationContext();
            AppContextHolder.appContext.getAssets();
        }
        ((PickerBinding) binding).searchField.addTextChangedListener(
                new DispatchingTextWatcher(this, 3)
        );

        binding.fileList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        binding.fileList.setAdapter(adapter);

        // The observer is registered and the progress view shown before subscribeData, so the
        // first delivered result is not missed.
        viewModel.results.observe(this, new ConvertListObserver(this, 1));

        binding.progressView.setVisibility(View.VISIBLE);
        viewModel.subscribeData();
    }

    @Override
    public void setupListeners() {


        // The adapter is created in setupViews. That must run first, or this dereferences null.
        adapter.pendingItem = new PdfActionHandler(
                1, this
        );
        ((PickerBinding) binding).actionButton.setOnClickListener(new FilePickerClickListener(this, NO_SELECTION));

    }

}
