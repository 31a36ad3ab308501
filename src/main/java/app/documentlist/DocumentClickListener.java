/*
 * Handles the three tap targets DocumentAdapter wires on each document row, choosing the behavior
 * by action. 0 toggles the document's favorite state and marks lists for refresh; 1 builds and
 * shows an options bottom sheet whose rows get their own listeners; any other value puts the
 * document at the head of the stored recent list and opens a viewer. It reads the adapter's
 * activity, mode, callback and items, and may remove from items and rebind the adapter. Refresh
 * needs are signalled through static fields on MyApplication.
 */
package app.documentlist;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import bindings.ViewBindingHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.listeners.TabSwitchListener;

import com.google.android.gms.internal.play_billing.f0_2;
import com.google.gson.Gson;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReadAllDoc;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.MyApplication;
import com.jalnolin.docxviewer.documenteditor.Utils.AppUtils;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import sheets.SheetHolder;

public final class DocumentClickListener implements View.OnClickListener {

    /**
     * DocumentAdapter.onBindViewHolder passes 0 for the favorite button, 1 for the more button and
     * 2 for the whole row.
     */
    public final int action;
    public final DocumentAdapter adapter;
    /**
     * The document bound when this listener was made; every bind creates new listeners, so a
     * rebound holder never keeps an old document here.
     */
    public final ModelDocument document;

    public DocumentClickListener(DocumentAdapter adapter, ModelDocument document, int action) {
        this.action = action;
        this.adapter = adapter;
        this.document = document;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Toggle the favorite state of the document
                String d2 = AppUtils.getFavorite(adapter.activity, document.getPath());
                if (d2.equals(document.getPath())) {
                    AppUtils.removeFavorite(adapter.activity, document.getPath());
                } else {
                    AppUtils.addFavorite(adapter.activity, document.getPath());
                }

                // Static flags on MyApplication; this class sets them and does not reset them.
                MyApplication.refreshRecentList = true;
                MyApplication.refreshFileList = true;
                // At most one per-type flag is set, chosen by a case-sensitive endsWith on the
                // name: .doc/.docx sets flagT, .pdf flagU, .xlsx/.xls flagV, .ppt/.pptx flagW,
                // .csv flagX and .txt flagY. A name such as Report.PDF matches none, so only the
                // two refresh flags above are set.
                if (!document.getName().endsWith(".doc") && !document.getName().endsWith(".docx")) {
                    if (document.getName().endsWith(".pdf")) {
                        MyApplication.flagU = true;
                    } else if (!document.getName().endsWith(".xlsx") && !document.getName().endsWith(".xls")) {
                        if (!document.getName().endsWith(".ppt") && !document.getName().endsWith(".pptx")) {
                            if (document.getName().endsWith(".csv")) {
                                MyApplication.flagX = true;
                            } else if (document.getName().endsWith(".txt")) {
                                MyApplication.flagY = true;
                            }
                        } else {
                            MyApplication.flagW = true;
                        }
                    } else {
                        MyApplication.flagV = true;
                    }
                } else {
                    MyApplication.flagT = true;
                }


                // In mode 3 the toggled document leaves the shown list, and
                // callback.onItemRemoving runs before the list changes; a null callback is
                // skipped.
                if (adapter.mode == 3) {
                    DocumentListCallback callback = adapter.callback;
                    if (callback != null) {
                        callback.onItemRemoving();
                    }

                    ArrayList locations = adapter.items;
                    // indexOf uses equals, and its int result selects remove(int), so the entry at
                    // that index goes. When the adapter is ungrouped and setItems has not run,
                    // items is the constructor's list, so the caller's list shrinks too.
                    locations.remove(locations.indexOf(document));
                }

                // Full rebind: in mode 3 positions shift after the removal, and in every mode the
                // row's star icon must be redrawn.
                adapter.notifyDataSetChanged();
                break;
            case 1:
                // A new dialog is built on every tap; the second argument is the theme resource
                // for the sheet.
                BottomSheetDialog ld2 = new BottomSheetDialog(adapter.activity, 2132017592);
                // Inflated with no parent, so the layout is attached only by setContentView below.
                View b2 = adapter.activity.getLayoutInflater().inflate(2131558503, null, false);

                // As in DocumentAdapter.onCreateViewHolder, i2 tracks the ID being looked up so
                // the exception after the nested checks names the missing view.
                int i2 = 2131362041;
                CardView cardView = (CardView) ViewBindingHelper.findChildViewById(b2, 2131362041);
                if (cardView != null) {
                    i2 = 2131362231;
                    ImageView imageView = (ImageView) ViewBindingHelper.findChildViewById(b2, 2131362231);
                    if (imageView != null) {
                        i2 = 2131362237;
                        ImageView imageView2 = (ImageView) ViewBindingHelper.findChildViewById(b2, 2131362237);
                        if (imageView2 != null) {
                            i2 = 2131362321;
                            LinearLayout linearLayout = (LinearLayout) ViewBindingHelper.findChildViewById(b2, 2131362321);
                            if (linearLayout != null) {
                                i2 = 2131362327;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindingHelper.findChildViewById(b2, 2131362327);
                                if (linearLayout2 != null) {
                                    i2 = 2131362334;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindingHelper.findChildViewById(b2, 2131362334);
                                    if (linearLayout3 != null) {
                                        i2 = 2131362348;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindingHelper.findChildViewById(b2, 2131362348);
                                        if (linearLayout4 != null) {
                                            i2 = 2131362354;
                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindingHelper.findChildViewById(b2, 2131362354);
                                            if (linearLayout5 != null) {
                                                i2 = 2131362356;
                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindingHelper.findChildViewById(b2, 2131362356);
                                                if (linearLayout6 != null) {
                                                    i2 = 2131362361;
                                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindingHelper.findChildViewById(b2, 2131362361);
                                                    if (linearLayout7 != null) {
                                                        i2 = 2131362762;
                                                        TextView textView = (TextView) ViewBindingHelper.findChildViewById(b2, 2131362762);
                                                        if (textView != null) {
                                                            i2 = 2131362767;
                                                            TextView textView2 = (TextView) ViewBindingHelper.findChildViewById(b2, 2131362767);
                                                            if (textView2 != null) {
                                                                i2 = 2131362816;
                                                                TextView textView3 = (TextView) ViewBindingHelper.findChildViewById(b2, 2131362816);
                                                                if (textView3 != null) {
                                                                    // All thirteen lookups succeeded; the root must be a
                                                                    // LinearLayout for this cast.
                                                                    LinearLayout linearLayout8 = (LinearLayout) b2;
                                                                    // Fields set here are what the row listeners below
                                                                    // can reach through the binding; the card, type
                                                                    // icon, name and date views are filled once below
                                                                    // and kept only as locals.
                                                                    SheetHolder binding = new SheetHolder(0);
                                                                    binding.favoriteIcon = imageView;
                                                                    binding.openRow = linearLayout;
                                                                    binding.favoriteRow = linearLayout2;
                                                                    binding.shareRow = linearLayout3;
                                                                    binding.tabRow = linearLayout4;
                                                                    binding.removeRow = linearLayout5;
                                                                    binding.renameRow = linearLayout6;
                                                                    binding.detailsRow = linearLayout7;
                                                                    binding.sizeView = textView3;

                                                                    ld2.setContentView(linearLayout8);
                                                                    ModelDocument m2 = document;
                                                                    // Same ordered checks and resources as the adapter
                                                                    // row, so the sheet header matches the row. With no
                                                                    // match, the freshly inflated icon and card keep
                                                                    // their layout defaults.
                                                                    if (f0_2.t(m2, ".doc") || f0_2.t(m2, ".docx")) {
                                                                        imageView2.setImageResource(2131231041);
                                                                        cardView.setCardBackgroundColor(adapter.activity.getColor(2131099733));
                                                                    } else if (f0_2.t(m2, ".pdf")) {
                                                                        imageView2.setImageResource(2131231038);
                                                                        cardView.setCardBackgroundColor(adapter.activity.getColor(2131099727));
                                                                    } else if (f0_2.t(m2, ".xls") || f0_2.t(m2, ".xlsx")) {
                                                                        imageView2.setImageResource(2131231036);
                                                                        cardView.setCardBackgroundColor(adapter.activity.getColor(2131099725));
                                                                    } else if (f0_2.t(m2, ".ppt") || f0_2.t(m2, ".pptx")) {
                                                                        imageView2.setImageResource(2131231039);
                                                                        cardView.setCardBackgroundColor(adapter.activity.getColor(2131099729));
                                                                    } else if (f0_2.t(m2, ".csv")) {
                                                                        imageView2.setImageResource(2131231035);
                                                                        cardView.setCardBackgroundColor(adapter.activity.getColor(2131099723));
                                                                    } else if (f0_2.t(m2, ".txt")) {
                                                                        imageView2.setImageResource(2131231040);
                                                                        cardView.setCardBackgroundColor(adapter.activity.getColor(2131099731));
                                                                    }
                                                                    textView2.setText(m2.getName());

                                                                    // Same formatting as the row; any exception leaves
                                                                    // the date view with the text the layout gave it.
                                                                    try {
                                                                        long itemDate = m2.getDate();
                                                                        Date date = new Date(itemDate);
                                                                        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                                                                        String dateText2 = df.format(date);
                                                                        textView.setText(dateText2);
                                                                    } catch (Exception ignored) {
                                                                    }
                                                                    // AppUtils.formatFileSize turns the size from the
                                                                    // model into the text shown, as on the row.
                                                                    String size2 = AppUtils.formatFileSize(m2.getSize());
                                                                    ((TextView) binding.sizeView).setText(size2);
                                                                    // The remove row is only offered in mode 2
                                                                    if (adapter.mode == 2) {
                                                                        ((LinearLayout) binding.removeRow).setVisibility(View.VISIBLE);
                                                                        ((LinearLayout) binding.removeRow).setOnClickListener(new DocumentActionListener(adapter, ld2, m2, 1));
                                                                    } else {
                                                                        ((LinearLayout) binding.removeRow).setVisibility(View.GONE);
                                                                    }
                                                                    // show() is skipped when the activity is finishing,
                                                                    // since the dialog needs a live activity window; the
                                                                    // listeners below are still attached, but the sheet
                                                                    // never appears.
                                                                    FragmentActivity lif2 = adapter.activity;
                                                                    if (!lif2.isFinishing()) {
                                                                        ld2.show();
                                                                    }

                                                                    // Set after show(), using the same getFavorite test
                                                                    // as the row, so the sheet's star reflects the state
                                                                    // at the moment of the tap.
                                                                    String d22 = AppUtils.getFavorite(adapter.activity, document.getPath());
                                                                    if (d22.equals(document.getPath())) {
                                                                        ((ImageView) binding.favoriteIcon).setImageResource(2131231017);
                                                                    } else {
                                                                        ((ImageView) binding.favoriteIcon).setImageResource(2131231025);
                                                                    }
                                                                    // Unlike the other rows, the favorite row's listener
                                                                    // also gets the binding, so it has favoriteIcon at
                                                                    // hand.
                                                                    DocumentRowActionListener addClickListener = new DocumentRowActionListener(2, adapter, ld2, document, binding);
                                                                    ((LinearLayout) binding.favoriteRow).setOnClickListener(addClickListener);
                                                                    // DocumentActionListener codes used from this sheet:
                                                                    // 1 on removeRow (mode 2 only, above), and 2, 3, 4
                                                                    // and 5 on detailsRow, renameRow, shareRow and
                                                                    // openRow respectively. Each receives the adapter,
                                                                    // this dialog and the document.
                                                                    DocumentActionListener documentActionListener = new DocumentActionListener(adapter, ld2, document, 2);
                                                                    ((LinearLayout) binding.detailsRow).setOnClickListener(documentActionListener);
                                                                    DocumentActionListener documentActionListener2 = new DocumentActionListener(adapter, ld2, document, 3);
                                                                    ((LinearLayout) binding.renameRow).setOnClickListener(documentActionListener2);
                                                                    DocumentActionListener documentActionListener3 = new DocumentActionListener(adapter, ld2, document, 4);
                                                                    ((LinearLayout) binding.shareRow).setOnClickListener(documentActionListener3);
                                                                    DocumentActionListener documentActionListener4 = new DocumentActionListener(adapter, ld2, document, 5);
                                                                    ((LinearLayout) binding.openRow).setOnClickListener(documentActionListener4);

                                                                    // The tab row gets a TabSwitchListener built with 3
                                                                    // and no document or dialog.
                                                                    TabSwitchListener tabSwitchListener = new TabSwitchListener(3);
                                                                    ((LinearLayout) binding.tabRow).setOnClickListener(tabSwitchListener);
                                                                    // Returning here skips the throw below, which is
                                                                    // reachable only when a lookup returned null.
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
                    }
                }
                // A missing child ends the tap with this exception; the dialog exists by then but
                // has not been shown.
                throw new NullPointerException("Missing required view with ID: ".concat(b2.getResources().getResourceName(i2)));
            // Action 2, and any code other than 0 or 1, records the document as recent and then
            // opens it.
            default:
                FragmentActivity activity2 = adapter.activity;
                // Mode 0 is Context.MODE_PRIVATE. The editor is opened now but written only after
                // the list below is rebuilt.
                SharedPreferences sharedPreferences = activity2.getSharedPreferences("RecentDoc", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                // Move the opened document to the top of the recent list
                ArrayList arrayList = AppUtils.getRecentList(activity2);
                // Treats a missing stored list as empty, so the document is still recorded.
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                if (!arrayList.isEmpty()) {
                    // Paths are matched ignoring case, and the loop stops at the first hit, so at
                    // most one earlier copy is dropped. Example: with recent [A, B, C], opening B
                    // gives [B, A, C], and opening D gives [D, A, B, C].
                    for (int i = 0; i < arrayList.size(); i++) {
                        ModelDocument device = (ModelDocument) arrayList.get(i);
                        if (device.getPath().equalsIgnoreCase(document.getPath())) {
                            arrayList.remove(i);
                            break;
                        }
                    }
                }
                // Index 0 is the most recent entry; the list is not trimmed here, so it grows by
                // one with each new document.
                arrayList.add(0, document);

                // The whole list is serialized with Gson into one string under RecentList. apply()
                // updates the in-memory preferences at once and writes to disk in the background.
                String json = new Gson().toJson(arrayList);
                editor.putString("RecentList", json);
                editor.apply();

                // With no focused view there is no window token to pass, so the keyboard is left
                // as it is.
                if (adapter.mode == 4) {
                    View v = activity2.getCurrentFocus();
                    if (v != null) {
                        InputMethodManager imm = (InputMethodManager) activity2.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                // Set whichever viewer is chosen below.
                MyApplication.refreshRecentList = true;


                // When the .pdf check passes, ActivityPdfViewer gets the whole ModelDocument as
                // the model extra; otherwise ActivityReadAllDoc gets only the path and name.
                // Neither intent is started here: each is wrapped in a StartActivityTask (codes 0
                // and 1) and handed to showInterstitial.
                if (f0_2.t(document, ".pdf")) {
                    Intent intent1 = new Intent(adapter.activity, ActivityPdfViewer.class);
                    intent1.putExtra("model", document);
                    MyApplication.getInstance().showInterstitial(activity2, new StartActivityTask(adapter, intent1, 0));
                } else {
                    Intent intent2 = new Intent(adapter.activity, ActivityReadAllDoc.class);
                    intent2.putExtra("filePath", document.getPath());
                    intent2.putExtra("FileName", document.getName());
                    MyApplication.getInstance().showInterstitial(activity2, new StartActivityTask(adapter, intent2, 1));
                }
                break;
        }
    }
}
