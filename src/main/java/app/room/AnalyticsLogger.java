package app.room;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.jalnolin.docxviewer.documenteditor.R;
import com.jalnolin.docxviewer.documenteditor.Utils.ClientHolder;
import com.jalnolin.docxviewer.documenteditor.Utils.IntentSenderSuccessListener;

import app.ui.listeners.ClickDispatcher;
import inject.InstanceProvider;

/**
 * One class in several roles, as the app uses it: a binding of a root and three views (first,
 * second, third in layout order), the delete confirmation dialog's binding (confirm, cancel), and
 * Main's in-app update helper (first the activity, second its AppUpdateManager, third the install
 * listener).
 */
public final class AnalyticsLogger implements InstanceProvider {
    public Object root;
    public Object first;
    public Object second;
    public Object third;

    public AnalyticsLogger() {
    }

    public AnalyticsLogger(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public AnalyticsLogger(Object root, Object first, Object second, Object third) {
        this(first, second, third);
        this.root = root;
    }

    public static AnalyticsLogger inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_delete, null, false);
        return new AnalyticsLogger(root, root.findViewById(R.id.confirm), root.findViewById(R.id.cancel), null);
    }

    /** Listens for downloads and asks whether an update can be started. */
    public void refresh() {
        AppUpdateManager updateManager = (AppUpdateManager) second;
        updateManager.registerListener((ClientHolder) third);
        updateManager.getAppUpdateInfo().addOnSuccessListener(new IntentSenderSuccessListener(this, 1));
    }

    /** The review module's factory role (MultiCallback's kind 14 graph, which nothing builds). */
    @Override
    public Object createComponent() {
        throw new UnsupportedOperationException();
    }

    /** The billing client's event logger role (TaskDispatcher kinds 13 and 15), which nothing builds. */
    public void logEvent(Object event) {
        throw new UnsupportedOperationException();
    }

    /** Offers to restart into the downloaded update. */
    public void onUpdateDownloaded() {
        Activity activity = (Activity) first;
        Snackbar.make(activity.findViewById(android.R.id.content), R.string.update_downloaded, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.restart, new ClickDispatcher(2, this)).show();
    }
}
