package app.recent;

import android.content.Intent;

import app.adsplash.ActionCallback;
import app.listeners.ActionDispatcher;

/** Starts the conversion screen's intent once the interstitial before it is over. */
public final class ConvertAction implements ActionCallback {
    public final ActionDispatcher holder;
    public final Intent intent;
    public final int kind;

    public ConvertAction(ActionDispatcher holder, Intent intent, int kind) {
        this.holder = holder;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        ((AppSettings) holder.target).startActivity(intent);
    }
}
