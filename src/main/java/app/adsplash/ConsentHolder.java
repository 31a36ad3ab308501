package app.adsplash;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Holds the app's consent information, taken from the application context so the shared holder
 * never retains an activity.
 */
public final class ConsentHolder {

    public static ConsentHolder instance;
    public final ConsentInformation config;

    public ConsentHolder(Context context) {
        this.config = UserMessagingPlatform.getConsentInformation(context);
    }
}
