/*
 * Lists PDF files from an ObservableViewModel for locking or unlocking, supplying BaseActivity
 * with the view model class and layout through the two getters. The "which" extra sets pdfMode,
 * default 1; mode 1 builds the adapter with true as its third argument and every other mode with
 * false. initViews shows the progress bar and asks the model to load, and results arrive through
 * ConvertListObserver. setupObservers then attaches a PdfActionHandler to the adapter and wires
 * the done button.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import app.norralix.ObservableViewModel;

import databinding.ActivityPdfPickerBinding;




import android.view.View;

import androidx.fragment.app.I_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;

import app.documentlist.FileListAdapter;
import app.listeners.ConvertListObserver;
import app.listeners.DispatchingTextWatcher;
import app.listeners.FilePickerClickListener;
import app.listeners.PdfActionHandler;

import base.BaseActivity;

import com.jalnolin.docxviewer.documenteditor.R;

import java.util.List;

public class ActivityLockUnlockPDF extends BaseActivity<ActivityPdfPickerBinding, ObservableViewModel> {

    //----------List Adaptor---------
    public FileListAdapter adapter;

    // -------------pdf-------------
    public static final int NO_SELECTION = 0;
    public int pdfMode;
    public AccessPermission lockSettings;
    public PDDocument fileLoader;

    public boolean isLockMode;

    public String password;


    @Override
    public Class<ObservableViewModel> getViewModelClass() {
        return ObservableViewModel.class;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_picker;
    }


    @Override
    public void initViews() {

        // --------OnBack short code--------
        getOnBackPressedDispatcher().addCallback(this, new I_2(this, 10));
        // --------Back Click short code--------
        ((ActivityPdfPickerBinding) binding).backButton.setOnClickListener(new FilePickerClickListener(this, 1));
        // --------Get Info short code--------

        pdfMode = getIntent().getIntExtra("which", 1);
        // The multi-select bar starts hidden on this screen in every mode.
        binding.multiSelectBar.setVisibility(View.GONE);
        // --------List Adaptor by mode--------
        Object results = model.results.getValue();
        if (this.pdfMode == 1) {
            // With no value yet, the adapter is given null instead of a list.
            adapter = new FileListAdapter((List) results, this, true);

        } else {
            adapter = new FileListAdapter((List) results, this, false);

        }
        ((ActivityPdfPickerBinding) binding).searchInput.addTextChangedListener(
                new DispatchingTextWatcher(this, 3)
        );

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        binding.recyclerView.setAdapter(adapter);

        // Registered with this activity as lifecycle owner, so updates reach the observer only
        // while the activity is active and stop once it is destroyed.
        model.results.observe(this, new ConvertListObserver(this, 1));

        // The progress bar is shown just before the model is asked to load.
        binding.progressBar.setVisibility(View.VISIBLE);
        model.subscribeData();
    }

    @Override
    public void setupObservers() {


        // The adapter is created in initViews. That must run first, or this dereferences null.
        adapter.pendingItem = new PdfActionHandler(
                1, this
        );
        ((ActivityPdfPickerBinding) binding).doneButton.setOnClickListener(new FilePickerClickListener(this, NO_SELECTION));

    }

}
