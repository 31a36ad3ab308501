/*
 * Builds the home screen: onCreateView binds every required child view into a HomeBinding, and
 * onViewCreated wires the cards, fills the per-type document counts and shows the recent-files
 * list. The counts come from one synchronous MediaStore query grouped by MIME type, and four of
 * them are also copied into the MyApplication singleton. A single-thread executor runs
 * StartupRunnable, which posts the native-ad step back to the UI thread, and the executor is shut
 * down in onDestroy. The recent list is reloaded in onResume only when
 * MyApplication.refreshRecentList is set.
 */
package app.recent;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeBinding;
import app.documentlist.DocumentAdapter;
import app.documentlist.MultiTypeItemAdapter;
import app.listeners.CodecHandler;
import app.listeners.MultiCallback2;
import app.results.ResultHandler;
import bindings.ViewBindingHelper;
import app.wrapper.TaggedDelegate;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;
import com.jalnolin.docxviewer.documenteditor.Utils.DocDatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HomeFragment extends Fragment {
    /**
     * Assigned in onCreateView and read by every other method, so none of them may run before the
     * view is created.
     */
    public HomeBinding binding;
    /**
     * Captured in onViewCreated and used by loadRecentFiles, including the later calls made from
     * onResume.
     */
    public Context context;
    /**
     * One background thread, so submitted tasks run one at a time in submission order. It is
     * created with the fragment and never restarted after shutdown.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public HomeFragment() {
        new ArrayList<>();
        // Registration happens in the constructor because AndroidX requires activity-result
        // contracts to be registered before the fragment is created.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one request triggers one reload. onResume
        // follows onViewCreated, so binding and context are already set.
        if (MyApplication.refreshRecentList) {
            MyApplication.refreshRecentList = false;
            loadRecentFiles();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown stops new tasks from being accepted but lets an already queued StartupRunnable
        // finish; that runnable returns early if the fragment no longer has an activity.
        executor.shutdown();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        context = getContext();
        new DocDatabaseHelper(getContext());
        // Step 0 runs on the fragment's executor and then re-posts itself onto the UI thread.
        executor.execute(new StartupRunnable(this, view, 0));

        // Kind numbers map to the branches of CategoryClickListener.onClick; 0 here is the
        // edit-PDF card.
        binding.editPdfCard.setOnClickListener(new CategoryClickListener(this, 0));
        binding.categoryGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Four columns; the adapter is given a CodecHandler built with this fragment, whose target
        // PdfEditCallback later casts back to HomeFragment.
        binding.categoryGrid.setAdapter(new MultiTypeItemAdapter(getActivity(), 3, new CodecHandler(21, this)));
        binding.recentList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // Any exception from counting or formatting is swallowed. Labels not yet set keep their
        // inflated text, and setup still reaches loadRecentFiles and the remaining listeners.
        try {
            // The query runs synchronously here on the UI thread, before the recent list is
            // loaded.
            HashMap<String, Integer> count = countDocumentsByType();

            if (!count.isEmpty()) {
                // Copies four of the totals onto the application singleton. The csv, txt and all
                // totals are shown below but not stored there.
                MyApplication.getInstance().pdfCount = count.get("pdf");
                MyApplication.getInstance().docCount = count.get("doc");
                MyApplication.getInstance().xlsCount = count.get("xls");
                MyApplication.getInstance().pptCount = count.get("ppt");

                // Each label is the count followed by a space and a suffix from one shared string
                // resource; for example, 12 files in the pdf bucket gives "12 " plus that suffix.
                // Locale.getDefault formats the digits for the user's locale.
                binding.allCount.setText(String.format(Locale.getDefault(), "%d %s", count.get("all"), getString(2131951924)));
                binding.pdfCount.setText(String.format(Locale.getDefault(), "%d %s", count.get("pdf"), getString(2131951924)));
                binding.wordCount.setText(String.format(Locale.getDefault(), "%d %s", count.get("doc"), getString(2131951924)));
                binding.excelCount.setText(String.format(Locale.getDefault(), "%d %s", count.get("xls"), getString(2131951924)));
                binding.pptCount.setText(String.format(Locale.getDefault(), "%d %s", count.get("ppt"), getString(2131951924)));
                binding.csvCount.setText(String.format(Locale.getDefault(), "%d %s", count.get("csv"), getString(2131951924)));
                binding.txtCount.setText(String.format(Locale.getDefault(), "%d %s", count.get("txt"), getString(2131951924)));
            }
        } catch (Exception e) {
        }

        loadRecentFiles();

        binding.allCard.setOnClickListener(new CategoryClickListener(this, 1));
        binding.pdfCard.setOnClickListener(new CategoryClickListener(this, 2));
        binding.wordCard.setOnClickListener(new CategoryClickListener(this, 3));
        binding.excelCard.setOnClickListener(new CategoryClickListener(this, 4));
        binding.pptCard.setOnClickListener(new CategoryClickListener(this, 5));
        binding.csvCard.setOnClickListener(new CategoryClickListener(this, 6));
        binding.txtCard.setOnClickListener(new CategoryClickListener(this, 7));
        // The view-all button uses kind 8, which falls to the default branch of
        // CategoryClickListener.onClick.
        binding.viewAllButton.setOnClickListener(new CategoryClickListener(this, 8));
    }

    public void openPdfEditor(String whichData) {
        // Sets the shared AppSettings flag before launching, so the flag is already set when
        // ActivityPDFMaker starts.
        AppSettings.pendingPdfEdit = true;

        Intent intent = new Intent(getActivity(), ActivityPDFMaker.class);
        intent.putExtra("ActivityAction", "EditPdf");
        intent.putExtra("single_file", true);

        startActivity(intent);
    }

    /**
     * Returns seven counters keyed all, pdf, xls, doc, ppt, csv and txt. Each key is preset to 0,
     * so every get in the loop returns a non-null Integer and the map is complete even when the
     * query fails or returns no rows.
     */
    public final HashMap<String, Integer> countDocumentsByType() {
        HashMap<String, Integer> cat = new HashMap<>();
        cat.put("all", 0);
        cat.put("pdf", 0);
        cat.put("xls", 0);
        cat.put("doc", 0);
        cat.put("ppt", 0);
        cat.put("csv", 0);
        cat.put("txt", 0);

        Uri fileURI;
        // API 29 and above name the primary external volume explicitly; older releases use the
        // "external" volume name. Both address the MediaStore Files table.
        if (Build.VERSION.SDK_INT >= 29) {
            fileURI = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            fileURI = MediaStore.Files.getContentUri("external");
        }

        try {
            // A failure to grant is only logged, and the query below is still attempted.
            getActivity().grantUriPermission("com.jalnolin.docxviewer.documenteditor", fileURI, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String[] projection = {MediaStore.Files.FileColumns.MIME_TYPE};
        // The last argument excludes "*_meta.txt" files from the count
        String[] selectionArgs = {
                "application/pdf",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/vnd.ms-excel",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "text/comma-separated-values",
                "text/plain",
                "%" + "\\_meta.txt"
        };

        // Nine ? marks in the IN list bind the first nine selectionArgs in order, and the tenth
        // binds the NOT LIKE pattern. Adding a MIME type needs both a new ? and a new argument
        // placed before the pattern. ESCAPE '\' lets the backslash in the pattern make _ a literal
        // underscore, since a bare _ in LIKE matches any single character.
        String selection = MediaStore.Files.FileColumns.MIME_TYPE + " IN (?, ?, ?, ?, ?, ?, ?, ?, ?) AND " + MediaStore.Files.FileColumns.DATA + " NOT LIKE ? ESCAPE '\\'";

        try (Cursor cursor = getActivity().getContentResolver().query(fileURI, projection, selection, selectionArgs, null)) {
            if (cursor != null) {
                // all takes the row count directly. The selection admits only the nine MIME types
                // and each has a case below, so every row also lands in exactly one bucket and all
                // equals the sum of the six type counts. For example, 3 PDFs, 2 .docx files and 1
                // text file give all 6, pdf 3, doc 2 and txt 1.
                cat.put("all", cat.get("all") + cursor.getCount());
                while (cursor.moveToNext()) {
                    final String mimeType = cursor.getString(0);
                    // Legacy and Office Open XML types share a bucket: .xls and .xlsx both count
                    // as xls, and doc and ppt are grouped the same way.
                    switch (mimeType) {
                        case "application/pdf":
                            cat.put("pdf", cat.get("pdf") + 1);
                            break;
                        case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                        case "application/vnd.ms-excel":
                            cat.put("xls", cat.get("xls") + 1);
                            break;
                        case "application/msword":
                        case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                            cat.put("doc", cat.get("doc") + 1);
                            break;
                        case "application/vnd.ms-powerpoint":
                        case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                            cat.put("ppt", cat.get("ppt") + 1);
                            break;
                        case "text/comma-separated-values":
                            cat.put("csv", cat.get("csv") + 1);
                            break;
                        case "text/plain":
                            cat.put("txt", cat.get("txt") + 1);
                            break;
                    }
                }
            }
        } catch (Exception ignored) {

        }
        // An exception mid-loop returns the counts gathered so far, with all already holding the
        // full row count.
        return cat;
    }

    public final void loadRecentFiles() {
        // The progress bar is shown and hidden within this one call, because the list is fetched
        // synchronously.
        binding.progressBar.setVisibility(View.VISIBLE);

        // The raw ArrayList comes straight from AppUtils; null and empty are both treated as no
        // recent files.
        ArrayList recentList = AppUtils.getRecentList(context);

        if (recentList != null && !recentList.isEmpty()) {
            binding.viewAllButton.setVisibility(View.VISIBLE);

            // A new adapter is created on every reload, given the list just fetched and a
            // MultiCallback2 built with this fragment.
            DocumentAdapter adapter = new DocumentAdapter(getActivity(), recentList, false, 2, new MultiCallback2(15, this));

            binding.recentList.setAdapter(adapter);
            binding.recentList.setVisibility(View.VISIBLE);
            ((LinearLayout) binding.emptyState.target).setVisibility(View.GONE);
        } else {
            // With no recent files the list is hidden and the LinearLayout held by emptyState is
            // shown.
            binding.recentList.setVisibility(View.GONE);
            ((LinearLayout) binding.emptyState.target).setVisibility(View.VISIBLE);
        }

        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the container, since the fragment framework adds the
        // returned root itself.
        View inflatedView = inflater.inflate(2131558532, viewGroup, false);
        // viewId always holds the ID being looked up. When a lookup returns null, the nested ifs
        // fall through to the throw below, and its message names exactly that view.
        int viewId = 2131362098;
        View emptyView = ViewBindingHelper.findChildView(inflatedView, 2131362098);
        if (emptyView != null) {
            // The empty-state child is wrapped in a TaggedDelegate; loadRecentFiles later casts
            // its target to LinearLayout.
            TaggedDelegate emptyState = TaggedDelegate.bind(emptyView);
            viewId = 2131362305;
            LinearLayout editPdfCard = (LinearLayout) ViewBindingHelper.findChildView(inflatedView, 2131362305);
            if (editPdfCard != null) {
                viewId = 2131362306;
                LinearLayout allCard = (LinearLayout) ViewBindingHelper.findChildView(inflatedView, 2131362306);
                if (allCard != null) {
                    viewId = 2131362319;
                    LinearLayout csvCard = (LinearLayout) ViewBindingHelper.findChildView(inflatedView, 2131362319);
                    if (csvCard != null) {
                        viewId = 2131362325;
                        LinearLayout excelCard = (LinearLayout) ViewBindingHelper.findChildView(inflatedView, 2131362325);
                        if (excelCard != null) {
                            viewId = 2131362344;
                            LinearLayout pdfCard = (LinearLayout) ViewBindingHelper.findChildView(inflatedView, 2131362344);
                            if (pdfCard != null) {
                                viewId = 2131362346;
                                LinearLayout pptCard = (LinearLayout) ViewBindingHelper.findChildView(inflatedView, 2131362346);
                                if (pptCard != null) {
                                    viewId = 2131362369;
                                    LinearLayout txtCard = (LinearLayout) ViewBindingHelper.findChildView(inflatedView, 2131362369);
                                    if (txtCard != null) {
                                        viewId = 2131362375;
                                        LinearLayout wordCard = (LinearLayout) ViewBindingHelper.findChildView(inflatedView, 2131362375);
                                        if (wordCard != null) {
                                            viewId = 2131362529;
                                            ProgressBar progressBar = (ProgressBar) ViewBindingHelper.findChildView(inflatedView, 2131362529);
                                            if (progressBar != null) {
                                                viewId = 2131362591;
                                                RecyclerView recentList = (RecyclerView) ViewBindingHelper.findChildView(inflatedView, 2131362591);
                                                if (recentList != null) {
                                                    viewId = 2131362593;
                                                    RecyclerView categoryGrid = (RecyclerView) ViewBindingHelper.findChildView(inflatedView, 2131362593);
                                                    if (categoryGrid != null) {
                                                        viewId = 2131362747;
                                                        TextView allCount = (TextView) ViewBindingHelper.findChildView(inflatedView, 2131362747);
                                                        if (allCount != null) {
                                                            viewId = 2131362761;
                                                            TextView csvCount = (TextView) ViewBindingHelper.findChildView(inflatedView, 2131362761);
                                                            if (csvCount != null) {
                                                                viewId = 2131362771;
                                                                TextView excelCount = (TextView) ViewBindingHelper.findChildView(inflatedView, 2131362771);
                                                                if (excelCount != null) {
                                                                    viewId = 2131362797;
                                                                    TextView pdfCount = (TextView) ViewBindingHelper.findChildView(inflatedView, 2131362797);
                                                                    if (pdfCount != null) {
                                                                        viewId = 2131362799;
                                                                        TextView pptCount = (TextView) ViewBindingHelper.findChildView(inflatedView, 2131362799);
                                                                        if (pptCount != null) {
                                                                            viewId = 2131362808;
                                                                            TextView viewAllButton = (TextView) ViewBindingHelper.findChildView(inflatedView, 2131362808);
                                                                            if (viewAllButton != null) {
                                                                                viewId = 2131362823;
                                                                                TextView txtCount = (TextView) ViewBindingHelper.findChildView(inflatedView, 2131362823);
                                                                                if (txtCount != null) {
                                                                                    viewId = 2131362827;
                                                                                    TextView wordCount = (TextView) ViewBindingHelper.findChildView(inflatedView, 2131362827);
                                                                                    if (wordCount != null) {
                                                                                        // The cast requires the layout's root to be a
                                                                                        // LinearLayout; any other root type fails here with
                                                                                        // ClassCastException.
                                                                                        LinearLayout root = (LinearLayout) inflatedView;
                                                                                        binding = new HomeBinding(
                                                                                                root,
                                                                                                emptyState,
                                                                                                editPdfCard,
                                                                                                allCard,
                                                                                                csvCard,
                                                                                                excelCard,
                                                                                                pdfCard,
                                                                                                pptCard,
                                                                                                txtCard,
                                                                                                wordCard,
                                                                                                progressBar,
                                                                                                recentList,
                                                                                                categoryGrid,
                                                                                                allCount,
                                                                                                csvCount,
                                                                                                excelCount,
                                                                                                pdfCount,
                                                                                                pptCount,
                                                                                                viewAllButton,
                                                                                                txtCount,
                                                                                                wordCount);
                                                                                        return root;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name, so the
        // NullPointerException reports which view the layout lacks.
        String message = "Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(viewId));
        throw new NullPointerException(message);
    }
}
