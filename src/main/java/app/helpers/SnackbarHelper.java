package app.helpers;

import android.app.Activity;

import com.google.android.material.snackbar.Snackbar;

/** Shows a short message at the bottom of a screen. */
public final class SnackbarHelper {
    private SnackbarHelper() {
    }

    public static void show(Activity activity, String message) {
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }
}
