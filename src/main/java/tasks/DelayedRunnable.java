/*
 * Runnable that passes a stored delay in milliseconds to one of three targets, chosen by mode.
 * Mode 0 hands it to a scheduled action. Mode 1 records it on the host's action and clears the
 * holder's pending slot. Any other mode calls the timed callback.
 */
package tasks;

import timing.TimedCallback;

public final class DelayedRunnable implements Runnable {

    public final int mode;
    public final Object target;
    public final long delayMillis;

    public DelayedRunnable(long delayMillis, TimedCallback timedCallback) {
        this.mode = 2;
        this.delayMillis = delayMillis;
        this.target = timedCallback;
    }

    public DelayedRunnable(DelayedTaskHolder delayedTaskHolder, long delayMillis, int mode) {
        this.mode = mode;
        this.delayMillis = delayMillis;
        this.target = delayedTaskHolder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((ScheduledAction) this.target).handleDelay(delayMillis);
                return;
            case 1:
                RunnableHolder runnableHolder = (RunnableHolder) this.target;
                AnalyticsHost host = (AnalyticsHost) runnableHolder.host;
                ScheduledAction action = host.scheduledAction;
                // The host's action is initialized before recordDelay is called on it.
                AnalyticsHost.ensureInitialized(action);
                action.recordDelay(this.delayMillis);
                // Pending is cleared only after the delay has been recorded, so it stays set while
                // this runnable is still working.
                runnableHolder.pending = null;
                return;
            default:
                ((TimedCallback) this.target).onTime(delayMillis);
                return;
        }
    }

}
