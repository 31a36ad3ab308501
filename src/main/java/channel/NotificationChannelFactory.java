/*
 * Builds the conversion worker's high-importance channel, which needs API 26 or later.
 */
package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The conversion worker's notification channel, "convert-worker". */
public final class NotificationChannelFactory {
    /**
     * Each call returns a new channel object.
     */
    public static NotificationChannel create() {
        return new NotificationChannel("convert-worker", "Convert", NotificationManager.IMPORTANCE_HIGH);
    }
}
