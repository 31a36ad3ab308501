/*
 * Callback that, when onComplete fires, starts the stored intent from the host adapter's activity.
 */
package app.documentlist;

import android.content.Intent;

import app.adsplash.ActionCallback;

public final class StartActivityTask implements ActionCallback {

    public final int kind;
    public final DocumentAdapter host;
    public final Intent intent;

    public StartActivityTask(DocumentAdapter host, Intent intent, int kind) {
        this.kind = kind;
        this.host = host;
        this.intent = intent;
    }

    @Override
    public final void onComplete() {
        // Both kind values take the same path; kind only selects an identical branch.
        switch (this.kind) {
            case 0:
                DocumentAdapter documentRef = this.host;
                // Any failure from startActivity, such as ActivityNotFoundException when no
                // activity matches, propagates to the caller of onComplete.
                documentRef.activity.startActivity(this.intent);
                break;
            default:
                DocumentAdapter ref = this.host;
                ref.activity.startActivity(this.intent);
                break;
        }
    }
}
