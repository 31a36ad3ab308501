/*
 * Handles taps on one conversion row for the spec it was built with. Action 0 is attached to the
 * card: it stops running conversion work or deletes the spec's Room row. Any other action is
 * attached to the row: it opens a succeeded conversion's output in a PDF viewer or in a general
 * document reader, chosen by file extension. Both paths do nothing when the adapter has no host.
 */
package app.convert.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.listeners.ConvertToPdfHolder;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReadAllDoc;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.ConvertDatabase;
import com.jalnolin.docxviewer.documenteditor.ConvertDoc.room.entity.ConvertSpec;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import convert.task.ConvertTaskLauncher;

import java.io.File;

public final class ConvertItemClickListener implements View.OnClickListener {

    /**
     * 0 selects cancel-or-delete; every other value falls to the open path in onClick.
     */
    public final int action;
    public final ConvertAdapter adapter;
    public final ConvertSpec spec;

    public ConvertItemClickListener(ConvertAdapter adapter, ConvertSpec spec, int actionButton) {
        this.action = actionButton;
        this.adapter = adapter;
        this.spec = spec;
    }

    @Override
    public void onClick(View view) {

        ConvertSpec spec = this.spec;
        ConvertToPdfHolder host;

        switch (action) {
            case 0:
                // Cancels a running conversion, otherwise removes the entry
                if ((host = adapter.host) != null) {
                    // Only a RUNNING entry is cancelled; any other state deletes this spec's Room
                    // row instead. Only work under the conversion tag stops, and conversions run
                    // one at a time, so that is this entry's.
                    if (spec.getState() == WorkInfo.State.RUNNING) {
                        if (ConvertTaskLauncher.instance == null) {
                            ConvertTaskLauncher.instance =
                                    new ConvertTaskLauncher();
                        }
                        try {
                            // A failure, for instance WorkManager not yet being initialised, is
                            // printed, and the tap has no other effect.
                            WorkManager.getInstance(MyApplication.getInstance().appContext).cancelAllWorkByTag("convert-worker");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Only the database row is removed here; the adapter's specs list is left
                        // unchanged by this call.
                        ConvertDatabase.getInstance(host.activity).convertSpecDao().delete(spec);
                    }
                }
                break;

            default:
                // Opens the result of a finished conversion
                if ((host = adapter.host) != null) {
                    // Entries in any other state ignore the tap.
                    if (spec.getState() != WorkInfo.State.SUCCEEDED) {
                        return;
                    }
                    File file = new File(spec.getPathConverted());
                    Context context = host.activity;
                    ModelDocument document = new ModelDocument();
                    document.path = file.getAbsolutePath();
                    document.name = file.getName();
                    // File.length and lastModified return 0 when the converted file no longer
                    // exists, so the model is still built.
                    document.size = file.length();
                    document.date = file.lastModified();
                    // The match ignores case. Report.PDF opens in ActivityPdfViewer with both the
                    // model and the spec. notes.docx goes to ActivityReadAllDoc with only the path
                    // and name extras.
                    if (file.getName().toLowerCase().endsWith(".pdf")) {
                        Intent intent = new Intent(context, ActivityPdfViewer.class);
                        intent.putExtra("model", document);
                        intent.putExtra("convert_model", spec);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ActivityReadAllDoc.class);
                        intent.putExtra("filePath", document.getPath());
                        intent.putExtra("FileName", file.getName());
                        context.startActivity(intent);
                    }
                }
        }
    }
}
