/*
 * Handles clicks on ActivityPDFMaker's buttons, chosen by a type code. Type 0 runs back handling.
 * Type 1 opens the PDF options sheet for the current document list. Types 2 and above both launch
 * ActivityCamera through the maker's cameraLauncher, and that launcher's registered callback
 * handles the result.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.editor.options.PdfOptionsFragment;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPDFMaker;

import java.util.ArrayList;

public final class PdfMakerClickListener implements View.OnClickListener {
    public final int type;
    public final ActivityPDFMaker maker;

    public PdfMakerClickListener(ActivityPDFMaker activityPDFMaker, int i) {
        this.type = i;
        this.maker = activityPDFMaker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityPDFMaker activityPDFMaker = this.maker;
        switch (this.type) {
            case 0: {
                ArrayList arrayList = ActivityPDFMaker.allFiles;
                activityPDFMaker.onBackPressed();
                return;
            }
            case 1:
                // An empty document list shows a toast built from a string resource and opens no
                // sheet.
                if (activityPDFMaker.documents.isEmpty()) {
                    Toast.makeText(activityPDFMaker, activityPDFMaker.getResources().getString(2131951697), 1).show();
                } else {
                    // The sheet receives the maker's documents list itself, not a copy made here,
                    // and is added under the tag convertPDFOption so the fragment manager can find
                    // it by that name.
                    new PdfOptionsFragment(activityPDFMaker.documents, activityPDFMaker).show(activityPDFMaker.getSupportFragmentManager(), "convertPDFOption");
                }
                return;
            case 2: {
                ArrayList arrayList = ActivityPDFMaker.allFiles;
                activityPDFMaker.getClass();
                Intent intent = new Intent(activityPDFMaker, ActivityCamera.class);
                // The camera is launched for a result rather than started directly, so captured
                // pages come back to the maker through cameraLauncher's callback.
                activityPDFMaker.cameraLauncher.launch(intent);
                return;
            }
            default: {
                ArrayList arrayList = ActivityPDFMaker.allFiles;
                activityPDFMaker.getClass();
                Intent intent = new Intent(activityPDFMaker, ActivityCamera.class);
                activityPDFMaker.cameraLauncher.launch(intent);
                return;
            }
        }
    }
}
