package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReadAllDoc;
import com.jalnolin.docxviewer.documenteditor.Model.FilePath;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Bottom bar of the Office reader. Kind 0 hands the open file to the conversion queue through the
 * event bus; kind 1 shares it, as a file URI first and through the FileProvider when that fails.
 */
public final class ReadAllDocClickListener implements View.OnClickListener {
    public final ActivityReadAllDoc activity;
    public final int kind;

    public ReadAllDocClickListener(ActivityReadAllDoc activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            EventBus.getDefault().post(new FilePath(activity.document.getPath()));
            return;
        }
        File file = new File(activity.document.getPath());
        try {
            share(Uri.fromFile(file));
        } catch (Exception e) {
            share(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
        }
    }

    private void share(Uri uri) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
