/*
 * Handles many unrelated click actions chosen by the int given at construction; primary and
 * secondary hold whatever objects that action needs and are cast inside its branch. The branches
 * dismiss the sort sheet, toggle password visibility and cancel password sheets on three PDF
 * screens, and relay a click to another listener. Others select gallery folders and images, open a
 * document behind an interstitial, forward a list position, remove a page in the PDF maker, and
 * insert a link into the rich-text editor. If the action and the argument types don't match, the
 * click throws ClassCastException, so callers must pair them as each branch expects.
 */
package app.listeners;

import org.greenrobot.eventbus.EventBus;

import androidx.loader.app.LoaderManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.github.irshulx.Editor;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityAllDocuments;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityGallery;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFToImage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfPreview;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySelectDocument;
import com.jalnolin.docxviewer.documenteditor.Model.FileFolder;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.Model.OptionItem;
import com.jalnolin.docxviewer.documenteditor.Model.StringPair;
import com.jalnolin.docxviewer.documenteditor.Model.UpdateFolder;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import holders.InputHolder;
import app.dispatch.TaskDispatcher;
import app.documentlist.ItemListAdapter;
import app.documentlist.MultiTypeAdapter;
import app.documentlist.MultiTypeItemAdapter;
import app.documentlist.PdfItemViewHolder;
import app.documentlist.PdfListAdapter;
import app.documentlist.PositionCallback;
import viewerhost.PdfViewerHost;
import app.norralix.FolderViewModel;
import app.wrapper.TaggedDelegate;

public final class MultiActionListener implements View.OnClickListener {
    /**
     * Values 0 to 12 have their own branches; any other value runs the link-insert default.
     */
    public final int action;
    /**
     * Typed as Object so one class can serve every branch; each branch casts it to the type it
     * needs.
     */
    public final Object primary;
    public final Object secondary;

    public MultiActionListener(int action, Object primary, Object secondary) {
        this.action = action;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onClick(View v) {
        final Object primaryRef = primary;
        final Object secondaryRef = secondary;
        String currentValue;
        switch (action) {
            // Cancel button of the sort sheet built by AllDocumentsListener action 1; it only
            // dismisses, so the stored sort choice is unchanged.
            case 0 -> {
                int defaultType = ActivityAllDocuments.DEFAULT_TYPE;
                Activity allDocuments = (ActivityAllDocuments) primaryRef;
                allDocuments.getClass();
                final BottomSheetDialog sortDialog = (BottomSheetDialog) secondaryRef;
                if (sortDialog != null && sortDialog.isShowing() && !allDocuments.isFinishing()) {
                    sortDialog.dismiss();
                }
            }
            // Flips the activity's saving flag and uses the old value to pick the icon and input
            // type, so here the flag also records whether the password is shown; for example,
            // false becomes true and the first icon/type pair is applied.
            case 1 -> {
                ActivityPDFToImage pdfToImage = (ActivityPDFToImage) ((PdfDocumentTask) primaryRef).activity;
                boolean wasSaving = pdfToImage.saving;
                pdfToImage.saving = !wasSaving;
                final InputHolder passwordBinding = (InputHolder) secondaryRef;
                if (!wasSaving) {
                    ((ImageView) passwordBinding.visibilityToggle).setImageResource(2131231359);
                    ((EditText) passwordBinding.inputField).setInputType(144);
                } else {
                    ((ImageView) passwordBinding.visibilityToggle).setImageResource(2131231357);
                    ((EditText) passwordBinding.inputField).setInputType(129);
                }

                // Puts the caret back at the end of the text after the input type changes.
                EditText keyT = (EditText) passwordBinding.inputField;
                keyT.setSelection(keyT.length());
            }
            // Dismisses the password sheet and leaves the PDF-to-image screen, resetting the
            // task's cancelled flag to false before finishing.
            case 2 -> {
                PdfDocumentTask extracted = (PdfDocumentTask) primaryRef;
                final Activity pdfToImageActivity = (ActivityPDFToImage) extracted.activity;
                final BottomSheetDialog passwordDialog = (BottomSheetDialog) secondaryRef;
                if (passwordDialog != null && passwordDialog.isShowing() && !pdfToImageActivity.isFinishing()) {
                    passwordDialog.dismiss();
                }

                extracted.cancelled = false;
                pdfToImageActivity.finish();
            }
            case 3 -> {
                // Same toggle as action 1, with the preview's isLoaded flag holding the shown
                // state.
                ActivityPdfPreview pdfPreview = (ActivityPdfPreview) ((CodecHandler) primaryRef).target;
                boolean wasLoaded = pdfPreview.isLoaded;
                pdfPreview.isLoaded = !wasLoaded;

                final InputHolder previewBinding = (InputHolder) secondaryRef;
                if (!wasLoaded) {
                    ((ImageView) previewBinding.visibilityToggle).setImageResource(2131231359);
                    ((EditText) previewBinding.inputField).setInputType(144);
                } else {
                    ((ImageView) previewBinding.visibilityToggle).setImageResource(2131231357);
                    ((EditText) previewBinding.inputField).setInputType(129);
                }

                EditText editText = (EditText) previewBinding.inputField;
                editText.setSelection(editText.length());
            }
            // Same as action 2 for the preview screen, but no task flag is touched before
            // finishing.
            case 4 -> {
                final Activity pdfPreviewLocal = (ActivityPdfPreview) ((CodecHandler) primaryRef).target;
                final BottomSheetDialog pdfPreviewDialogLocal = (BottomSheetDialog) secondaryRef;
                if (pdfPreviewDialogLocal != null && pdfPreviewDialogLocal.isShowing() && !pdfPreviewLocal.isFinishing()) {
                    pdfPreviewDialogLocal.dismiss();
                }

                pdfPreviewLocal.finish();
            }
            // Same toggle again, with the viewer's isPrinting flag holding the shown state.
            case 5 -> {
                ActivityPdfViewer pdfViewer = ((PdfViewerHost) primaryRef).viewer;
                boolean wasPrinting = pdfViewer.isPrinting;
                pdfViewer.isPrinting = !wasPrinting;

                final InputHolder pdfViewerBinding = (InputHolder) secondaryRef;
                if (!wasPrinting) {
                    ((ImageView) pdfViewerBinding.visibilityToggle).setImageResource(2131231359);
                    ((EditText) pdfViewerBinding.inputField).setInputType(144);
                } else {
                    ((ImageView) pdfViewerBinding.visibilityToggle).setImageResource(2131231357);
                    ((EditText) pdfViewerBinding.inputField).setInputType(129);
                }

                EditText editText = (EditText) pdfViewerBinding.inputField;
                editText.setSelection(editText.length());
            }
            // Same as action 4 for the viewer screen.
            case 6 -> {
                final Activity pdfViewerLocal = ((PdfViewerHost) primaryRef).viewer;
                final BottomSheetDialog pdfViewerDialogLocal = (BottomSheetDialog) secondaryRef;
                if (pdfViewerDialogLocal != null && pdfViewerDialogLocal.isShowing() && !pdfViewerLocal.isFinishing()) {
                    pdfViewerDialogLocal.dismiss();
                }

                pdfViewerLocal.finish();
            }
            // The secondary listener receives the same view and runs before the call on primary
            // below.
            case 7 -> {
                final j4.h_2 permissionHelper = (j4.j) primaryRef;
                permissionHelper.getClass();
                final View.OnClickListener permissionListener = (View.OnClickListener) secondaryRef;
                permissionListener.onClick(v);
                permissionHelper.a(1);
            }
            // Picks a folder in the gallery: stores the pair's second value as the path and its
            // first as the name, shows the name, collapses the folder list and starts loading.
            case 8 -> {
                final MultiTypeAdapter folderAdapter = (MultiTypeAdapter) primaryRef;
                folderAdapter.getClass();

                final StringPair folderItem = (StringPair) secondaryRef;

                String folderPath = folderItem.second;
                ActivityGallery activityAllImages = (ActivityGallery) ((MultiCallback) folderAdapter.extra).target;
                activityAllImages.folderPath = folderPath;

                final String folderName = folderItem.first;
                activityAllImages.folderName = folderName;

                TextView folderTextView = (TextView) activityAllImages.binding.folderNameText;
                folderTextView.setText(folderName);

                ((ImageView) activityAllImages.binding.arrowIcon).animate().rotation(0.0F).setDuration(200L).start();
                ((RelativeLayout) activityAllImages.binding.expandableLayout).setVisibility(View.GONE);
                ((CardView) activityAllImages.binding.cardView).setVisibility(View.GONE);

                // firstLoad is inverted rather than set, so the result depends on its value before
                // the click.
                activityAllImages.firstLoad = !activityAllImages.firstLoad;
                ((ProgressBar) activityAllImages.binding.progressBar).setVisibility(View.VISIBLE);

                // The activity itself is passed as the loader callbacks under id 1200, so loading
                // results arrive in its own callback methods.
                LoaderManager.getInstance(activityAllImages).initLoader(1200, null, activityAllImages);
            }
            // Toggles one image path in the static galleryItems list shared with ActivityGallery,
            // then updates the count label and redraws the whole adapter.
            case 9 -> {
                MultiTypeAdapter imageAdapter = (MultiTypeAdapter) primaryRef;
                imageAdapter.getClass();
                ArrayList selectedImages = ActivityGallery.galleryItems;

                final StringPair galleryItem = (StringPair) secondaryRef;

                // remove or add
                if (selectedImages.contains(galleryItem.second)) {
                    ActivityGallery.galleryItems.remove(galleryItem.second);
                } else {
                    ActivityGallery.galleryItems.add(galleryItem.second);
                }

                ActivityGallery gallery = (ActivityGallery) ((TaggedDelegate) imageAdapter.extra).target;
                TextView selectedCountView = (TextView) gallery.binding.titleText;
                // The selection count is the format argument of a string resource; for example,
                // three selected paths pass 3.
                selectedCountView.setText(String.format(gallery.getString(2131951907), Integer.valueOf(ActivityGallery.galleryItems.size())));
                // The label tint shows whether anything is selected: a resource color for one or
                // more paths, a fixed hex color when the list is empty.
                if (!ActivityGallery.galleryItems.isEmpty()) {
                    ((TextView) gallery.binding.titleText).setBackgroundTintList(ColorStateList.valueOf(gallery.getColor(2131100510)));
                } else {
                    ((TextView) gallery.binding.titleText).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E3E3E3")));
                }

                imageAdapter.notifyDataSetChanged();
            }
            // Wraps the adapter and the tapped ModelDocument in a TaskDispatcher with code 16 and
            // passes it to showInterstitial together with the adapter's activity.
            case 10 -> {
                final ItemListAdapter itemListAdapter = (ItemListAdapter) primaryRef;
                itemListAdapter.getClass();
                MyApplication application = MyApplication.getInstance();

                final TaskDispatcher adapterTaskDispatcher = new TaskDispatcher(16, itemListAdapter, (ModelDocument) secondaryRef);

                application.showInterstitial((ActivitySelectDocument) itemListAdapter.activity, adapterTaskDispatcher);
            }
            // Passes the tapped option's stored position to the adapter's callback.
            case 11 -> {
                final MultiTypeItemAdapter multiTypeItemAdapter = (MultiTypeItemAdapter) primaryRef;
                PositionCallback positionCallback = (PositionCallback) multiTypeItemAdapter.callback;
                final OptionItem itemList = (OptionItem) secondaryRef;
                positionCallback.onPositionChanged(itemList.position);
            }
            // Removes the tapped page in the PDF maker: toggles its entry in checkedItems, calls
            // removeSelected, clears the selection and drops the same index from the saved folder.
            case 12 -> {
                PdfMakerResultHandler pdfMakerResultHandler = ((PdfListAdapter) primaryRef).pdfCallback;
                if (pdfMakerResultHandler != null) {
                    // The position is read at click time, so it reflects the list as it is now
                    // rather than when the holder was bound.
                    final int position = ((PdfItemViewHolder) secondaryRef).getAdapterPosition();

                    final ActivityPDFMaker activityPDFMaker = pdfMakerResultHandler.activity;
                    SparseBooleanArray checked = activityPDFMaker.adapter.checkedItems;

                    // An already-checked position is unchecked, otherwise it is marked, before
                    // removeSelected reads the set.
                    if (checked.get(position, false)) {
                        checked.delete(position);
                    } else {
                        checked.put(position, true);
                    }

                    ActivityPDFMaker.removeSelected(activityPDFMaker);

                    PdfListAdapter pdfAdapter = activityPDFMaker.adapter;
                    // The selection is cleared after the removal so no index from before it is
                    // carried over to the shifted list.
                    pdfAdapter.checkedItems.clear();
                    pdfAdapter.notifyDataSetChanged();

                    // The saved folder is found by its creation date and the path at the same
                    // index is removed, keeping the saved order aligned with the list;
                    // UpdateFolder is then posted to subscribers. Any exception is only printed,
                    // so the on-screen removal stands even if the saved folder is not updated.
                    try {
                        FileFolder folder = activityPDFMaker.folder;
                        if (folder != null) {
                            FolderViewModel folderViewModel = (FolderViewModel) activityPDFMaker.model;
                            long dateCreate = folder.getDateCreate();
                            folderViewModel.getClass();

                            final FileFolder fileFolder = FolderViewModel.findByDate(dateCreate);
                            if (fileFolder != null) {
                                (fileFolder.getItemPaths()).remove(position);
                                ((FolderViewModel) activityPDFMaker.model).getClass();

                                FolderViewModel.updateFolder(fileFolder);
                                EventBus.getDefault().post(new UpdateFolder());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Link insertion for the rich-text editor: the URL comes from an EditText in the
            // dialog, an empty value shows a toast and keeps the dialog open, and otherwise an
            // anchor is appended to the first paragraph of the active text view's HTML, which is
            // written back.
            default -> {
                final x2.l_2 editorExtensions = (x2.l_2) primaryRef;
                Dialog dialog = (Dialog) secondaryRef;
                currentValue = com.google.android.gms.internal.play_billing.f0_2.g((EditText) dialog.findViewById(2131362116));
                Editor editor = editorExtensions.c;
                if (currentValue.length() <= 0) {
                    Toast.makeText(editor.getContext(), editor.getContext().getString(2131952280), Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    w2.b_2.f(editor.getActiveView());
                    EditText selectedEditText = (EditText) editor.getActiveView();
                    String currentValue2 = Html.toHtml(selectedEditText.getText());
                    // An empty HTML result is replaced by one empty paragraph so the "p" select
                    // below finds at least one element.
                    if (TextUtils.isEmpty(currentValue2)) {
                        currentValue2 = "<p dir=\"ltr\"></p>";
                    }

                    // If the HTML ends in a newline, that last character is dropped before
                    // parsing.
                    if (currentValue2.charAt(currentValue2.length() - 1) == '\n') {
                        currentValue2 = currentValue2.toString().substring(0, currentValue2.length() - 1);
                    }

                    Document doc = Jsoup.parse(currentValue2);

                    Elements els = doc.select("p");

                    // append the link to the first paragraph
                    String innerHtml = els.get(0).html();
                    // For example, a paragraph holding Hello and the URL u becomes Hello <a
                    // href='u'>u</a>, with the URL inserted exactly as typed.
                    String htmlWithLink = innerHtml + " <a href='" + currentValue + "'>" + currentValue + "</a>";
                    els.get(0).html(htmlWithLink);

                    // Only the selected p elements are converted back, so content outside them is
                    // not carried into the new text.
                    selectedEditText.setText(x2.l_2.J(Html.fromHtml(els.toString())));
                    // Moves the caret to the end so typing continues after the new link.
                    selectedEditText.setSelection(selectedEditText.getText().length());
                }
            }
        }
    }
}
