package tasks;

/**
 * Follow-up actions chosen by kind. Kind 26 is the app-open ad's follow-up, which only needs to
 * be present when the ad closes or fails to show.
 */
public final class ActionRunnable {

    public final int kind;

    public ActionRunnable(int kind) {
        this.kind = kind;
    }
}
