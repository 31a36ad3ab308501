package app.listeners;

import androidx.activity.OnBackPressedCallback;

/**
 * Back press callback that stores a mode but does nothing when a back press is handled.
 */
public final class BackCallback extends OnBackPressedCallback {

    public final int mode;

    public BackCallback(boolean enabled, int mode) {
        super(enabled);
        this.mode = mode;
    }

    // Unused no-op hook
    private final void onBackStarted() {
    }

    // Unused no-op hook
    private final void onBackProgressed() {
    }

    // Unused no-op hook
    private final void onBackCancelled() {
    }

    /**
     * While enabled, this callback takes every back press, so the default back behavior never runs
     * and nothing happens.
     */
    @Override
    public final void handleOnBackPressed() {
        int i = this.mode;
    }
}
