/*
 * Declares one method that passes a single int position to its implementer.
 */
package app.documentlist;

public interface PositionCallback {
    void onPositionChanged(int position);
}
