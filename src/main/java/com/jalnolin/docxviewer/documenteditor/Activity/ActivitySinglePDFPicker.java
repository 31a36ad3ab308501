/*
 * Builds a searchable list screen from ObservableViewModel results. onCreate inflates the layout,
 * hides the multi-select bar and reads two optional boolean intent extras into printPdf and
 * convertToImage. It then feeds viewModel.results into a FileListAdapter shown in a vertical
 * RecyclerView, where a ConvertListObserver watches it and subscribeData starts the data flow. The
 * back button, done button and search box go to listener objects built with this activity and an
 * integer.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import app.norralix.ObservableViewModel;

import databinding.ActivityPdfPickerBinding;

import android.content.Context;
import android.os.Bundle;
import android.print.PrintManager;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.I_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;


import base.HostActivity;

import app.listeners.PdfActionHandler;
import app.listeners.DispatchingTextWatcher;
import app.listeners.SinglePdfPickerClickListener;
import app.listeners.ConvertListObserver;

import app.documentlist.FileListAdapter;

import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;

import java.util.List;

public class ActivitySinglePDFPicker extends HostActivity {
    public ActivityPdfPickerBinding binding;
    public ObservableViewModel viewModel;
    public FileListAdapter adapter;
    public Context context;
    public PrintManager printManager;
    public static final int DEFAULT_FLAG = 0;

    public boolean  printPdf= false;
    public boolean  convertToImage = false;

   @Override
   public final void attachBaseContext(Context base) {
        // Keeps the unwrapped base context; the print manager in onCreate is fetched from it, not
        // from the locale-wrapped context passed to super.
        this.context = base;
        super.attachBaseContext(AppUtils.getLocaleContext(base));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        this.binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_pdf_picker, null, false);
        setContentView(binding.getRoot());
        this.viewModel = new ViewModelProvider(this).get(ObservableViewModel.class);
        getOnBackPressedDispatcher().addCallback(this,  new I_2(this, 16));
        this.binding.backButton.setOnClickListener(new SinglePdfPickerClickListener(this, 0));
        this.binding.multiSelectBar.setVisibility(View.GONE);
        printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);

        // The hasExtra guard leaves each flag at its false default when the caller omits that
        // extra.
        if (getIntent().hasExtra("print_pdf")) {
            printPdf = getIntent().getBooleanExtra("print_pdf", false);
        }

        if (getIntent().hasExtra("pdf_2_image")) {
            convertToImage = getIntent().getBooleanExtra("pdf_2_image", false);
        }

        // The adapter starts from whatever list results holds at this moment, before subscribeData
        // is called; the raw List cast drops the element type.
        adapter = new FileListAdapter((List) viewModel.results.getValue(), this, true);
        binding.searchInput.addTextChangedListener(new DispatchingTextWatcher(this, 8));
        // 1 is LinearLayoutManager.VERTICAL, and false keeps the normal top-to-bottom order.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        binding.recyclerView.setAdapter(adapter);
        // The observer is attached before subscribeData is called, and the progress bar is already
        // showing when that call starts.
        viewModel.results.observe(this, new ConvertListObserver(this, 3));
        binding.progressBar.setVisibility(View.VISIBLE);
        viewModel.subscribeData();
        adapter.pendingItem = new PdfActionHandler(6, this);
        binding.doneButton.setOnClickListener(new SinglePdfPickerClickListener(this, 1));
    }
}
