// Declares the billing client's internals that TaskDispatcher's unbuilt branches name;
// it names app classes, so it sits with them. No behaviour.
package services;

import app.listeners.MultiCallback;
import app.room.AnalyticsLogger;

public class BillingManager {
    public AnalyticsLogger logger;
    public Receiver receiver;

    public static class Receiver {
        public MultiCallback listener;
    }
}
