package app.results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The home tab's activity result callback; the home tab keeps no launcher for it, so no result
 * reaches it.
 */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {
    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
