package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivityCamera;

/**
 * The app's back-key handling, one kind per screen (the build moved the class into this package).
 * The camera asks before discarding its scanned pages; every other screen closes.
 */
public final class I_2 extends OnBackPressedCallback {
    public final Activity activity;
    public final int kind;

    public I_2(Activity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 3:
                ((ActivityCamera) activity).confirmExit();
                return;
            default:
                activity.finish();
        }
    }
}
