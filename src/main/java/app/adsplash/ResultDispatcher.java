/*
 * Routes a consent form dismissal by kind: kind 0 passes the result to a SplashNavigator, and any
 * other kind treats the target as ActivitySettings and shows a short toast with the error message
 * when there is one. The target's type must match its kind, or the cast throws.
 */
package app.adsplash;

import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import com.jalnolin.docxviewer.documenteditor.Activity.ActivitySettings;

public final class ResultDispatcher implements ConsentForm.OnConsentFormDismissedListener {

    public final int kind;
    public final Object target;

    public ResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onConsentFormDismissed(FormError result) {
        Object t = this.target;
        switch (kind) {
            case 0:
                ((SplashNavigator) t).onResult(result);
                break;
            default:
                int mode = ActivitySettings.NONE;
                ActivitySettings activity = (ActivitySettings) t;
                activity.getClass();
                if (result != null) {
                    Toast.makeText(activity, result.getMessage(), 0).show();
                }
                break;
        }
    }
}
