/*
 * One click handler for two viewer buttons, chosen by the action value. It either closes the image
 * viewer or sends every path in the activity's imagePaths list to another app as JPEG attachments
 * in a single SEND_MULTIPLE intent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityImageViewer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class ImageViewerClickListener implements View.OnClickListener {
    // 0 closes the viewer, any other value shares the images.
    public final int action;
    public final ActivityImageViewer activity;

    public ImageViewerClickListener(ActivityImageViewer activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityImageViewer activity = this.activity;
        switch (this.action) {
            case 0:
                activity.finish();
                return;
            default:
                // Each path becomes a content URI from the app's FileProvider, using the authority
                // packageName + ".provider". The receiving app reads the files through those URIs
                // rather than through raw file paths.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND_MULTIPLE");
                intent.putExtra("android.intent.extra.SUBJECT", "Here are some files.");
                intent.setType("image/jpeg");
                ArrayList arrayList = new ArrayList();
                Iterator<String> it = activity.imagePaths.iterator();
                while (it.hasNext()) {
                    arrayList.add(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(it.next())));
                }
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which gives the receiving app
                // read access to the attached URIs.
                intent.addFlags(1);
                activity.startActivity(intent);
                return;
        }
    }
}
