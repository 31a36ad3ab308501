/*
 * Immutable value pairing an enabled flag and a label with a timestamp in milliseconds.
 */
package tasks;

public final class StampedFlag {

    public final boolean enabled;
    public final String label;
    public final long timestampMillis;

    public StampedFlag(long timestampMillis, boolean enabled, String label) {
        this.enabled = enabled;
        this.timestampMillis = timestampMillis;
        this.label = label;
    }


}
