/*
 * Shows a list of documents of one kind, chosen by the "which", "whichData" and "title" intent
 * extras. When "which" is not 2, a CursorLoader queries MediaStore files. The query matches the
 * MIME types for the filter and sorts newest-modified first. onLoadFinished turns the rows into
 * ModelDocument objects, and showDocuments puts them in a fresh DocumentAdapter. When "which" is
 * 2, the list comes straight from AppUtils.getRecentList. onResume reloads when the MyApplication
 * flag for the current filter is set. Typed search narrows the loaded list in memory through
 * filterDocuments, and setup also requests the in-app review flow.
 */
package com.jalnolin.docxviewer.documenteditor.Activity;

import bindings.AllDocumentsBinding;
import bindings.ViewBindingHelper;

import callbacks.DocumentSelectionCallback;

import app.dispatch.TaskDispatcher;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.I_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;
import com.jalnolin.docxviewer.documenteditor.Utils.DocDatabaseHelper;

import app.listeners.AllDocumentsListener;
import app.listeners.DispatchingTextWatcher;
import app.listeners.LocaleAwareActivity;

import app.documentlist.DocumentAdapter;

import app.wrapper.TaggedDelegate;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.File;
import java.util.ArrayList;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;

public class ActivityAllDocuments extends LocaleAwareActivity implements LoaderManager.LoaderCallbacks {
   public static final int DEFAULT_TYPE = 0;
   public AllDocumentsBinding binding;
   /**
    * Replaced as a whole on each load. filterDocuments treats it as the unfiltered source, so the
    * search always works on the last full load.
    */
   public ArrayList<ModelDocument> documents = new ArrayList();
   public DocumentAdapter adapter;
   /**
    * Expected values are "All", "Word", "PDF", "Excel", "PPT", "CSV" and "TXT". In onCreateLoader
    * any other value falls into the TXT branch.
    */
   public String filterType = "";
   /**
    * 2 takes the recent-list path. On the MediaStore path, rows become documents only when this is
    * 1, so any other value gives an empty list and the empty state.
    */
   public int documentType;
   /**
    * Same ID for initLoader and destroyLoader, so the loader started in loadDocuments is the one
    * removed after a load.
    */
   public final int loaderId = 4000;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View loadedView = this.getLayoutInflater().inflate(2131558429, null, false);
      // Tracks the ID being looked up, as in the other screens, so the final exception names the
      // first missing view.
      int rootViewID = 2131362098;
      View assocView = ViewBindingHelper.findChildViewById(loadedView, 2131362098);
      if (assocView != null) {
         // The included empty-state view is wrapped here. Its target is later cast to LinearLayout
         // to toggle visibility.
         TaggedDelegate emptyState = TaggedDelegate.bind(assocView);
         rootViewID = 2131362113;
         EditText assocEdFind = (EditText) ViewBindingHelper.findChildViewById(loadedView, 2131362113);
         if (assocEdFind != null) {
            rootViewID = 2131362221;
            ImageView assocImage = (ImageView) ViewBindingHelper.findChildViewById(loadedView, 2131362221);
            if (assocImage != null) {
               rootViewID = 2131362260;
               ImageView assocImage2 = (ImageView) ViewBindingHelper.findChildViewById(loadedView, 2131362260);
               if (assocImage2 != null) {
                  rootViewID = 2131362267;
                  ImageView assocImage1 = (ImageView) ViewBindingHelper.findChildViewById(loadedView, 2131362267);
                  if (assocImage1 != null) {
                     rootViewID = 2131362359;
                     LinearLayout assocLay = (LinearLayout) ViewBindingHelper.findChildViewById(loadedView, 2131362359);
                     if (assocLay != null) {
                        rootViewID = 2131362367;
                        LinearLayout assoclLay_2 = (LinearLayout) ViewBindingHelper.findChildViewById(loadedView, 2131362367);
                        if (assoclLay_2 != null) {
                           rootViewID = 2131362529;
                           ProgressBar assocPro = (ProgressBar) ViewBindingHelper.findChildViewById(loadedView, 2131362529);
                           if (assocPro != null) {
                              rootViewID = 2131362580;
                              RecyclerView assocRecUi = (RecyclerView) ViewBindingHelper.findChildViewById(loadedView, 2131362580);
                              if (assocRecUi != null) {
                                 rootViewID = 2131362753;
                                 TextView assocCoTxt = (TextView) ViewBindingHelper.findChildViewById(loadedView, 2131362753);
                                 if (assocCoTxt != null) {
                                    rootViewID = 2131362821;
                                    TextView assocTxt = (TextView) ViewBindingHelper.findChildViewById(loadedView, 2131362821);
                                    if (assocTxt != null) {
                                       LinearLayout assLay = (LinearLayout)loadedView;
                                       this.binding = new AllDocumentsBinding(assLay,
                                       emptyState, assocEdFind,
                                       assocImage, assocImage2, assocImage1, assocLay, assoclLay_2,
                                       assocPro, assocRecUi, assocCoTxt, assocTxt);
                                       this.setContentView(assLay);

                                       // Requests the in-app review flow
                                       try {
                                          Context applicationContext = this.getApplicationContext();
                                          // Falls back to the activity itself when no application
                                          // context is available.
                                          Context context = applicationContext == null ? this : applicationContext;
                                          ReviewManager infoCall = ReviewManagerFactory.create(context);
                                          // The completion listener gets both this activity and
                                          // the manager, which launching the review flow needs.
                                          // Any exception is caught below so the rest of setup
                                          // still runs.
                                          infoCall.requestReviewFlow().addOnCompleteListener(new TaskDispatcher(12, this, infoCall));
                                       } catch (Exception errorAfterResource) {
                                          errorAfterResource.printStackTrace();
                                       }

                                       // Defaults to 0 when the extra is absent, which selects the
                                       // MediaStore path.
                                       this.documentType = this.getIntent().getIntExtra("which", 0);
                                       this.filterType = this.getIntent().getStringExtra("whichData");
                                       String resolvedStr = this.getIntent().getStringExtra("title");
                                       ((TextView)this.binding.titleText).setText(resolvedStr);
                                       this.getOnBackPressedDispatcher().addCallback(this, new I_2(this, 2));
                                       ((ImageView)this.binding.backButton).setOnClickListener(new AllDocumentsListener(this, 0));
                                       ((ImageView)this.binding.searchButton).setOnClickListener(new AllDocumentsListener(this, 1));
                                       ((ImageView)this.binding.filterButton).setOnClickListener(new AllDocumentsListener(this, 2));
                                       new DocDatabaseHelper(this);
                                       ((RecyclerView)this.binding.recyclerView).setLayoutManager(new LinearLayoutManager(this, 1, false));
                                       // Runs after the binding is set, because on the recent-list
                                       // path showDocuments touches the views at once.
                                       this.loadDocuments();
                                       ((TextView)this.binding.emptyAction).setOnClickListener(new AllDocumentsListener(this, 3));
                                       ((EditText)this.binding.searchInput).addTextChangedListener(new DispatchingTextWatcher(this, 1));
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
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(loadedView.getResources().getResourceName(rootViewID)));
   }

   @Override
   public final void onResume() {
      super.onResume();
      if (this.filterType.equals("All") && MyApplication.flagS) {
         MyApplication.flagS = false;
         this.loadDocuments();
      }

      if (this.filterType.equals("Word") && MyApplication.flagT) {
         MyApplication.flagT = false;
         this.loadDocuments();
      }

      if (this.filterType.equals("PDF") && MyApplication.flagU) {
         MyApplication.flagU = false;
         this.loadDocuments();
      }

      if (this.filterType.equals("Excel") && MyApplication.flagV) {
         MyApplication.flagV = false;
         this.loadDocuments();
      }

      if (this.filterType.equals("PPT") && MyApplication.flagW) {
         MyApplication.flagW = false;
         this.loadDocuments();
      }

      if (this.filterType.equals("CSV") && MyApplication.flagX) {
         MyApplication.flagX = false;
         this.loadDocuments();
      }

      if (this.filterType.equals("TXT") && MyApplication.flagY) {
         MyApplication.flagY = false;
         this.loadDocuments();
      }

      if (this.documentType == 2 && MyApplication.flagR) {
         this.loadDocuments();
      }

   }

   /**
    * Visibility 0 shows the progress bar. It is hidden again by showDocuments or onLoadFinished.
    */
   public final void loadDocuments() {
      ((ProgressBar)this.binding.progressBar).setVisibility(0);
      if (this.documentType != 2) {
         LoaderManager loaderManager = LoaderManager.getInstance(this);
         // After a non-empty result, onLoadFinished destroys this loader, so a later call builds a
         // new one and queries again. After an empty result the loader is kept, and initLoader
         // reuses it instead of building a new query.
         loaderManager.initLoader(this.loaderId, null, this);
      } else {
         // The recent list is loaded in step, so the UI updates before this method returns.
         this.documents = AppUtils.getRecentList(this);
         this.showDocuments(this.documents);
      }

   }

   @Override
   public final Loader onCreateLoader(int id, Bundle args) {
      MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
      String pdfMime = mimeTypeMap.getMimeTypeFromExtension("pdf");
      String docMime = mimeTypeMap.getMimeTypeFromExtension("doc");
      String docxMime = mimeTypeMap.getMimeTypeFromExtension("docx");
      String xlsMime = mimeTypeMap.getMimeTypeFromExtension("xls");
      String xlsxMime = mimeTypeMap.getMimeTypeFromExtension("xlsx");
      String pptMime = mimeTypeMap.getMimeTypeFromExtension("ppt");
      String pptxMime = mimeTypeMap.getMimeTypeFromExtension("pptx");
      String csvMime = mimeTypeMap.getMimeTypeFromExtension("csv");
      String txtMime = mimeTypeMap.getMimeTypeFromExtension("txt");
      String selection;
      String[] selectionArgs;
      // The number of "?" placeholders must equal the number of args. For example, "Word" gives
      // two placeholders and two args (doc, docx), and "All" gives nine of each.
      if (this.filterType.equals("All")) {
         selectionArgs = new String[]{pdfMime, docMime, docxMime, xlsMime, xlsxMime, pptMime, pptxMime, csvMime, txtMime};
         selection = "mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=? OR mime_type=?";
      } else if (this.filterType.equals("Word")) {
         selectionArgs = new String[]{docMime, docxMime};
         selection = "mime_type=? OR mime_type=?";
      } else if (this.filterType.equals("PDF")) {
         selectionArgs = new String[]{pdfMime};
         selection = "mime_type=?";
      } else if (this.filterType.equals("Excel")) {
         selectionArgs = new String[]{xlsMime, xlsxMime};
         selection = "mime_type=? OR mime_type=?";
      } else if (this.filterType.equals("PPT")) {
         selectionArgs = new String[]{pptMime, pptxMime};
         selection = "mime_type=? OR mime_type=?";
      } else if (this.filterType.equals("CSV")) {
         selectionArgs = new String[]{csvMime};
         selection = "mime_type=?";
      } else {
         selectionArgs = new String[]{txtMime};
         selection = "mime_type=?";
      }

      // Each of these columns is read in onLoadFinished with getColumnIndexOrThrow. Dropping one
      // makes that call throw IllegalArgumentException.
      String[] projection = new String[]{"_id", "mime_type", "date_added", "date_modified", "_display_name", "_data", "_size"};
      Uri uri;
      // From API 29 the primary external volume is named "external_primary". Older versions use
      // the plain "external" volume.
      if (Build.VERSION.SDK_INT >= 29) {
         uri = MediaStore.Files.getContentUri("external_primary");
      } else {
         uri = MediaStore.Files.getContentUri("external");
      }

      try {
         // Mode 1 is the read-permission grant flag. A failure is only logged and the query goes
         // ahead.
         this.grantUriPermission("com.jalnolin.docxviewer.documenteditor", uri, 1);
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Newest-modified first, so the adapter shows recent edits at the top.
      String sortBy = "date_modified" + " " + "DESC";
      return new CursorLoader(this, uri, projection, selection, selectionArgs, sortBy);
   }

   @Override
   public final void onLoadFinished(Loader loader, Object data) {
      Cursor cursor = (Cursor)data;
      // moveToFirst is false for an empty cursor, which goes to the else branch and shows the
      // empty state.
      if (cursor != null && cursor.moveToFirst()) {
         // A fresh list stops a reload from adding rows on top of the previous results.
         this.documents = new ArrayList();

         do {
            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            if (this.documentType == 1) {
               ModelDocument document = new ModelDocument();
               document.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
               document.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
               String fileName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
               document.name = fileName;
               // Falls back to the last path segment when no display name is stored
               if (fileName == null || fileName.isEmpty()) {
                  // Example: for "/docs/a.pdf" lastIndexOf gives 5, so 5 + 1 = 6 and the name is
                  // "a.pdf". For "/a.pdf" the index is 0, which is not greater than 0, so the
                  // whole path is kept as the name.
                  int lastSep = document.path.lastIndexOf(File.separator);
                  if (lastSep > 0) {
                     String documentPath = document.path;
                     lastSep = lastSep + 1;
                     document.name = documentPath.substring(lastSep);
                  } else {
                     document.name = document.path;
                  }
               }

               document.size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"));
               // A stored size of 0 or less falls back to File.length(), which gives 0 when the
               // file cannot be read.
               if (document.size <= 0L) {
                  File file = new File(path);
                  document.size = file.length();
               }

               // MediaStore stores date_modified in seconds, so it is scaled to milliseconds to
               // match File.lastModified. For example, 2 becomes 2000.
               document.date = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified")) * 1000L;
               if (document.date <= 0L) {
                  File f = new File(path);
                  document.date = f.lastModified();
               }

               this.documents.add(document);
            }
         } while(cursor.moveToNext());

         // When documentType is not 1 the list is still empty here, and showDocuments shows the
         // empty state.
         this.showDocuments(this.documents);
         // Removing the loader means the next loadDocuments call starts a fresh query instead of
         // getting this result again.
         LoaderManager.getInstance(this).destroyLoader(this.loaderId);
      } else {
         ((RecyclerView)this.binding.recyclerView).setVisibility(8);
         ((LinearLayout)((TaggedDelegate)this.binding.emptyState).target).setVisibility(0);
      }

      ((ProgressBar)this.binding.progressBar).setVisibility(8);
   }

   /**
    * A new adapter is built on each call. A null or empty list shows the empty state, and the
    * progress bar is hidden either way.
    */
   public final void showDocuments(ArrayList<ModelDocument> docList) {
      if (docList != null && !docList.isEmpty()) {
         DocumentAdapter newAdapter = new DocumentAdapter(this, docList, true, this.documentType, new DocumentSelectionCallback(28, this));
         this.adapter = newAdapter;
         ((RecyclerView)this.binding.recyclerView).setAdapter(newAdapter);
         ((RecyclerView)this.binding.recyclerView).setVisibility(0);
         ((LinearLayout)((TaggedDelegate)this.binding.emptyState).target).setVisibility(8);
      } else {
         ((RecyclerView)this.binding.recyclerView).setVisibility(8);
         ((LinearLayout)((TaggedDelegate)this.binding.emptyState).target).setVisibility(0);
      }

      ((ProgressBar)this.binding.progressBar).setVisibility(8);
   }

   /**
    * Matches by lower-cased substring of the name, so "Rep" finds "report.pdf". A null or empty
    * query puts back the full list. The adapter is updated in place rather than replaced.
    */
   public final void filterDocuments(String query) {
      ArrayList filteredList = new ArrayList();
      ArrayList allDocuments = this.documents;
      if (allDocuments != null && !allDocuments.isEmpty()) {
         if (query != null && !query.isEmpty()) {
            for (ModelDocument doc : this.documents) {
               // toLowerCase uses the default locale on both the name and the query, so both sides
               // are folded the same way.
               String fileName = doc.getName().toLowerCase();
               String searchQuery = query.toLowerCase();
               if (fileName.contains(searchQuery)) {
                  filteredList.add(doc);
               }
            }

            if (!filteredList.isEmpty()) {
               this.adapter.setItems(filteredList);
               ((RecyclerView)this.binding.recyclerView).setVisibility(0);
               ((LinearLayout)((TaggedDelegate)this.binding.emptyState).target).setVisibility(8);
            } else {
               ((RecyclerView)this.binding.recyclerView).setVisibility(8);
               ((LinearLayout)((TaggedDelegate)this.binding.emptyState).target).setVisibility(0);
            }
         } else {
            this.adapter.setItems(this.documents);
            ((RecyclerView)this.binding.recyclerView).setVisibility(0);
            ((LinearLayout)((TaggedDelegate)this.binding.emptyState).target).setVisibility(8);
         }
      } else {
         ((RecyclerView)this.binding.recyclerView).setVisibility(8);
         ((LinearLayout)((TaggedDelegate)this.binding.emptyState).target).setVisibility(0);
      }

   }

   /**
    * Row values are copied into ModelDocument objects during onLoadFinished, so no cursor
    * reference is kept that would need releasing.
    */
   @Override
   public final void onLoaderReset(Loader loader) {
   }
}
