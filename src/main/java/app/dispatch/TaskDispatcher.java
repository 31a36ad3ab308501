package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityFileConverted;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivityReadAllDoc;
import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySelectDocument;
import com.jalnolin.docxviewer.documenteditor.ActivitySplash;
import com.jalnolin.docxviewer.documenteditor.Model.ModelDocument;

import app.adsplash.ActionCallback;
import app.adsplash.ResultDispatcher;
import app.adsplash.SplashNavigator;
import app.documentlist.ItemListAdapter;

/**
 * Deferred steps of the app's screens, chosen by kind: 10 the splash's remote settings arrive,
 * 11 the splash's consent information is up to date, 12 and 15 the in-app review flow (documents
 * list, converted file), 13 open a finished collage, 14 the crop screen's pending work (its
 * activity and progress dialog), 16 open the document chosen for conversion.
 */
public final class TaskDispatcher implements OnCompleteListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, ActionCallback {
    public final int kind;
    public final Object activity;
    public final Object dialog;

    public TaskDispatcher(int kind, Object activity, Object dialog) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 10: {
                // The settings are kept as fetched; without them the app shows no ads.
                ActivitySplash splash = (ActivitySplash) activity;
                if (task.isSuccessful()) {
                    String responseData = ((FirebaseRemoteConfig) dialog).getString("ResponseData");
                    splash.getSharedPreferences("GetAppWiseSettingData", Context.MODE_PRIVATE).edit().putString("ResponseData", responseData).apply();
                }
                splash.loadAdOrProceed();
                return;
            }
            default:
                // 12 and 15: with review details from the store, the review flow is shown.
                if (task.isSuccessful()) {
                    ((ReviewManager) dialog).launchReviewFlow((Activity) activity, (ReviewInfo) task.getResult());
                }
        }
    }

    /** 11: a consent form is shown when one is required; the navigator then goes on. */
    @Override
    public void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired((Activity) activity, new ResultDispatcher(0, (SplashNavigator) dialog));
    }

    @Override
    public void onComplete() {
        if (kind == 13) {
            Activity screen = (Activity) activity;
            Intent intent = new Intent(screen, ActivityFileConverted.class);
            intent.putExtra("file_path", (String) dialog);
            screen.startActivity(intent);
        } else {
            ItemListAdapter adapter = (ItemListAdapter) activity;
            ActivitySelectDocument screen = (ActivitySelectDocument) adapter.activity;
            Intent intent = new Intent(screen, ActivityReadAllDoc.class);
            intent.putExtra("filePath", ((ModelDocument) dialog).getPath());
            intent.putExtra("is_convert_file", true);
            intent.putExtra("convertType", screen.getIntent().getSerializableExtra("convertType"));
            screen.startActivity(intent);
        }
    }
}
