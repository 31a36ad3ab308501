package app.docviewer;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Holds a wrapped object for its readers. As a result callback, kind 29 is the return from the
 * app's system settings, after which the screen checks its permission again when it resumes.
 */
public final class ListenerSet implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object wrapped;
    public Object token;
    // The context that a service supplier builds its objects with.
    public Object context;

    public ListenerSet(int kind, Object wrapped) {
        this.kind = kind;
        this.wrapped = wrapped;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
