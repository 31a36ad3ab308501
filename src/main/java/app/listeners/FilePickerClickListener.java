/*
 * Handles the two buttons of the lock/unlock file picker screen. Type 0 returns the selected
 * files' URIs to the caller and finishes; every other type behaves like back.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityLockUnlockPDF;
import com.jalnolin.docxviewer.documenteditor.Model.ModelFilesHolder;

import java.util.ArrayList;

public final class FilePickerClickListener implements View.OnClickListener {
    public final int type;
    public final ActivityLockUnlockPDF activity;

    public FilePickerClickListener(ActivityLockUnlockPDF activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        ActivityLockUnlockPDF host = activity;
        switch (type) {
            case 0:
                ArrayList selected = host.adapter.selectedFiles;
                // With no selection the click does nothing and the screen stays open. Two selected
                // files yield a two-element String array under "file_picker" with RESULT_OK.
                if (selected != null && !selected.isEmpty()) {
                    String[] uris = new String[selected.size()];
                    for (int i = 0; i < selected.size(); i = i + 1) {
                        ModelFilesHolder item = (ModelFilesHolder) selected.get(i);
                        uris[i] = item.getFileUri();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("file_picker", uris);
                    host.setResult(Activity.RESULT_OK, intent);
                    host.finish();
                }
                return;
            default:
                host.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
