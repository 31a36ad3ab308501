/*
 * Starts a prepared Intent from a HomeFragment when onComplete is called; CategoryClickListener
 * builds one per tap and hands it to showInterstitial.
 */
package app.recent;

import android.content.Intent;

import app.adsplash.ActionCallback;

public final class IntentCallback implements ActionCallback {
    public final int kind;
    public final HomeFragment fragment;
    public final Intent intent;

    public IntentCallback(HomeFragment fragment, Intent intent, int which) {
        this.kind = which;
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public final void onComplete() {
        // Every branch, including the default, calls startActivity with the same intent, so kind
        // has no effect on the outcome and values 0 to 7 all behave alike.
        switch (this.kind) {
            case 0:
                this.fragment.startActivity(this.intent);
                return;
            case 1:
                this.fragment.startActivity(this.intent);
                return;
            case 2:
                this.fragment.startActivity(this.intent);
                return;
            case 3:
                this.fragment.startActivity(this.intent);
                return;
            case 4:
                this.fragment.startActivity(this.intent);
                return;
            case 5:
                this.fragment.startActivity(this.intent);
                return;
            case 6:
                this.fragment.startActivity(this.intent);
                return;
            default:
                this.fragment.startActivity(this.intent);
                return;
        }
    }
}
