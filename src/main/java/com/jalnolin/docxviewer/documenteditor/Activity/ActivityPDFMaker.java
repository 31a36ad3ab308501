/*
 * Builds a list of PDF documents for one PDF job and lets the user add entries and select or
 * remove them. initViews wires the views, a loading dialog, an ItemTouchHelper and a documents
 * list that the adapter also holds as its pdfs. It then reads the launch intent to choose a start
 * path: opening the picker, launching a camera or converter screen through a result launcher, or
 * filling the list from shared images or a saved folder. The static toggleSelection and
 * removeSelected helpers drive an action-mode selection over the adapter's checkedItems. onDestroy
 * deletes each document's file.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import androidx.appcompat.app.AlertDialog;

import app.norralix.FolderViewModel;

import databinding.ActivityMergeBinding;

import android.app.Dialog;

import androidx.recyclerview.widget.ItemTouchHelper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Model.FileFolder;
import com.jalnolin.docxviewer.documenteditor.Model.UpdateFileEvent;
import com.jalnolin.docxviewer.documenteditor.Utility.PDFDocument;
import com.jalnolin.docxviewer.documenteditor.Utility.RecyclerViewEmptySupport;
import com.jalnolin.docxviewer.documenteditor.Utility.ViewerState;

import tasks.ClickAction;


import app.listeners.PdfMakerClickListener;
import app.listeners.PdfMakerObserver;
import app.listeners.EmptyScrollListener;
import app.listeners.PdfMakerResultHandler;
import app.listeners.ImageFilterResultCallback;
import app.listeners.PdfMakerCropResultCallback;
import app.listeners.PdfMakerResultHandler2;
import app.listeners.PdfMakerResultCallback;

import app.documentlist.PdfListAdapter;

import base.BaseActivity;


import dialogs.DialogClickListener;

import java.io.File;
import java.util.ArrayList;

import androidx.appcompat.view.ActionMode;

import org.greenrobot.eventbus.EventBus;



public class ActivityPDFMaker extends BaseActivity<ActivityMergeBinding, FolderViewModel> {
    /**
     * Static, so it outlives this instance; initViews replaces it with a fresh empty list on each
     * launch.
     */
    public static ArrayList allFiles;
    public ActionMode actionMode;
    public PdfMakerResultHandler actionModeCallback;
    /**
     * Copied from the single_file extra and forwarded to the picker by openPicker.
     */
    public boolean singleFile = false;
    public FileFolder folder;
    /**
     * The same list object is handed to the adapter as pdfs, so adding here and removing through
     * adapter.pdfs change one list; each change still needs an adapter notify call to show.
     */
    public ArrayList documents;
    public Dialog loadingDialog;
    public ProgressBar progressBar;
    public TextView progressText;
    public TextView percentText;
    /**
     * All launchers are registered as field initializers, which run during construction, before
     * the activity starts, as registerForActivityResult requires. Several share a callback class
     * and differ only by the int passed in, for example addLauncher and fileLauncher.
     */
    public final androidx.activity.result.ActivityResultLauncher addLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PdfMakerCropResultCallback(this, 0));
    public final androidx.activity.result.ActivityResultLauncher pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PdfMakerResultHandler2(this, 0));
    public final androidx.activity.result.ActivityResultLauncher convertLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PdfMakerResultCallback(this, 0));
    public final androidx.activity.result.ActivityResultLauncher folderLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PdfMakerResultHandler(this));
    public final androidx.activity.result.ActivityResultLauncher mergeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImageFilterResultCallback(this));
    public final androidx.activity.result.ActivityResultLauncher fileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PdfMakerCropResultCallback(this, 1));
    public final androidx.activity.result.ActivityResultLauncher cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PdfMakerResultHandler2(this, 1));
    public RecyclerViewEmptySupport recyclerView;
    public PdfListAdapter adapter;
    public ItemTouchHelper viewModel;
    public int lastPosition = 0;
    public final androidx.activity.result.ActivityResultLauncher outputLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PdfMakerResultCallback(this, 1));

    @Override
    public final int getLayoutId() {
        return 2131558450;
    }

    @Override
    public final Class<FolderViewModel> getViewModelClass() {
        return FolderViewModel.class;
    }

    @Override
    public final void setupObservers() {
        // pageData and folderData each get their own observer instance, told apart by the 0 or 1
        // argument.
        model.pageData.observe(this, new PdfMakerObserver(this, 0));
        model.folderData.observe(this, new PdfMakerObserver(this, 1));
    }

    @Override
    public final void initViews() {
        setSupportActionBar(findViewById(R.id.toolbar));
        runOnUiThread(new ClickAction(8, this));
        binding.saveButton.setOnClickListener(new PdfMakerClickListener(this, 0));
        // The dialog is built once here and reused. Because setCancelable(false) is set below,
        // back or outside taps cannot close it, so code must dismiss it explicitly. The window
        // null checks guard the calls that need a window.
        Dialog dialog = new Dialog(this);
        loadingDialog = dialog;
        if (dialog.getWindow() != null) {
            loadingDialog.getWindow().requestFeature(1);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        loadingDialog.setContentView(2131558506);
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            loadingDialog.getWindow().setGravity(Gravity.CENTER);
        }
        loadingDialog.setCancelable(false);
        ((TextView) loadingDialog.findViewById(R.id.title)).setText(getString(2131951790));
        // These three views are looked up inside the dialog's content, not the activity layout, so
        // they exist only after setContentView above.
        progressBar = (ProgressBar) loadingDialog.findViewById(R.id.progress_bar);
        progressText = (TextView) loadingDialog.findViewById(R.id.progress_text);
        percentText = (TextView) loadingDialog.findViewById(R.id.percent_text);
        findViewById(R.id.addNext).setOnClickListener(new PdfMakerClickListener(this, 1));
        findViewById(R.id.addMore1).setOnClickListener(new PdfMakerClickListener(this, 2));
        findViewById(R.id.addMore2).setOnClickListener(new PdfMakerClickListener(this, 3));
        recyclerView = (RecyclerViewEmptySupport) findViewById(R.id.doc_list);
        recyclerView.setEmptyView(findViewById(R.id.placeholder));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addOnScrollListener(new EmptyScrollListener());
        documents = new ArrayList<PDFDocument>();
        allFiles = new ArrayList();
        // The adapter is configured field by field; its two listeners start as null and are
        // replaced a few lines below, once the adapter reference has been stored.
        PdfListAdapter adapter = new PdfListAdapter();
        adapter.footerViewType = 1;
        adapter.lastExpandedPosition = -1;
        adapter.optionsListener = null;
        adapter.pdfCallback = null;
        adapter.activity = this;
        adapter.pdfs = (ArrayList<PDFDocument>) documents;
        adapter.checkedItems = new SparseBooleanArray();
        this.adapter = adapter;
        adapter.pdfCallback = new PdfMakerResultHandler(this);
        adapter.optionsListener = new ImageFilterResultCallback(this);
        // ViewerState is the ItemTouchHelper callback and forwards to the adapter through
        // callback. ViewerState.enabled is static, so clearing it here affects every ViewerState;
        // toggleSelection clears it again.
        ViewerState viewerState = new ViewerState();
        viewerState.selectedPosition = -1;
        viewerState.moveCount = 0;
        viewerState.callback = adapter;
        viewerState.scrollOffset = 51;
        ViewerState.enabled = false;
        ItemTouchHelper touchHelper = new ItemTouchHelper(viewerState);
        viewModel = touchHelper;
        touchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        // The intent is edited in place: extras put here are read back from the same object by the
        // ActivityAction branch below, and finishWithUpdate returns this intent as the result.
        Intent intent = getIntent();
        // Images shared from another app (SEND or SEND_MULTIPLE) are added as ImageSend.
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            // A single shared Uri is wrapped in a one-item list, so both share actions reach the
            // ImageSend branch in the same shape.
            ArrayList<Uri> images = new ArrayList<>();
            images.add(intent.getParcelableExtra(Intent.EXTRA_STREAM));
            intent.putExtra("ActivityAction", "ImageSend").putParcelableArrayListExtra("image", images);
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
            intent.putExtra("ActivityAction", "ImageSend").putParcelableArrayListExtra("image", intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        }
        if (intent.hasExtra("single_file")) {
            singleFile = intent.getBooleanExtra("single_file", false);
        }
        // Only the loading view is shown and the load is handed to the model; nothing in this
        // method hides the loading view again.
        if (intent.hasExtra("file_path")) {
            String stringExtra = intent.getStringExtra("file_path");
            binding.loadingView.setVisibility(View.VISIBLE);
            ArrayList<String> pathList = new ArrayList<>();
            pathList.add(stringExtra);
            model.loadFolders(pathList);
        }

        // Every ActivityAction first resets the both_side flag in pref_app to false; a value
        // matching none of the branches changes nothing more.
        if (intent.hasExtra("ActivityAction")) {
            getSharedPreferences("pref_app", 0).edit().putBoolean("both_side", false).apply();
            String stringExtra = intent.getStringExtra("ActivityAction");
            if (stringExtra.equals("SplitPdf")) {
                binding.titleText.setText(getString(2131952248));

                openPicker();
            } else if (stringExtra.equals("MergePdf")) {
                binding.titleText.setText(getString(2131952014));
                ((TextView) binding.toolbarLayout.titleView).setText(getString(2131952014));
                openPicker();
            } else if (stringExtra.equals("EditPdf")) {
                binding.titleText.setText(getString(2131951863));
                openPicker();
            } else if (stringExtra.equals("CameraActivity")) {
                // CameraActivity and CloudFileSearch take the same path: ActivityCamera through
                // cameraLauncher.
                Intent cameraIntent = new Intent(this, ActivityCamera.class);
                cameraLauncher.launch(cameraIntent);
            } else if (stringExtra.equals("CloudFileSearch")) {
                Intent cameraIntent2 = new Intent(this, ActivityCamera.class);
                cameraLauncher.launch(cameraIntent2);
            } else if (stringExtra.equals("HtmlActivity")) {
                binding.titleText.setText(getString(2131952345));
                ((TextView) binding.toolbarLayout.titleView).setText(getString(2131952345));
                // Both converter screens use convertLauncher, so their results go to the same
                // callback.
                Intent htmlIntent = new Intent(this, ActivityWebToPDF.class);
                convertLauncher.launch(htmlIntent);
            } else if (stringExtra.equals("TextToPDFActivity")) {
                binding.titleText.setText(getString(2131952282));
                ((TextView) binding.toolbarLayout.titleView).setText(getString(2131952282));
                Intent textIntent = new Intent(this, ActivityTextToPDF.class);
                convertLauncher.launch(textIntent);
            } else if (stringExtra.equals("ImageSend")) {
                ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("image");
                if (parcelableArrayListExtra != null) {
                    int i = 0;
                    while (i < parcelableArrayListExtra.size()) {
                        Uri uri = (Uri) parcelableArrayListExtra.get(i);

                        // Each Uri becomes one PDFDocument, and notifyItemInserted with size minus
                        // one marks the row just appended; for example, the third image goes to
                        // position 2.
                        PDFDocument pdfDocument = new PDFDocument(this, uri);
                        documents.add(pdfDocument);
                        adapter.notifyItemInserted(this.documents.size() - 1);
                        i++;
                    }
                }
            } else if (stringExtra.equals("FILE_FOLDER")) {
                // The folder comes from the serializable file_folder entry in the bundle_file
                // bundle and is also set on the model, so both use the same folder.
                folder = (FileFolder) intent.getBundleExtra("bundle_file").getSerializable("file_folder");
                if (folder != null) {
                    model.folder = folder;
                    binding.titleText.setText(folder.getFolderName());
                    // Each item path becomes a file Uri. A null or empty path list leaves the list
                    // unchanged, and the adapter is refreshed once after the loop rather than per
                    // item.
                    if (folder.getItemPaths() != null) {
                        if (!folder.getItemPaths().isEmpty()) {
                            for (int i2 = 0; i2 < folder.getItemPaths().size(); i2++) {
                                documents.add(new PDFDocument(this, Uri.fromFile(new File((String) folder.getItemPaths().get(i2)))));
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

        // toggleSelection starts the action mode with this callback, so it must be set before any
        // selection happens.
        actionModeCallback = new PdfMakerResultHandler(this);
    }

    /**
     * Posts an UpdateFileEvent on the default EventBus, then returns RESULT_OK with the launch
     * intent, including any extras added in initViews, and closes.
     */
    public final void finishWithUpdate() {
        EventBus.getDefault().post(new UpdateFileEvent());
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * The picker's result goes to the callback registered on pickerLauncher.
     */
    public final void openPicker() {
        Intent intent = new Intent(this, ActivityPDFPicker.class);
        intent.putExtra("single_file", singleFile);
        pickerLauncher.launch(intent);
    }

    /**
     * super.onBackPressed is not called, so back never closes the screen directly. It only shows a
     * confirm dialog: the positive button runs DialogClickListener with selector 3, and the
     * negative button has no listener, so it just dismisses the dialog.
     */
    @Override
    public final void onBackPressed() {
        AlertDialog.Builder materialAlertDialogBuilder = new AlertDialog.Builder(this);
        String title = getString(2131952278);
        materialAlertDialogBuilder.setTitle(title);
        materialAlertDialogBuilder.setMessage(getString(2131952277));
        String positiveText = getString(2131952350);
        DialogClickListener positiveListener = new DialogClickListener(this, 3);
        materialAlertDialogBuilder.setPositiveButton(positiveText, positiveListener);
        materialAlertDialogBuilder.setNegativeButton(getString(2131952082), null);
        materialAlertDialogBuilder.create().show();
    }

    /**
     * The loading dialog is dismissed only while the activity is not finishing. Then deleteFile
     * runs on each non-null document. Any exception, including one from a null documents list when
     * initViews never ran, is printed, so super.onDestroy still runs.
     */
    @Override
    public final void onDestroy() {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing() && !isFinishing()) {
            loadingDialog.dismiss();
        }
        try {
            if (!documents.isEmpty()) {
                for (int i = 0; i < documents.size(); i++) {
                    if (documents.get(i) != null) {
                        PDFDocument pDFDocument = (PDFDocument) documents.get(i);
                        pDFDocument.deleteFile();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Sends the toolbar up button to the same confirm dialog as back.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Returns true without inflating anything, so the options menu stays empty.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Static helper that takes the activity explicitly, and the action mode is started on the
     * first toggle. checkedItems holds only selected positions: a checked position is deleted,
     * otherwise it is stored as true, so its size is the selection count. Example: tapping 2 then
     * 5 gives size 2 and title "2"; tapping both again drops the count to 0 and finishes the
     * action mode.
     */
    public static void toggleSelection(ActivityPDFMaker maker, int position) {
        if (maker.actionMode == null) {
            maker.actionMode = maker.startSupportActionMode(maker.actionModeCallback);
        }
        PdfListAdapter pdfListAdapter = maker.adapter;
        // lastExpandedPosition records the position toggled last.
        pdfListAdapter.lastExpandedPosition = position;
        if (pdfListAdapter.checkedItems.get(position, false)) {
            pdfListAdapter.checkedItems.delete(position);
        } else {
            pdfListAdapter.checkedItems.put(position, true);
        }

        pdfListAdapter.notifyItemChanged(position);
        ViewerState.enabled = false;
        int selectedItemCount = maker.adapter.checkedItems.size();
        if (selectedItemCount == 0) {
            maker.actionMode.finish();
        } else {
            maker.actionMode.setTitle(String.valueOf(selectedItemCount));
            maker.actionMode.invalidate();
        }
    }

    /**
     * Removes every checked position from adapter.pdfs. An exception, whether for one item or
     * overall, is printed, not thrown, and each item has its own try so one failure does not stop
     * the rest.
     */
    public static void removeSelected(ActivityPDFMaker maker) {
        try {
            PdfListAdapter pdfListAdapter = maker.adapter;

            // SparseBooleanArray keeps its keys in ascending order, so this list is sorted from
            // low to high.
            ArrayList<Integer> selectedItemPositions = new ArrayList<>(pdfListAdapter.checkedItems.size());
            for (int i = 0; i < pdfListAdapter.checkedItems.size(); i++) {
                selectedItemPositions.add(pdfListAdapter.checkedItems.keyAt(i));
            }
            if (!selectedItemPositions.isEmpty()) {
                // Remove from the end so earlier positions stay valid
                for (int i = selectedItemPositions.size() - 1; i >= 0; i--) {
                    PdfListAdapter pdfListAdapter2 = maker.adapter;
                    // Example: with positions 1 and 3 checked, 3 is removed before 1; removing 1
                    // first would shift the item at 3 down to 2. The value is unboxed to int, so
                    // ArrayList.remove(int) removes by index, not by object.
                    int position = selectedItemPositions.get(i);
                    ArrayList<PDFDocument> arrayList = pdfListAdapter2.pdfs;
                    try {
                        arrayList.remove(position);
                        pdfListAdapter2.notifyItemRemoved(position);
                        // Rebinds the rows after the removed one, since their positions have each
                        // shifted down by one.
                        pdfListAdapter2.notifyItemRangeChanged(position, arrayList.size());
                        pdfListAdapter2.lastExpandedPosition = -1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            maker.adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
