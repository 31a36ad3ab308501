package callbacks;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import app.adsplash.SplashNavigator;

/**
 * The splash's consent update failure (kind 19): the navigator goes on with the error.
 */
public final class ErrorCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final int kind;
    public final SplashNavigator navigator;

    public ErrorCallback(int kind, SplashNavigator navigator) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        navigator.onResult(formError);
    }
}
