/*
 * Click handler for the screen shown after a file conversion, with the action picked by mode: 0
 * and 1 go back, 2 shares the converted file, 3 opens it in the matching viewer, and any other
 * mode records a rating flag and opens the app's store listing. Both file actions read
 * activity.file, so that field must be set before mode 2 or 3 is clicked; mode 3 does nothing when
 * it is null.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityFileConverted;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityPdfViewer;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReadAllDoc;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

public final class FileConvertedClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityFileConverted activity;

    public FileConvertedClickListener(ActivityFileConverted activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ActivityFileConverted activity = this.activity;
        switch (mode) {
            case 0:
                int i = ActivityFileConverted.initialValue;
                activity.onBackPressed();
                break;
            case 1:
                int i2 = ActivityFileConverted.initialValue;
                activity.onBackPressed();
                break;
            case 2:
                int i3 = ActivityFileConverted.initialValue;
                activity.getClass();
                try {
                    Intent share = new Intent("android.intent.action.SEND");
                    share.setType("file/*");
                    Uri uri;
                    try {
                        // A content URI from the app's FileProvider is preferred, with the package
                        // name plus .provider as its authority. If getUriForFile throws, for
                        // example for a file outside the provider's configured paths, a plain file
                        // URI is used instead.
                        uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", activity.file);
                    } catch (Exception e) {
                        uri = Uri.fromFile(activity.file);
                    }
                    share.putExtra("android.intent.extra.STREAM", uri);
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                    // app read the content URI.
                    share.addFlags(1);
                    // Wrapped in a chooser so the user picks the target app; any failure here,
                    // including no matching activity, is only logged.
                    activity.startActivity(Intent.createChooser(share, "Share Document!"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                if (activity.file != null) {
                    // The model carries the file's absolute path, name, size and modification time
                    // for the viewer.
                    ModelDocument model = new ModelDocument();
                    model.path = activity.file.getAbsolutePath();
                    model.name = activity.file.getName();
                    model.size = activity.file.length();
                    model.date = activity.file.lastModified();
                    MyApplication.openedConvertedFile = true;
                    // The extension check is case-insensitive, so report.PDF also goes to the PDF
                    // viewer. Every other extension goes to the general document reader, which
                    // receives the path and name as separate extras instead of the model.
                    if (activity.file.getName().toLowerCase().endsWith(".pdf")) {
                        Intent intent = new Intent(activity, ActivityPdfViewer.class);
                        intent.putExtra("model", model);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, ActivityReadAllDoc.class);
                        intent.putExtra("filePath", model.getPath());
                        intent.putExtra("FileName", activity.file.getName());
                        activity.startActivity(intent);
                    }
                }
                break;
            default:
                // isRate2 is written to the GetAppWiseSettingData preferences before the store
                // intent is started, so the flag is set even if neither intent resolves.
                MyApplication.getInstance().appContext.getSharedPreferences("GetAppWiseSettingData", 0).edit().putBoolean("isRate2", true).apply();
                try {
                    // The web listing is tried first. If no activity handles it, the market:
                    // scheme is tried next, and an ActivityNotFoundException from that second
                    // attempt is not caught.
                    Intent i4 = new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=com.jalnolin.docxviewer.documenteditor"));
                    activity.startActivity(i4);
                } catch (ActivityNotFoundException unused) {
                    Intent i5 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.jalnolin.docxviewer.documenteditor"));
                    activity.startActivity(i5);
                }
                break;
        }
    }
}
