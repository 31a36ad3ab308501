/*
 * Observes LiveData for ActivityPDFMaker in two modes. Type 0 receives a ready list of PDFDocument
 * objects, appends them to the maker's documents, refreshes the adapter and hides the loading
 * view. Any other type receives picked URIs. When the both_side preference is on, the URIs go into
 * the static allFiles list as ModelImageDocument entries and the collage screen is launched;
 * otherwise each URI becomes a PDFDocument in the maker's list. Errors in either mode are only
 * logged.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;

import databinding.ActivityMergeBinding;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCollage;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker;
import com.jalnolin.docxviewer.documenteditor.CollageView.ModelImageDocument;
import com.jalnolin.docxviewer.documenteditor.Utility.PDFDocument;

import java.util.List;

public final class PdfMakerObserver implements Observer {
    public final int type;
    public final ActivityPDFMaker activity;

    public PdfMakerObserver(ActivityPDFMaker activityPDFMaker, int i) {
        this.type = i;
        this.activity = activityPDFMaker;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Intent intent;
        switch (this.type) {
            case 0:
                List<PDFDocument> list = (List) obj;
                ActivityPDFMaker activityPDFMaker = this.activity;
                try {
                    // A null or empty list adds nothing, but the adapter is still refreshed and
                    // the loading view hidden, so loading ends even on an empty result.
                    if (list != null && !list.isEmpty()) {
                        activityPDFMaker.documents.addAll(list);
                    }
                    activityPDFMaker.adapter.notifyDataSetChanged();
                    ((ActivityMergeBinding) activityPDFMaker.binding).loadingView.setVisibility(View.GONE);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                List<Uri> list2 = (List) obj;
                ActivityPDFMaker activityPDFMaker2 = this.activity;
                try {
                    // A null list makes this call throw, so the catch below logs the error and
                    // nothing is added.
                    list2.size();
                    SharedPreferences preferences = activityPDFMaker2.getSharedPreferences("pref_app", 0);
                    // The preference defaults to false, so URIs become documents unless both_side
                    // was set to true.
                    if (preferences.getBoolean("both_side", false)) {
                        for (int i = 0; i < list2.size(); i++) {
                            // allFiles is a static list on ActivityPDFMaker rather than this
                            // activity's documents; each image is paired with null as its second
                            // value.
                            ActivityPDFMaker.allFiles.add(new ModelImageDocument(list2.get(i), null));
                        }
                        ((ActivityMergeBinding) activityPDFMaker2.binding).loadingView.setVisibility(View.GONE);
                        intent = new Intent(activityPDFMaker2, ActivityCollage.class);
                        activityPDFMaker2.addLauncher.launch(intent);
                        return;
                    }
                    for (int i2 = 0; i2 < list2.size(); i2++) {
                        activityPDFMaker2.documents.add(new PDFDocument(activityPDFMaker2, list2.get(i2)));
                    }
                    // This path refreshes the adapter but does not change the loading view's
                    // visibility, unlike the collage path.
                    activityPDFMaker2.adapter.notifyDataSetChanged();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
        }
    }
}
